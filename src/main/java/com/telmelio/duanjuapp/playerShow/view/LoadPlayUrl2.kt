/*
 * Makes the same getPlayUrl call as loadPlayUrl with the given episode info, returning the
 * service's BaseResult of episode resources without change.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource

suspend fun PlayerShowFragment.loadPlayUrl2(episodeInfo: ApiService.EpisodeInfo): BaseResult<ArrayList<EpisodeResource>> {
    return RetrofitClient.getInstance().apiService.getPlayUrl(episodeInfo)
}
