/*
 * Removes dramas from the current user's collection, sending the stored uid and the given ids.
 */
package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

/**
 * 取消收藏的接口
 */
suspend fun cancelCollectDramaResult(ids:ArrayList<String>): BaseResult<String> {
    // All ids travel in one CancelCollectBody, so several dramas are removed in a single call.
    return RetrofitClient.getInstance().apiService.cancelCollect(
        ApiService.CancelCollectBody(Constant.uid, ids)
    )
}
