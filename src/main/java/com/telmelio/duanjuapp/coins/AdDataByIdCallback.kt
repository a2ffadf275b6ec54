/*
 * Handles an ad lookup for a coin task: an ad matching the expected id has its code stored on the
 * fragment and the reward video load starts, otherwise a toast is shown.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean

class AdDataByIdCallback(
    private val adId: String,
    private val fragment: CoinsFragment,
) : GetAdInfoHelper.GetAdCallback {
    override fun onSuccess(adBean: AdBean) {
        // Only use the ad if it matches the id configured for the task
        if (adId == adBean.id) {
            fragment.watchAdCodeId = adBean.adId
            // 复用获取广告处理
            fragment.loadRewardVideoAdByDouble()
        } else {
            fragment.toast("任务配置的广告id有误")
        }
    }
}
