/*
 * Holds one video entry; as a data class, its generated equals, hashCode and copy cover every
 * property, including the mutable isCheck.
 */
package com.telmelio.duanjuapp.square.bean

import com.telmelio.duanjuapp.playerShow.bean.CategoryBean

/**
 * Only isCheck can change after construction; collectStatus, jumpUrl and userRange accept any
 * non-null value.
 */
data class VideoBean(
    val categoryList: List<Category>?,
    val categoryVoList: List<CategoryBean>,
    val collectStatus: Any,
    val coverPreviewUrl: String?,
    val coverUrl: String?,
    val episodeCount: Int,
    val favoriteCount: Int,
    val filingNumber: String,
    val freeType: Int,
    val heatCount: Int,
    val id: String,
    val jumpUrl: Any,
    val keyMomentEpisodes: String,
    val likeCount: Int,
    val name: String,
    val orderNum: Int,
    val playCount: Int?,
    val rating: String,
    val resType: Int,
    val searchCount: Int?,
    val shortDramaDescribe: String?,
    val updateStatus: Int,
    val userRange: Any,
    val recomText: String?,
    var isCheck: Boolean
)
