/*
 * Submits the add-widget reward to the server and reacts to the result. On success it reloads the
 * coin total, shows a success dialog whose dismissal refreshes the AddWidget task, and logs the
 * gain. A failed request and a failure while handling the result each end in a toast.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.dialog.CoinSuccessDialog
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast

internal suspend fun CoinsFragment.submitAddWidgetCoinCount(id: String, taskRewardCount: Int) {
    val body: ApiService.TaskSubmitBody
    val result: BaseResult<String>
    // The request goes in its own try so that a network or build failure returns early, before
    // result is read.
    try {
        body = ApiService.TaskSubmitBody(
            userId = Constant.uid,
            id = id,
            taskId = "",
            rewardCount = taskRewardCount
        )
        result = RetrofitClient.getInstance().apiService.taskSubmit(body)
    } catch (ex : Exception) {
        MyToast(mContext, "奖励领取发生异常").show()
        return
    }
    try {
        // A successful result carries the reward from body, not from the server reply, into the
        // dialog and the event.
        if(result.success) {
            this.getAllCoinCount()
            val addWidgetCoinSuccessDialog = CoinSuccessDialog(mContext, "奖励已到账", body.rewardCount, "开心收下")
            // The task state is refreshed only after the user closes the dialog, so the task list
            // does not change while it is on screen.
            addWidgetCoinSuccessDialog.setOnDismissListener {
                this.updateTaskState(CoinTaskType.AddWidget)
            }
            addWidgetCoinSuccessDialog.show()
            this.insertGetCoinsEvent(CoinTaskType.AddWidget, body.rewardCount)
        } else {
            // This message means the reward was already granted, so the task is refreshed instead
            // of showing an error.
            if(result.message == "任务已完成") {
                updateTaskState(CoinTaskType.AddWidget)
            } else {
                MyToast(mContext, result.message).show()
            }
        }
    } catch (ex : Exception) {
        MyToast(mContext, "奖励领取发生异常").show()
    }
}
