package com.telmelio.duanjuapp.playerShow.bean

/**
 * @Description: 点赞
 */
data class LikeBean (
    val likeCount: Long,
    val likeId: String,
    val liked: Boolean,
    val userId: String

) {
}
