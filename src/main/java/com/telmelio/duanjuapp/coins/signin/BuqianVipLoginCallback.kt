/*
 * Login callback for a flow that also requires membership. After login, it branches on
 * userInfo.membershipStatus. Non-members are sent to OpenVipActivity. Members get the same
 * ReSignDialog wiring as BuqianLoginCallback, but only when isLoginNextStep is set. Any other
 * status only shows a warning toast. A failed one-key login falls back to the verification-code
 * login activity.
 */
package com.telmelio.duanjuapp.coins.signin

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.MyToast

class BuqianVipLoginCallback(
    private val context: Context,
    private val isLoginNextStep: Boolean,
    private val signDialog: SignDialog,
    private val taskLog: CoinTaskDetail.TaskLogListBean,
    private val dayNum: Int
) : LoginHelper.LoginCallback() {
    override fun onSuccess(userInfo: UserInfo) {
        // Only 0 and 1 are handled as statuses; for example, a status of 2 reaches the else branch
        // and shows a toast without opening any dialog.
        when (userInfo.membershipStatus) {
            // Status 0 opens no dialog; the prevPage and fromPage extras tell OpenVipActivity
            // where the user came from.
            0 -> {
                MyToast(context, "当前任务需要先开通会员").show()
                context.startActivity(
                    Intent(
                        context,
                        OpenVipActivity::class.java
                    ).putExtra("prevPage", "CoinsFragment")
                        .putExtra("fromPage", "福利中心")
                )
            }

            1 -> {
                if (isLoginNextStep) {
                    // Dereferences activity, id and adId with !!, so all three must be set on
                    // signDialog before this branch runs.
                    val mDialog = ReSignDialog(
                        signDialog.activity!!,
                        signDialog.id!!,
                        signDialog.adId!!,
                        taskLog,
                        signDialog.supplementCostCount,
                        dayNum,
                        signDialog.lifecycleScope
                    )
                    mDialog.show()
                    mDialog.onReSignSuccess = ReSignSuccessHandler(signDialog, mDialog)
                    mDialog.onAdShowEvent = AdShowEventHandler(signDialog)
                    mDialog.onAdShowCompleteEvent = AdShowCompleteEventHandler(signDialog)
                }
            }

            else -> {
                MyToast(context, "用户会员类型异常").show()
            }
        }
    }

    override fun onOneKeyLoginFailure() {
        context.startActivity(
            Intent(
                context,
                VerifyCodeLoginDialogActivity::class.java
            ).putExtra("fromPage", "福利中心")
        )
    }
}
