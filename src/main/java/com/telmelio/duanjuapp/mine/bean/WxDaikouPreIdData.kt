/*
 * Holds ten read-only values, with equality, hashing and copy derived from all of them.
 */
package com.telmelio.duanjuapp.mine.bean

/**
 * appid, mchId, returnCode and returnMsg are typed Any, so they accept any non-null value.
 */
data class WxDaikouPreIdData(

    val appid: Any,
    val mchId: Any,
    val nonceStr: String,
    val preEntrustwebId: String,
    val resultCode: String,
    val returnCode: Any,
    val returnMsg: Any,
    val sign: String,

    val miniprogramUsername:String,
    val miniprogramPath:String
)
