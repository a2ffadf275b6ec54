/*
 * Holds an id, an integer collect status and per-episode like entries.
 */
package com.telmelio.duanjuapp.playerShow.bean

data class ColllectLikeBean(
    val id: String,
    val collectStatus: Int,
    val episodeList: ArrayList<EpisodeLikeBean>
)
