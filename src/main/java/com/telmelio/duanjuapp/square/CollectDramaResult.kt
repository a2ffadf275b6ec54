/*
 * Adds the drama shown by the detail activity to the current user's collection, sending uid, drama
 * id and name in one body.
 */
package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

/**
 * 收藏剧目的接口
 */
suspend fun collectDramaResult(activity: VideoDetailsActivity): BaseResult<String> {
    return RetrofitClient.getInstance().apiService.collect(
        ApiService.CollectBody(Constant.uid, activity.id, activity.name)
    )
}
