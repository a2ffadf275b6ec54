/*
 * Copies a WxPayData into a WeChat PayReq and sends it through the shared MyApplication.wxApi.
 * When that API object is null or WeChat is not installed, a toast is shown and no request is
 * sent.
 */
package com.telmelio.duanjuapp.utils.wxpay

import android.content.Context
import android.widget.Toast
import com.telmelio.duanjuapp.homepage.MyApplication
import com.tencent.mm.opensdk.modelpay.PayReq

class WxPay(var context: Context, private val wxPayData: WxPayData) {

    fun pay() {
        if (MyApplication.wxApi == null || !MyApplication.wxApi!!.isWXAppInstalled) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }

        PayReq().run {
            appId = wxPayData.appId
            partnerId = wxPayData.partnerId
            prepayId = wxPayData.prepayId
            packageValue = wxPayData.packageValue
            nonceStr = wxPayData.nonceStr
            // PayReq takes the timestamp as text, so the Int is turned into its decimal string,
            // for example 1700 becomes "1700".
            timeStamp = wxPayData.timestamp.toString()
            sign = wxPayData.sign

            MyApplication.wxApi?.sendReq(this)
        }
    }
}
