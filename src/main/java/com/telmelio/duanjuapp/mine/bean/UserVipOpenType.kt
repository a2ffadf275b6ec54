package com.telmelio.duanjuapp.mine.bean

/**
 * 用户vip 开通类型
 */
data class UserVipOpenType(
    val payStrategy: Int,
    val promotionalLink: String?,
    val promotionalChannel: String?,
    val payAmount: String?,
    val pageType: Int?
)
