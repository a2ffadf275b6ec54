/*
 * Fetches the welfare task detail for the given task type and uses it to set the sign dialog's
 * button mode and label. If there is no reminder log, or the first entry's status isn't 1, it
 * picks mode 1 and sets isAfterSignIn. Otherwise it picks mode 2. An unsuccessful response or any
 * exception also leads to mode 2.
 */
package com.telmelio.duanjuapp.coins.signin

import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.utils.Constant

// 根据推送提醒任务记录决定签到按钮的后续任务
suspend fun getPushTaskDetail(taskType: Int, dialog: SignDialog, rewardCount: Int) {
    try {
        val service = RetrofitClient.getInstance().apiService
        val result = service.getWelfareTaskDetail(Constant.uid, taskType)
        if (result.success) {
            val data = result.result
            // A null id is stored as an empty string, so pushTaskId never holds null.
            dialog.pushTaskId = data.id ?: ""
            val taskLogList = data.taskLogList as ArrayList<CoinTaskDetail.TaskLogListBean>
            if (taskLogList.isEmpty()) {
                dialog.signTvType = 1
                dialog.isAfterSignIn = true
                dialog.binding.signTv.text = "打开推送提醒再得${rewardCount}金币"
            } else {
                // Only the first log entry decides the mode: status 1 switches to the video
                // button, and any other status keeps the push-reminder offer.
                val taskLogListBean = taskLogList[0]
                if (taskLogListBean.status == 1) {
                    dialog.signTvType = 2
                    dialog.binding.signTv.text = "看小视频再得${rewardCount}金币"
                } else {
                    dialog.signTvType = 1
                    dialog.isAfterSignIn = true
                    dialog.binding.signTv.text = "打开推送提醒再得${rewardCount}金币"
                }
            }
        } else {
            dialog.signTvType = 2
            dialog.binding.signTv.text = "看小视频再得${rewardCount}金币"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        dialog.signTvType = 2
        dialog.binding.signTv.text = "看小视频再得${rewardCount}金币"
    }
}
