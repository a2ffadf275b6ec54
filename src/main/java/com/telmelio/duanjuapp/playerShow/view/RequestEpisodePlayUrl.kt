/*
 * Suspends on the play-URL endpoint for one EpisodeInfo and returns the BaseResult untouched,
 * leaving status checks and errors to the caller.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource

/**
 * 请求剧集播放URL
 * 仅返回Result对象，不处理任何业务逻辑
 */
internal suspend fun requestEpisodePlayUrl(episodeInfo: ApiService.EpisodeInfo): BaseResult<ArrayList<EpisodeResource>> {
    return RetrofitClient.getInstance().apiService.getPlayUrl(episodeInfo)
}
