package com.telmelio.duanjuapp.square.bean

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 以下是综合数据
 */

data class BannerVideoBean(
    val categoryList: List<Category>?,
    val coverUrl: String?,
    val id: String,
    val name: String,
    val shortDramaDescribe: String?,
    var isAd: Boolean? = false,
    var mBannerAd: TTNativeExpressAd?
)
