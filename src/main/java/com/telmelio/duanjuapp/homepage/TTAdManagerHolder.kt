/*
 * Starts the ad SDK: init gets the app id and name with debug off and mediation on, then start is
 * called right away and its callback is passed on to the caller's InitAdListener. getInstance
 * returns the SDK's ad manager for code that loads ads after start.
 */
package com.telmelio.duanjuapp.homepage

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.telmelio.duanjuapp.R

/**
 * 穿山甲广告SDK的初始化: init then start; the outcome goes to the InitAdListener.
 */
class TTAdManagerHolder {

    fun init(context: Context, listener: InitAdListener) {
        TTAdSdk.init(
            context, TTAdConfig.Builder()
                .appId(AD_APP_ID)
                .appName(context.getString(R.string.app_name))
                .debug(false)
                .useMediation(true)
                .build()
        )
        // start follows init without waiting; only its callback tells the caller whether the SDK
        // is ready.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                listener.onStartSuccess()
            }

            // The code and message are not passed on; the listener learns only that start failed.
            override fun fail(code: Int, msg: String) {
                listener.onStartFailed()
            }
        })
    }

    interface InitAdListener {
        fun onStartSuccess()
        fun onStartFailed()
    }

    companion object {
        private const val AD_APP_ID = "YOUR_AD_APP_ID" //穿山甲广告的appId

        fun getInstance(): TTAdManager = TTAdSdk.getAdManager()
    }
}
