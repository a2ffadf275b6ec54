/*
 * Holds one watch-history entry; collected and isCheck are mutable for the collect toggle and the
 * manage-mode selection.
 */
package com.telmelio.duanjuapp.collect.bean

data class HistoryBean(
    val albumId: String,
    var collected: Boolean,
    val coverUrl: String,
    val currentEpisode: Int,
    val episodeCount: Int,
    val episodeId: String,
    val id: String,
    val lastWatchTime: String,
    val name: String,
    val progressSeconds: Long,
    var isCheck:Boolean=false
)
