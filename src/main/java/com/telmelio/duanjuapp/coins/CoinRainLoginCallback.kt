/*
 * Login callback for the coin-rain task. When login succeeds and isLoginNextStep is set, it
 * records the CoinRain next-window event on the fragment and opens the red packet rain dialog,
 * wired to the fragment's claim and ad listeners. If one-key login fails, it opens the verify-code
 * login screen instead.
 */
package com.telmelio.duanjuapp.coins

import android.content.Context
import android.content.Intent
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.redpacketrain.RedPacketRainDialog
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo

class CoinRainLoginCallback(
    private val isLoginNextStep: Boolean, private val context: Context, private val fragment: CoinsFragment
) : LoginHelper.LoginCallback() {

    override fun onSuccess(userInfo: UserInfo) {
        if (isLoginNextStep) {
            fragment.insertTaskNextWindowEvent(CoinTaskType.CoinRain)

            // coinRainGetCoinTaskInfo must already be loaded on the fragment; the !! throws if it
            // is still null.
            RedPacketRainDialog(fragment.coinRainGetCoinTaskInfo!!).run {
                show(fragment.childFragmentManager, "HongBaoYuDialog")
                onRedPacketGetListener = CoinRainClaimed(fragment)
                onAdShowEvent = CoinRainAdShown(fragment)
                onAdShowCompleteEvent = CoinRainAdCompleted(fragment)
            }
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
