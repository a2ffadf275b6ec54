/*
 * Suspends on the recommend-list endpoint for the current Constant.uid and returns the raw
 * BaseResult, with no filtering or error handling.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.Constant

/**
 * 请求推荐列表
 * 仅返回Result对象，不处理任何业务逻辑
 */
internal suspend fun requestRecommendList(): BaseResult<List<RecommendDrama>> {
    return RetrofitClient.getInstance().apiService.recommendList(Constant.uid)
}
