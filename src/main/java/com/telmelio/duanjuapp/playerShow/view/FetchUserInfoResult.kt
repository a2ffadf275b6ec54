/*
 * Asks the Retrofit client's API service for the user info of Constant.uid, returning its
 * BaseResult unchanged to the calling fragment.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.utils.Constant

suspend fun PlayerShowFragment.fetchUserInfoResult(): BaseResult<UserInfo> {
   return RetrofitClient.getInstance().apiService.getUserInfo(id = Constant.uid)
}
