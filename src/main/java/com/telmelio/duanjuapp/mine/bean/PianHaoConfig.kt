package com.telmelio.duanjuapp.mine.bean

/**
 * Only messagePushStatus can change after construction; gender and ageType may be null, but
 * categoryIds never is.
 */
data class PianHaoConfig(
    val gender: Int?, // 性别
    val ageType: Int?, // 年龄段
    val categoryIds: MutableList<String>, // 分类 类型编号
    var messagePushStatus: Int? = 0  // 消息推送
)
