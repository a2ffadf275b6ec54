package com.telmelio.duanjuapp.playerShow.bean

/**
 * 将短剧的每一集转换为 SimpleDrama
 */
fun ShortDrama.convertToSimpleDrama(): ArrayList<SimpleDrama> {
    // Empty when episodeList is empty; otherwise one entry per episode, in list order, each
    // repeating the drama-level fields.
    val list = ArrayList<SimpleDrama>()
    episodeList.forEach {
        // Status values equal to 1 become true and any other value false; a null progressSeconds
        // becomes 0.
        list.add(SimpleDrama(
            shortDramaId = id,
            shortDramaName = name,
            shortDramaCoverUrl = coverPreviewUrl,
            shortDramaDescribe = shortDramaDescribe,
            shortDramaCollectStatus = collectStatus == 1,
            shortDramaTotalEpisode = episodeCount,
            shortDramaFreeType = freeType,
            shortDramaStatus = updateStatus,
            episodeId = it.id,
            episodeName = it.name,
            episodeDescribe = it.episodeDescribe,
            episodePlayUrl = it.m3u8PlayUrl,
            episodeNum = it.episodeNum,
            episodeLikeStatus = it.likeStatus == 1,
            episodeLikeCount = it.likeCount,
            episodeFileType = it.fileType,
            episodeFreeType = it.freeType,
            progressSeconds = it.progressSeconds ?: 0,
            canLike = filingNumber
        ))
    }
    return list
}
