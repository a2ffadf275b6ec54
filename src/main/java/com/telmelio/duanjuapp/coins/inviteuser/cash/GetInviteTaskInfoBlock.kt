/*
 * Resolves an invite code to its task and, on success, continues to getInviteTaskList with that
 * task id. Every path that stops here dismisses the loading dialog itself. The success path leaves
 * it showing for the next step to close.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.InviteTaskInfo

/**
 * 获取邀请任务信息
 */
suspend fun InviteUserCashActivity.getInviteTaskInfoBlock(inviteCode: String) {
    try {
        val apiService = RetrofitClient.getInstance().apiService
        val result = apiService.getInviteTaskInfoByInviteCode(inviteCode)
        if (result.success) {
            if (result.result == null) {
                toast("请填写或扫描正确的邀请码")
                dismissLoadingDialog()
            } else {
                getInviteTaskList((result.result as InviteTaskInfo).taskId, inviteCode)
            }
        } else {
            toast(result.message)
            dismissLoadingDialog()
        }
    } catch (e: Exception) {
        toast("操作失败，请重试")
        dismissLoadingDialog()
        e.printStackTrace()
    }
}
