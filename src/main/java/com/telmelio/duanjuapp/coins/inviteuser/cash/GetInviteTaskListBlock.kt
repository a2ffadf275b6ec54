/*
 * Finds the task matching an invite code in the current user's invite task list and picks how to
 * act on it. If the task's reward config text marks reward type 3 with complete condition 1, the
 * code is bound directly through bindInviteCode. A task with userLimit 1 opens InviteUserActivity
 * only for members, and any other task opens it for everyone.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import android.content.Intent
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.coins.inviteuser.getvip.InviteUserActivity
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant

suspend fun InviteUserCashActivity.getInviteTaskListBlock(taskId: String, inviteCode: String) {
    try {
        val apiService = RetrofitClient.getInstance().apiService
        val result = apiService.getInviteTaskList(Constant.uid)
        if (result.success) {
            if (result.result == null || (result.result as List<InviteTaskBean>).isEmpty()) {
                toast("操作失败，请重试")
                dismissLoadingDialog()
                return
            }
            val inviteTaskBean =
                (result.result as List<InviteTaskBean>).find { taskId == it.id }
            inviteTaskBean?.inviteType = 1
            // The reward check is a plain substring test on the raw config text, so spacing
            // matters: "rewardType": 3 matches, but "rewardType":3 does not.
            if (inviteTaskBean == null) {
                toast("邀请任务不存在")
                dismissLoadingDialog()
                return
            } else if (inviteTaskBean.inviteRewardConfig.contains("\"rewardType\": 3")
                && inviteTaskBean.inviteRewardConfig.contains("\"completeCondition\": 1")
            ) {
                // Returning here skips the shared dismiss below, so the loading dialog stays up on
                // this path.
                bindInviteCode(inviteCode)
                return
            } else if (inviteTaskBean.userLimit == 1) {
                val cache = UserInfoCache.getCache(mContext)
                // A missing cache counts as not a member. After the toast, control still falls
                // through to dismiss the loading dialog.
                if (cache == null || cache.membershipStatus != 1) {
                    toast("该任务为会员可用")
                } else {
                    startActivity(
                        Intent(
                            mContext,
                            InviteUserActivity::class.java
                        ).putExtra("taskId", taskId).putExtra(
                            "inviteCode",
                            inviteCode
                        ).putExtra("isHome", true)
                    )
                }
            } else {
                startActivity(
                    Intent(
                        mContext,
                        InviteUserActivity::class.java
                    ).putExtra("taskId", taskId).putExtra("inviteCode", inviteCode)
                        .putExtra("isHome", true)
                )
            }
            dismissLoadingDialog()
        } else {
            toast("操作失败，请重试")
            dismissLoadingDialog()
            return
        }
    } catch (e: Exception) {
        toast("操作失败，请重试")
        dismissLoadingDialog()
        e.printStackTrace()
    }
}
