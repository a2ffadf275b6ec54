package com.telmelio.duanjuapp.utils.alipay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask

class Alipay(
    private var activity: Activity,
    private var orderInfo: String?,
    private var mHandler: Handler?
) {

    /**
     * 唤起支付宝支付
     */
    fun pay() {
        // payV2 blocks until the user leaves the payment flow, so it runs on a worker thread and
        // hands its result back through mHandler.
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            val msg = Message().apply {
                // The what code lets the receiver tell payment results (30033) from auth results
                // (30034).
                what = 30033
                obj = result
            }
            // With a null mHandler the result is dropped silently.
            mHandler?.sendMessage(msg)
        }.start()
    }

    /**
     * 唤起支付宝授权
     */
    fun auth() {
        Thread {
            val result = AuthTask(activity).authV2(orderInfo, true)
            val msg = Message().apply {
                what = 30034
                obj = result
            }
            mHandler?.sendMessage(msg)
        }.start()
    }
}
