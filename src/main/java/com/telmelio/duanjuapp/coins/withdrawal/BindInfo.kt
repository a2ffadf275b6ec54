/*
 * Holds one user's account binding record: channel, invite code, push id, timestamps and Alipay
 * and WeChat open ids, where only the Alipay open id may be null.
 */
package com.telmelio.duanjuapp.coins.withdrawal

data class BindInfo(
    val id: String,
    val channelId: String,
    val userId: String,
    val alipayOpenId: String?,
    val wechatOpenId: String,
    val inviteCode: String,
    val createTime: String,
    val updateTime: String,
    val jpushId: String,
    val alipayBindInfo: String
)
