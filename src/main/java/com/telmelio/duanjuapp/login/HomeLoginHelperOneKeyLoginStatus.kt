/*
 * Extension function on HomeLoginHelper that passes a one-key login token directly to its
 * loginWithToken.
 */
package com.telmelio.duanjuapp.login

import android.content.Context

// 将一键登录取得的 token 交给 HomeLoginHelper 处理
internal class OneKeyLoginStatus {
    suspend fun HomeLoginHelper.getOneKeyLoginStatus(context: Context, token: String) {
        loginWithToken(context, token)
    }

}
