/*
 * One liked album entry with its cover, names, and current episode out of the total.
 */
package com.telmelio.duanjuapp.mine.bean

data class MyLikeBean(
    val albumId: String,
    val collected: Any,
    val coverUrl: String,
    val currentEpisode: Int,
    val episodeCount: Int,
    val episodeId: String,
    val id: String,
    val dramaName: String,
    val name: String
)
