/*
 * Plain data holder: fixed item details and episode progress from the constructor, plus a mutable
 * isCheck flag that starts false.
 */
package com.telmelio.duanjuapp.collect.bean

/**
 * Because isCheck is a constructor property, it takes part in equals, hashCode and copy.
 */
data class ZhuiJuBean(
    val channelId: String,
    val coverPreviewUrl: String,
    val currentWatchEpisodeNum: Int,
    val dataId: String,
    val dataName: String,
    val dataType: Int,
    val episodeCount: Int,
    val id: String,
    val shortDramaDescribe: String,
    val status: Int,
    val favoriteCount: Int,
    val uid: String,
    var isCheck:Boolean = false
)
