/*
 * Calls the same getPlayUrl endpoint as requestEpisodePlayUrl with the same argument, so any
 * change to that endpoint affects both functions alike.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource

/**
 * 请求剧集播放URL（加载剧集并转换数据用）
 * 仅返回Result对象，不处理任何业务逻辑，复用接口
 */
internal suspend fun requestEpisodePlayUrlForConversion(episodeInfo: ApiService.EpisodeInfo): BaseResult<ArrayList<EpisodeResource>> {
    return RetrofitClient.getInstance().apiService.getPlayUrl(episodeInfo)
}
