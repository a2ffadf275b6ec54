/*
 * Asks the server to cancel collection of the given ids for the current user.
 */
package com.telmelio.duanjuapp.collect

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

import java.util.ArrayList

/**
 * All ids go into one request body together with Constant.uid, and the reply is returned
 * unchanged.
 */
suspend fun CollectFragment.cancelCollectRequest(collectIds: ArrayList<String>): BaseResult<String> {
    return RetrofitClient.getInstance().apiService.cancelCollect(
        body = ApiService.CancelCollectBody(Constant.uid, collectIds)
    )
}
