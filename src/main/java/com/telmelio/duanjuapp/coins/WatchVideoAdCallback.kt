/*
 * Receives the ad lookup result for the watch-ad coin task and starts playback only when the
 * returned ad record's id matches the id the task was configured with.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean

class WatchVideoAdCallback(
    val adId: String,
    private val fragment: CoinsFragment,
    private val watchAdRewardExtra: WatchAdRewardExtra
) :
    GetAdInfoHelper.GetAdCallback {
    /**
     * A failed lookup runs only the interface default, so the fragment is not told.
     */
    override fun onFailure() {
        super.onFailure()
    }

    override fun onSuccess(adBean: AdBean) {
        // 做校验，广告id和任务json里的广告id是否一致，防止出错
        if (adId == adBean.id) {
            fragment.insertAdShowEvent(CoinTaskType.WatchTheAD, adId)
            fragment.watchVideoAd(adId, adBean.adId, watchAdRewardExtra)
        } else {
            fragment.toast("任务配置的广告id有误")
        }
    }

}
