/*
 * Fetches the current user's profile through the shared Retrofit API service, using the uid held
 * in Constant as the id.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.utils.Constant

internal suspend fun fetchUserInfo(): BaseResult<UserInfo> {
    return RetrofitClient.getInstance().apiService.getUserInfo(id = Constant.uid)
}
