/*
 * Loads the current user's latest history for the query in the buffer, using the same request as
 * loadRecommendListHistory.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.utils.Constant

import java.lang.StringBuffer

suspend fun resumeHistory(buffer: StringBuffer): BaseResult<List<LastedHistory>> {
    // The result is returned without checking success.
    return RetrofitClient.getInstance().apiService.lastedHistoryList(Constant.uid, buffer.toString())

}
