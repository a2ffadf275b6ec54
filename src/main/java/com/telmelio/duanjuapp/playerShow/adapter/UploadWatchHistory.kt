/*
 * Posts a WatchInfo to the API service's watchHistory call, running the request on the IO
 * dispatcher; callers suspend until it finishes and get nothing back.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.WatchInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadWatchHistory(watchInfo: WatchInfo) {
    // Failures are ignored; the upload is best effort.
    try {
        // The BaseResult from the request is thrown away, so the server's reply never reaches the
        // caller.
        withContext(Dispatchers.IO) { requestWatchHistory(watchInfo) }
    } catch (e: Exception) {
    }
}

private suspend fun requestWatchHistory(watchInfo: WatchInfo): BaseResult<String> {
    return RetrofitClient.getInstance().apiService.watchHistory(watchInfo = watchInfo)
}
