/*
 * Login callback for the sign dialog. After a successful login it resumes the action tied to the
 * dialog's current signTvType, but only when isLoginNextStep is true. If one-key login fails, it
 * opens the verification-code login screen instead.
 */
package com.telmelio.duanjuapp.coins.signin

import android.content.Context
import android.content.Intent
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.utils.Constant

// 登录成功后按签到按钮状态继续处理
internal class SignDialogTaskUserRangeLoginCallback1 (
    val isLoginNextStep: Boolean,
    val context: Context,
    val dialog: SignDialog
) : LoginHelper.LoginCallback() {

    override fun onSuccess(userInfo: UserInfo) {

        if (isLoginNextStep) {
            // 签到奖励金币数
            val signRewardCount = dialog.todayTaskLog?.taskRewardCount ?: 0

            // signTvType values outside -1 to 2 match no branch, so nothing happens after login.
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
                    // The third argument, 1, is passed straight to onReSignSuccess. If no listener
                    // is set, the dialog just closes.
                    dialog.onReSignSuccess?.invoke(signRewardCount, dialog.adId, 1)
                    dialog.dismiss()
                }
            }
        }
    }
    override fun onOneKeyLoginFailure() {
        context.startActivity(
            Intent(context, VerifyCodeLoginDialogActivity::class.java)
            .putExtra("fromPage", "福利中心")
        )
    }

}
