/*
 * Sends the one-key login token and the app's version name to the API, then stores the response in
 * a reference that the caller reads after the suspend call returns.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.utils.AppVersionUtil
import kotlin.jvm.internal.Ref

// 请求一键登录接口，结果写入 result
internal class OneKeyLogin {
    suspend fun oneKeyLogin(
        context: Context,
        result: Ref.ObjectRef<BaseResult<UserInfo>>,
        token: String
    ) {
        val versionName = AppVersionUtil.getAppVersionName(context)
        val response = RetrofitClient.getInstance().apiService.oneKeyLogin(
            ApiService.OneKeyLoginBody(token, versionName)
        )
        // The response is only assigned when the request returns normally, so if it throws,
        // result.element keeps its previous value.
        result.element = response
    }
}
