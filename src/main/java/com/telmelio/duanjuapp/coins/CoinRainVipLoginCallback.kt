/*
 * Runs the same coin-rain flow as the plain login callback, but checks membership after login. A
 * membershipStatus of 0 shows a toast and opens OpenVipActivity, 1 runs the coin-rain step, and
 * any other value only shows a toast. If one-key login fails, it opens the verify-code login
 * screen.
 */
package com.telmelio.duanjuapp.coins

import android.content.Context
import android.content.Intent
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.redpacketrain.RedPacketRainDialog
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.MyToast

class CoinRainVipLoginCallback(
    private val context: Context, private val isLoginNextStep: Boolean, private val fragment: CoinsFragment
) : LoginHelper.LoginCallback() {

    override fun onSuccess(userInfo: UserInfo) {
        if (userInfo.membershipStatus == 0) {
            MyToast(context, "当前任务需要先开通会员").show()
            context.startActivity(
                Intent(context, OpenVipActivity::class.java)
                    .putExtra("prevPage", "CoinsFragment")
                    .putExtra("fromPage", "福利中心")
            )
        } else if (userInfo.membershipStatus == 1) {
            // Even for a member, nothing happens unless the caller asked for the next step; with
            // isLoginNextStep false, login simply completes.
            if (isLoginNextStep) {
                fragment.insertTaskNextWindowEvent(CoinTaskType.CoinRain)

                // Requires coinRainGetCoinTaskInfo to be non-null. The listeners are assigned
                // after show(), inside the same run block.
                RedPacketRainDialog(fragment.coinRainGetCoinTaskInfo!!).run {
                    show(fragment.childFragmentManager, "HongBaoYuDialog")
                    onRedPacketGetListener = CoinRainClaimed(fragment)
                    onAdShowEvent = CoinRainAdShown(fragment)
                    onAdShowCompleteEvent = CoinRainAdCompleted(fragment)
                }
            }
        } else {
            MyToast(context, "用户会员类型异常").show()
        }
    }

    override fun onOneKeyLoginFailure() {
        context.startActivity(
            Intent(
                context, VerifyCodeLoginDialogActivity::class.java
            )
                .putExtra("fromPage", "福利中心")
        )
    }
}
