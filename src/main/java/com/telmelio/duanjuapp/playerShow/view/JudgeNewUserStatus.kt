/*
 * Asks the server whether the current user counts as newly registered, and stores the answer
 * globally.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant

/**
 * 判断新用户状态
 */
suspend fun judgeNewUserStatus() {
    RetrofitClient.getInstance().apiService.judgeNewRegisterStatus(Constant.uid).apply {
        // If the request fails, Constant.isNewUser keeps its previous value.
        if (success) {
            Constant.isNewUser = result
        }
    }
}
