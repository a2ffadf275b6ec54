/*
 * Requests the playback resources for an episode, making the same call as
 * loadRecommendListPlayUrl, and returns the result unchecked.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource

import java.util.ArrayList

suspend fun resumePlayUrl(episodeInfo: ApiService.EpisodeInfo): BaseResult<ArrayList<EpisodeResource>> {
    return RetrofitClient.getInstance().apiService.getPlayUrl(episodeInfo)
}
