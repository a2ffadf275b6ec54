/*
 * Suspends to load the ShortDrama record for the activity's drama id and the stored uid through
 * the shared Retrofit API service.
 */
package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.utils.Constant

/**
* 剧目详情的接口
*/
suspend fun shortDramaDetailsResult(activity: VideoDetailsActivity): BaseResult<ShortDrama> {
    return RetrofitClient.getInstance().apiService.getShortDramaEpisodesList(
        activity.id,
        Constant.uid,
        1
    )
}
