/*
 * Holds one drama plus the state of its current episode as a Parcelable value that can be put in a
 * Bundle or Intent. The episode fields are var, so they can be reassigned in place, and they start
 * as null, -1 or 0 until set.
 */
package com.telmelio.duanjuapp.playerShow.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel read and write code from the constructor properties, so any property
 * added here must itself be parcelable.
 */
@Parcelize
data class SimpleDrama(
    val dramaId: String,
    val dramaName: String?,
    val coverUrl: String?,
    val dramaDescribe: String?,
    var collected: Boolean,// 是否已收藏
    var episodeCount: Int,//总集数
    val dramaFreeType: Int,//0表示免费;否则需要钻石解锁
    val updateStatus: Int,//连载到：2;全集：3
    var episodeId: String? = null,//当前集数id
    var episodeName: String? = null,//此集数,如：12
    var episodeDescribe: String? = null,//此集描述，如：第12集
    var m3u8PlayUrl: String? = null,
    var episodeCode: Int = -1,//集序号
    var liked: Boolean = false,//是否已点赞
    var likeCount: Long = -1,//点赞数
    var fileType: Int = -1,//1普通;2-HLS
    var episodeFreeType: Int = -1,//1: 免费集;2: 付费集（需解锁）
    var playPosition: Long = 0,//播放位置
    val filingNumber: String?,//备案编号
) : Parcelable
