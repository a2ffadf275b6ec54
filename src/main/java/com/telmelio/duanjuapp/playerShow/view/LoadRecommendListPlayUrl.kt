/*
 * Requests the playback resources for one episode and returns the server's result as it is, so the
 * caller must check success.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource

import java.util.ArrayList

suspend fun loadRecommendListPlayUrl(episodeInfo: ApiService.EpisodeInfo): BaseResult<ArrayList<EpisodeResource>> {
    return RetrofitClient.getInstance().apiService.getPlayUrl(episodeInfo)
}
