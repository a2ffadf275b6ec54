package com.telmelio.duanjuapp.login.bean

/**
 * 基础配置 (getBaseConfig), one per app version; SplashActivity copies the matching one into
 * Constant.
 */
data class BaseConfigBean(
    val appVersion: String?,
    val newUserFirstVisitPage: String?, // 新用户首次访问页面
    val firstVisitPage: String?, // 再次访问默认进入页面
    val preHomeLoginType: Int?, // 首页拉起登录类型
    val phoneBillPaySwitchStatue: Int, // 话费充值开关
    val adSwitchStatue: Int, // 广告开关
    val membershipProductId: String?,
    val touristBuyMembershipStatus: Int, // 游客是否可购买会员
    val defaultPayType: Int, // 默认支付方式
    val firstVisitPageCategoryId: String?
)
