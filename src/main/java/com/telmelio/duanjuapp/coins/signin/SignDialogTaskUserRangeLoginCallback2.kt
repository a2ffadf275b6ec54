/*
 * Login callback like the plain sign-dialog one, but it first checks the membership status
 * returned by login. Non-members (status 0) get a toast and are sent to the VIP page. Members
 * (status 1) resume the dialog's button action when isLoginNextStep is true. Any other status only
 * shows an error toast. The constructor takes context before isLoginNextStep, the reverse order of
 * the other callback.
 */
package com.telmelio.duanjuapp.coins.signin

import android.content.Context
import android.content.Intent
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast

// 登录成功后先校验会员状态，再按签到按钮状态继续处理
internal class SignDialogTaskUserRangeLoginCallback2 (
    val context: Context,
    val isLoginNextStep: Boolean,
    val dialog: SignDialog
) : LoginHelper.LoginCallback() {

    override fun onSuccess(userInfo: UserInfo) {
        // The membership check runs before isLoginNextStep is read, so a non-member is sent to the
        // VIP page even when no follow-up step is wanted.
        if (userInfo.membershipStatus == 0) {
            MyToast(context,"当前任务需要先开通会员").show()
            context.startActivity(
                Intent(context, OpenVipActivity::class.java)
                    .putExtra("prevPage", "CoinsFragment")
                    .putExtra("fromPage", "福利中心")
            )
        } else if (userInfo.membershipStatus == 1) {
            if (isLoginNextStep) {
                // 签到奖励金币数
                val signRewardCount = dialog.todayTaskLog?.taskRewardCount ?: 0

                // Same mapping as the other callback: -1 toasts and closes, 0 submits the sign
                // task, 1 opens the permission dialog and 2 hands off to the video listener. Other
                // values do nothing.
                when (dialog.signTvType) {

                    -1 -> { // 今日已领取
                        dialog.toast("明日再来哦")
                        dialog.dismiss()
                    }

                    0 -> { // 签到
                        val taskId = dialog.todayTaskLog?.taskId ?: ""
                        dialog.taskSubmit(
                            ApiService.TaskSubmitBody(
                                Constant.uid,
                                dialog.id!!,
                                taskId,
                                signRewardCount
                            ),
                            CoinTaskType.SignTask.value
                        )
                    }

                    1 -> { // 开启推送提醒再得金币
                        val rewardCount = dialog.todayTaskLog?.taskRewardCount ?: 0
                        dialog.showPermissionDialog(dialog.isAfterSignIn, rewardCount)
                    }

                    2 -> { // 看小视频再得金币
                        dialog.onReSignSuccess?.invoke(signRewardCount, dialog.adId, 1)
                        dialog.dismiss()
                    }
                }
            }
        } else {
            // Reached for any status other than 0 or 1. The dialog is left as it is.
            MyToast(context,"用户会员类型异常").show()
        }
    }
    override fun onOneKeyLoginFailure() {
        context.startActivity(
            Intent(context, VerifyCodeLoginDialogActivity::class.java)
            .putExtra("fromPage", "福利中心")
        )
    }

}
