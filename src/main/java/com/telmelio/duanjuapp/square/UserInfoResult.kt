package com.telmelio.duanjuapp.square

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.utils.Constant

/**
 * 获取用户信息的接口
 */
suspend fun userInfoResult(): BaseResult<UserInfo> =
    RetrofitClient.getInstance().apiService.getUserInfo(Constant.uid)
