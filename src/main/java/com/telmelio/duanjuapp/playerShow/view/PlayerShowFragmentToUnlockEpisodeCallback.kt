/*
 * Handles the ad-info result for unlocking a drama episode. It reads the first reward config from
 * the ad data, then loads a rewarded video ad with the drama and episode ids attached. The ad's
 * events go to an UnlockEpisodeAdListener built on the fragment. A failure is passed to the
 * interface's default handling.
 */
package com.telmelio.duanjuapp.playerShow.view

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper
import com.telmelio.duanjuapp.mine.bean.AdBean

class PlayerShowFragmentToUnlockEpisodeCallback(
    private val dramaId: String,
    private val episodeId: String,
    private val fragment: PlayerShowFragment
) : GetAdInfoHelper.GetAdCallback {
    override fun onSuccess(adBean: AdBean) {
        var rewardCount = 1
        val rewardConfig = if (adBean.rewardConfig != null) {
            try {
                val listData = Gson().fromJson(
                    adBean.rewardConfig,
                    Array<RewardConfig>::class.java
                )
                val rewardConfigList = listData.toMutableList()
                // Only the first entry is used. An empty array throws here and lands in the catch,
                // which leaves rewardCount at 1 and the config null.
                val tempRewardConfig = rewardConfigList[0]
                rewardCount = tempRewardConfig.rewardCount
                tempRewardConfig
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            RewardConfig(1, 4, 1)
        }
        // The helper is tied to the fragment's lifecycleScope, and activity!! throws if the
        // fragment is detached when the result arrives.
        val rewardVideoAdLoadHelper = RewardVideoAdLoadHelper(fragment.lifecycleScope)
        rewardVideoAdLoadHelper.loadRewardVideoAd(
            fragment.activity!!,
            adBean.adId,
            rewardCount,
            WatchAdRewardExtra(
                id = adBean.id,
                "",
                "",
                1,
                rewardConfig = rewardConfig,
                dramaId = dramaId,
                episodeId = episodeId
            ),
            UnlockEpisodeAdListener(
                fragment
            )
        )

    }


    override fun onFailure() {
        super.onFailure()
    }
}
