package com.telmelio.duanjuapp.login.bean

/**
 * 用户信息 (codeLogin, oneKeyLogin and getUserInfo), cached as JSON by UserInfoCache.
 * The status fields are 1 for yes and 0 for no.
 */
data class UserInfo(
    val id: String,
    val mobile: String?,
    val province: String?,
    val loginType: Int?,
    val sourceChannel: String?,
    val subSourceChannel: String?,
    val membershipStatus: Int, // 是否会员
    val membershipType: Int, // 会员类型；3、8、9为订阅类
    val membershipForeverStatus: Int, // 终身会员
    val membershipExpiryTime: String?, // 到期时间
    val subscribeStatus: Int, // 订阅中
    val hasContinuousSubscription: Int, // 自动续费
    val hasPurchasedMembership: Int, // 买过会员
    val payTag: String? // 过期会员展示的名称
)
