/*
 * Requests the lasted-history list for Constant.uid, sending the whole text of the caller's
 * StringBuffer as dramId, and returns the service's BaseResult unchanged.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.utils.Constant

suspend fun PlayerShowFragment.loadLastedHistory(buffer: StringBuffer): BaseResult<List<LastedHistory>> {
   return RetrofitClient.getInstance().apiService.lastedHistoryList(
       userId = Constant.uid,
       dramId = buffer.toString()
   )
}
