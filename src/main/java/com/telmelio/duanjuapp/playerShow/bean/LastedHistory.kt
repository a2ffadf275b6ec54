package com.telmelio.duanjuapp.playerShow.bean

/**
 * @Description: 更新至
 */
data class LastedHistory (
    val dramaId: String,
    val episodeId: String,
    val currentEpisode : Int
) {
}
