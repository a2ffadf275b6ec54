/*
 * Holds the signed fields that WxPay copies one-to-one into a PayReq.
 */
package com.telmelio.duanjuapp.utils.wxpay

data class WxPayData(
    val appId: String,
    val nonceStr: String,
    val packageValue: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val timestamp: Int
)
