/*
 * Fetches recommended dramas for the current user, matched by the category ids the detail activity
 * holds, in one suspending Retrofit call.
 */
package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.Constant

/**
 * 相关推荐的接口
 */
suspend fun recommendListResult(activity: VideoDetailsActivity): BaseResult<List<RecommendDrama>> {
    return RetrofitClient.getInstance().apiService
        .getRecommendListByCategory(Constant.uid,activity.categoryIds)
}
