/*
 * Routes the splash ad-info result to SplashActivity: success stores the bean's id and loads the
 * ad by its adId, and failure leaves without an ad.
 */
package com.telmelio.duanjuapp.homepage

import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean

class AdInfoCallback(
    private val activity: SplashActivity
) : GetAdInfoHelper.GetAdCallback {
    override fun onSuccess(adBean: AdBean) {
        activity.adId = adBean.id
        activity.loadSplashAd(adBean.adId)
    }
    override fun onFailure() {
        activity.jumpToHomePage()
    }
}
