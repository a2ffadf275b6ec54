/*
 * Flattens a ShortDrama into one SimpleDrama per episode, copying the drama-level fields into
 * every entry beside that episode's own fields. The output keeps episodeList order, and an empty
 * episodeList gives an empty list.
 */
package com.telmelio.duanjuapp.playerShow.bean

/**
 * 将短剧的每一集转换为 SimpleDrama
 */
fun ShortDrama.convertToSimpleDrama(): ArrayList<SimpleDrama> {
    val list = ArrayList<SimpleDrama>()
    episodeList.forEach {
        list.add(SimpleDrama(
            dramaId = id,
            dramaName = name,
            coverUrl = coverPreviewUrl,
            dramaDescribe = shortDramaDescribe,
            collected = collectStatus == 1,
            episodeCount = episodeCount,
            dramaFreeType = freeType,
            updateStatus = updateStatus,
            episodeId = it.id,
            episodeName = it.name,
            episodeDescribe = it.episodeDescribe,
            m3u8PlayUrl = it.m3u8PlayUrl,
            episodeCode = it.episodeNum,
            liked = it.likeStatus == 1,
            likeCount = it.likeCount,
            fileType = it.fileType,
            episodeFreeType = it.freeType,
            playPosition = it.progressSeconds ?: 0,
            filingNumber = filingNumber
        ))
    }
    return list
}
