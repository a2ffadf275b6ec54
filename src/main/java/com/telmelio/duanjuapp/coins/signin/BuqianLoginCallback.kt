/*
 * Login callback that, once login succeeds and isLoginNextStep is set, opens a ReSignDialog built
 * from the owning SignDialog's state. It wires that dialog's re-sign result and ad events back to
 * the same SignDialog through the handler classes in this package. When one-key login fails, it
 * opens the verification-code login activity instead.
 */
package com.telmelio.duanjuapp.coins.signin

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo

class BuqianLoginCallback(
    private val isLoginNextStep: Boolean,
    private val context: Context,
    private val signDialog: SignDialog,
    private val taskLog: CoinTaskDetail.TaskLogListBean,
    private val dayNum: Int
) : LoginHelper.LoginCallback() {
    override fun onSuccess(userInfo: UserInfo) {
        // With isLoginNextStep false, a successful login does nothing further.
        if (isLoginNextStep) {
            // Requires the SignDialog's activity, id and adId to be non-null here; the !!
            // operators throw otherwise.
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

    override fun onOneKeyLoginFailure() {
        context.startActivity(
            Intent(
                context,
                VerifyCodeLoginDialogActivity::class.java
            ).putExtra("fromPage", "福利中心")
        )
    }

}
