/*
 * Adds or removes one item from the collection of the user in Constant.uid, and returns the
 * server's BaseResult so the caller can check success.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

internal suspend fun NewEpisodePlayerItemAdapter.PlayerVH.requestCollect(
    isCollect: Boolean,
    dataId: String,
    dataName: String,
): BaseResult<String> {
    // True collects dataId with its name; false cancels by wrapping dataId in a one-element list,
    // and dataName is not sent.
    return if (isCollect) {
        val apiService: ApiService = RetrofitClient.getInstance().apiService
        val collectBody = ApiService.CollectBody(Constant.uid, dataId, dataName)
        apiService.collect(collectBody)
    } else {
        val apiService: ApiService = RetrofitClient.getInstance().apiService
        val collectBody = ApiService.CancelCollectBody(Constant.uid, arrayOf(dataId).toList())
        apiService.cancelCollect(collectBody)
    }
}
