/*
 * Pairs an order number and pay type with both Alipay and WeChat payment parameters.
 */
package com.telmelio.duanjuapp.mine.bean

import com.telmelio.duanjuapp.utils.wxpay.WxPayData

data class PayResultData(
    val payType: Int,
    val orderNo: String,
    val alipayParam: String,
    val wechatPayParam: WxPayData
)
