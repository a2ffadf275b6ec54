/*
 * Makes the same recommendList call for Constant.uid as loadRecommendDramaList, returning the
 * service's BaseResult of recommended dramas unchanged.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.Constant

suspend fun PlayerShowFragment.loadRecommendDramaList2(): BaseResult<List<RecommendDrama>> {
    return RetrofitClient.getInstance().apiService.recommendList(id = Constant.uid)
}
