/*
 * Fetches the recommended drama list for Constant.uid from the Retrofit client's API service and
 * returns the BaseResult without local handling.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.Constant

suspend fun PlayerShowFragment.loadRecommendDramaList(): BaseResult<List<RecommendDrama>> {
   return RetrofitClient.getInstance().apiService.recommendList(id = Constant.uid)
}
