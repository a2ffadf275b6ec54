/*
 * Fetches the task log list for a task type, stores it on the dialog and then calls initSignData.
 * An unsuccessful response or an exception leaves the dialog's list unchanged, and initSignData is
 * not called.
 */
package com.telmelio.duanjuapp.coins.signin

import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.utils.Constant

suspend fun getTaskDetail(taskType: Int, dialog: SignDialog) {
    try {
        val service = RetrofitClient.getInstance().apiService
        val result = service.getWelfareTaskDetail(Constant.uid, taskType)
        if (result.success) {
            val data = result.result
            dialog.taskLogList = data.taskLogList as ArrayList<CoinTaskDetail.TaskLogListBean>
            dialog.initSignData()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
