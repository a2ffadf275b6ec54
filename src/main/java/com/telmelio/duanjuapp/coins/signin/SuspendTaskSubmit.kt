/*
 * Submits a task and, on success, routes the reward by type: SignTask goes to signInSuccess, and
 * any other type goes to onSignSuccess with its rewardCount. A failed call is only logged, and a
 * response without success toasts the server message.
 */
package com.telmelio.duanjuapp.coins.signin

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskType

suspend fun SignDialog.suspendTaskSubmit(taskSubmitBody: ApiService.TaskSubmitBody, taskType: Int) {
    val response = try {
        RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    try {
        if (response.success) {
            if (taskType == CoinTaskType.SignTask.value) {
                signInSuccess(taskSubmitBody.rewardCount)
            } else {
                onSignSuccess?.invoke(taskSubmitBody.rewardCount, taskType)
            }
        } else {
            toast(response.message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
