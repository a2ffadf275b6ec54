/*
 * Deletes the given history ids for the current user and returns the server's reply.
 */
package com.telmelio.duanjuapp.collect

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

suspend fun CollectFragment.deleteHistoryRequest(ids: String): BaseResult<String> {
    return RetrofitClient.getInstance().apiService
        .deleteHistory(Constant.uid, ids)
}
