/*
 * Sends a collect request for one history entry under the current user's uid and returns the
 * server's reply.
 */
package com.telmelio.duanjuapp.collect

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

/**
 * position indexes historyList, and both the album id and the name come from that one entry.
 */
suspend fun CollectFragment.addHistoryCollectRequest(position: Int): BaseResult<String> {
    return RetrofitClient.getInstance().apiService.collect(
        body = ApiService.CollectBody(
            Constant.uid,
            historyList[position].albumId,
            historyList[position].name
        )
    )
}
