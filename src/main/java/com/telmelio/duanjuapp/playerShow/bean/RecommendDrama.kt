/*
 * Models one recommended feed item, either a drama episode or a feed ad flagged by isAd; liked,
 * collected and playPosition are vars, so they can change in place.
 */
package com.telmelio.duanjuapp.playerShow.bean

import com.bytedance.sdk.openadsdk.TTFeedAd

data class RecommendDrama  (
    var collected:Boolean,
    val dramaId:String,
    val dramaInfo: DramaInfo?,
    var episodeId:String,
    val episodeInfo: Episode?,
    var liked: Boolean,
    val realTimeLikeCount: Int,
    var playPosition: Long = 0L,
    var isAd: Boolean = false, // 是否为广告项
    var mTTFeedAd: TTFeedAd? = null, // 广告数据
    val recommendId: String? = null
)
