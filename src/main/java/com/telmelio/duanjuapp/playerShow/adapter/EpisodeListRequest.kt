/*
 * Fetches the full episode list for the view holder's current drama through the shared Retrofit
 * API service.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean

internal suspend fun NewEpisodePlayerItemAdapter.PlayerVH.requestEpisodeList(): BaseResult<List<AllEpisodeBean>> {
    val apiService: ApiService = RetrofitClient.getInstance().apiService
    // Throws if currentSimpleDrama is null, so it must be set first.
    return apiService.getAllJujiList(currentSimpleDrama!!.dramaId)
}
