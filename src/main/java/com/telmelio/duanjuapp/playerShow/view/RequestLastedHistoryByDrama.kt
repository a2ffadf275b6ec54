/*
 * Fetches the latest play history for Constant.uid and the dramaId held in the shared
 * RecommendDrama ref.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.Constant
import kotlin.jvm.internal.Ref

/**
 * 请求最新播放历史（根据dramaId）
 * 仅返回Result对象，不处理任何业务逻辑
 */
internal suspend fun requestLastedHistoryByDrama(firstDramaData: Ref.ObjectRef<RecommendDrama?>): BaseResult<List<LastedHistory>> {
    // The !! requires the ref to hold a drama before this runs. A null element throws
    // NullPointerException inside the calling coroutine.
    return RetrofitClient.getInstance().apiService.lastedHistoryList(
        Constant.uid,
        firstDramaData.element!!.dramaId
    )
}
