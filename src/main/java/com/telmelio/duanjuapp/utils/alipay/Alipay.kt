/*
 * Runs the Alipay SDK's payment or authorization call with orderInfo on a new background thread,
 * not on the caller's thread, and hands the raw result back through mHandler. The receiving
 * Handler gets a Message whose obj is the SDK result and whose what value says whether that result
 * came from pay or from auth.
 */
package com.telmelio.duanjuapp.utils.alipay

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.telmelio.duanjuapp.utils.Constant

class Alipay(
    private var activity: Activity,
    private var orderInfo: String?,
    private var mHandler: Handler?
) {

    /**
     * 唤起支付宝支付
     */
    fun pay() {
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            val msg = Message().apply {
                // The what code lets the receiver tell payment results (ALIPAY_FLAG) from auth
                // results (SDK_AUTH_FLAG).
                what = Constant.ALIPAY_FLAG
                obj = result
            }
            // If no Handler was supplied, the result is dropped without notice.
            mHandler?.sendMessage(msg)
        }.start()
    }

    /**
     * 唤起支付宝授权
     */
    fun auth() {
        Thread {
            // orderInfo serves as the authorization info string here, so one instance can drive
            // either pay or auth.
            val result = AuthTask(activity).authV2(orderInfo, true)
            val msg = Message().apply {
                what = Constant.SDK_AUTH_FLAG
                obj = result
            }
            mHandler?.sendMessage(msg)
        }.start()
    }
}
