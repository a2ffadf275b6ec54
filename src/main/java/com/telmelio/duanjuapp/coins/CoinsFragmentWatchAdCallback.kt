/*
 * Receives fetched ad info for a coin task. If the ad matches the expected id, it logs an ad-show
 * event and starts a rewarded video through CoinsFragment; otherwise it shows a toast. The ad
 * position decides whether the video counts toward sign-in or open-box.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean

class CoinsFragmentWatchAdCallback(
    private val downAdId: String, private val adPosition: String,
    private val coinsFragment: CoinsFragment, private val coinsCount: Int,
    private val isAgain: Boolean
) :
    GetAdInfoHelper.GetAdCallback {
    override fun onSuccess(adBean: AdBean) {
        // The fetched ad must carry the same id the task asked for, or no video is loaded.
        if (downAdId == adBean.id) {
            val coinTaskType: CoinTaskType
            if (adPosition == AdPositionEnum.SignIn.value) {
                coinTaskType = CoinTaskType.SignTask
                coinsFragment.insertAdShowEvent(CoinTaskType.SignTask, downAdId)
            } else {
                coinTaskType = CoinTaskType.OpenBox
                coinsFragment.insertAdShowEvent(CoinTaskType.OpenBox, downAdId)
            }
            coinsFragment.loadRewardVideoAd(coinsCount, downAdId, adBean.adId,
                isAgain, coinTaskType)
        } else {
            coinsFragment.toast("任务配置的广告id有误")
        }
    }

    override fun onFailure() {
        super.onFailure()
    }
}
