/*
 * Passes the episode info straight to the API service's getPlayUrl and returns the resulting
 * BaseResult of episode resources without local handling.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource

suspend fun PlayerShowFragment.loadPlayUrl(episodeInfo: ApiService.EpisodeInfo): BaseResult<ArrayList<EpisodeResource>> {
    return RetrofitClient.getInstance().apiService.getPlayUrl(episodeInfo)
}
