/*
 * Login callback for the share task. After a successful login with isLoginNextStep set, it records
 * the Share next-window event and opens a ShareDialog in coin-share mode; a one-key login failure
 * opens the verify-code login screen instead.
 */
package com.telmelio.duanjuapp.coins

import android.content.Context
import android.content.Intent
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.widget.ShareDialog

class ShareLoginCallback(
    private val isLoginNextStep: Boolean, private val context: Context, private val fragment: CoinsFragment
) : LoginHelper.LoginCallback() {

    override fun onSuccess(userInfo: UserInfo) {
        if (isLoginNextStep) {
            fragment.insertTaskNextWindowEvent(CoinTaskType.Share)
            // fragment.activity must be non-null here, so the fragment has to still be attached
            // when login completes.
            ShareDialog(fragment.activity!!, isCoinShare = true).show()
        }
    }

    override fun onOneKeyLoginFailure() {
        context.startActivity(
            Intent(
                context, VerifyCodeLoginDialogActivity::class.java
            ).putExtra("fromPage", "福利中心")
        )
    }
}
