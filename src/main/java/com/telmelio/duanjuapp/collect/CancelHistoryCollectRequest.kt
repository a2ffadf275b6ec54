/*
 * Cancels collection of history entries through the same cancelCollect endpoint and body that
 * cancelCollectRequest uses.
 */
package com.telmelio.duanjuapp.collect

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

import java.util.ArrayList

/**
 * Every id in collectIds is sent in a single call under Constant.uid.
 */
suspend fun CollectFragment.cancelHistoryCollectRequest(collectIds: ArrayList<String>): BaseResult<String> {
    return RetrofitClient.getInstance().apiService.cancelCollect(
        body = ApiService.CancelCollectBody(Constant.uid, collectIds)
    )
}
