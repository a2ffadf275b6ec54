/*
 * Suspends on the shared Retrofit service to fetch the full episode list for the drama id held by
 * the detail activity.
 */
package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean

/**
* 拿全部剧集的接口
*/
suspend fun allJujiListResult(activity: VideoDetailsActivity): BaseResult<List<AllEpisodeBean>> {
    return RetrofitClient.getInstance().apiService
        .getAllJujiList(activity.id)
}
