/*
 * Fetches the current user's latest watch history for the query that the caller builds in the
 * buffer.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.utils.Constant

import java.lang.StringBuffer

suspend fun loadRecommendListHistory(buffer: StringBuffer): BaseResult<List<LastedHistory>> {
    // The buffer's contents go as one string with the global uid, and the raw result comes back
    // without a success check.
    return RetrofitClient.getInstance().apiService.lastedHistoryList(Constant.uid, buffer.toString())
}
