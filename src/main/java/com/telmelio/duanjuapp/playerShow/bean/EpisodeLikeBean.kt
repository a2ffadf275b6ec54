package com.telmelio.duanjuapp.playerShow.bean

/**
 * @Description: 剧集点赞
 */
data class EpisodeLikeBean (
    val id: String,
    val likeStatus: Int,
    val likeCount: Long
) {
}
