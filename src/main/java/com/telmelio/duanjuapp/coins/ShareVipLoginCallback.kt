/*
 * Share-task login callback that also checks membership. A membershipStatus of 0 shows a toast and
 * opens OpenVipActivity with prevPage and fromPage extras. A value of 1 records the Share
 * next-window event and opens the coin-share dialog when isLoginNextStep is set, and any other
 * value only shows a toast. If one-key login fails, it opens the verify-code login screen.
 */
package com.telmelio.duanjuapp.coins

import android.content.Context
import android.content.Intent
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.ShareDialog

class ShareVipLoginCallback(
    private val context: Context, private val isLoginNextStep: Boolean, private val fragment: CoinsFragment
) : LoginHelper.LoginCallback() {

    override fun onSuccess(userInfo: UserInfo) {
        if (userInfo.membershipStatus == 0) {
            MyToast(context, "当前任务需要先开通会员").show()
            context.startActivity(
                Intent(context, OpenVipActivity::class.java).putExtra("prevPage", "CoinsFragment")
                    .putExtra("fromPage", "福利中心")
            )
        } else if (userInfo.membershipStatus == 1) {
            // A member with isLoginNextStep false gets no event and no dialog.
            if (isLoginNextStep) {
                fragment.insertTaskNextWindowEvent(CoinTaskType.Share)
                // The !! requires the fragment to still be attached to its activity.
                ShareDialog(fragment.activity!!, isCoinShare = true).show()
            }
        } else {
            MyToast(context, "用户会员类型异常").show()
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
