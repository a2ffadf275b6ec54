package com.telmelio.duanjuapp.playerShow.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 剧集: one episode of ShortDrama.episodeList. The play address and its type come from getPlayUrl
 * afterwards (fileType -1 with an empty address when there is none).
 */
@Parcelize
data class Episode(
    val id: String,
    var name: String?, // 此集数,如：12
    val episodeDescribe: String?, // 此集描述，如：第12集
    var episodeNum: Int,
    val freeType: Int,
    val likeStatus: Int,
    var likeCount: Long,
    var fileType: Int = -1, // 1普通;2-HLS
    var m3u8PlayUrl: String? = null,
    var progressSeconds: Long? = null
) : Parcelable
