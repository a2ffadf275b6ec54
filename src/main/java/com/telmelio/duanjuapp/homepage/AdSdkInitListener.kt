package com.telmelio.duanjuapp.homepage

import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L

class AdSdkInitListener(
    private val activity: SplashActivity
) : TTAdManagerHolder.InitAdListener {
    override fun onStartSuccess() {
        L.e("TAG", "广告sdk初始化成功")
        // If reporting has already finished, the decision is made here. Otherwise the result is
        // stored for checkAdShowAndJumpToHomePage to read.
        if (activity.isReportFinished) {
            if (Constant.adSwitchStatue == 1) {
                activity.getAdInfo()
            } else {
                activity.jumpToHomePage()
            }
        } else {
            activity.adInitStatus = 1
        }
    }
    override fun onStartFailed() {
        L.e("TAG", "广告sdk初始化失败")
        // A failure only records -1 and does not navigate away.
        activity.adInitStatus = -1
    }
}
