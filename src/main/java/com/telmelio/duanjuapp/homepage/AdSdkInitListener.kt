/*
 * Hands the ad SDK's init result to SplashActivity. If isReportFinished is already set, it acts
 * now: it fetches ad info when adSwitchStatue is 1 and otherwise leaves for home. If not, it
 * stores the status in adInitStatus for checkAdShowAndJumpToHomePage to read later.
 */
package com.telmelio.duanjuapp.homepage

import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L

class AdSdkInitListener(
    private val activity: SplashActivity
) : TTAdManagerHolder.InitAdListener {
    override fun onStartSuccess() {
        L.e("TAG", "广告sdk初始化成功")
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
        // As on success: after reporting the splash moves on (without an ad), else -1 is stored.
        if (activity.isReportFinished) {
            activity.jumpToHomePage()
        } else {
            activity.adInitStatus = -1
        }
    }
}
