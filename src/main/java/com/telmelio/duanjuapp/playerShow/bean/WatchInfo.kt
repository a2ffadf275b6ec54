/*
 * Holds one watch-history record: the episode reached, the progress in seconds and the times kept
 * as strings. Every field except currentEpisode may be null.
 */
package com.telmelio.duanjuapp.playerShow.bean

data class WatchInfo(
    val channelId: String?,
    val currentEpisode: Int,
    val dramaId: String?,
    val episodeId: String?,
    val id: String?,
    val lastWatchTime: String?,
    val progressSeconds: Long?,
    val updateTime: String?,
    val userId: String?,
    val name: String?,
    val coverUrl: String?,
    val episodeCount: Int?,
    val totalEpisodeTime: Long?,
)
