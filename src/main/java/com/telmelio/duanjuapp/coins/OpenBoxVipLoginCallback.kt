/*
 * Login callback for the open-box task when it requires membership. After login, membershipStatus
 * picks the path: 0 opens the membership screen, 1 submits the box reward with a random count from
 * the configured range, and any other value shows an error toast. A failed one-key login falls
 * back to the verification-code login screen.
 */
package com.telmelio.duanjuapp.coins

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
import kotlin.random.Random

class OpenBoxVipLoginCallback(private val context: Context,private val isLoginNextStep: Boolean, private val fragment: CoinsFragment) :
    LoginHelper.LoginCallback() {

    override fun onSuccess(userInfo: UserInfo) {
        if (userInfo.membershipStatus == 0) {
            MyToast(context, "当前任务需要先开通会员").show()
            // The extras record CoinsFragment and the welfare page as where the membership screen
            // was opened from.
            context.startActivity(
                Intent(context, OpenVipActivity::class.java)
                    .putExtra("prevPage", "CoinsFragment")
                    .putExtra("fromPage", "福利中心")
            )
        } else if (userInfo.membershipStatus == 1) {
            // Without isLoginNextStep, a member only logs in and nothing is submitted.
            if (isLoginNextStep){
                val randomStart = fragment.boxGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardStartCount
                    ?: 0
                val randomEnd = fragment.boxGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardEndCount
                    ?: 0
                val rewardCount = if (randomStart == randomEnd) {
                    randomStart
                } else {
                    // The upper bound gets +1 because nextInt excludes it; bounds 5 and 2 draw
                    // from 2..5, and missing params give 0.
                    Random.nextInt(minOf(randomStart, randomEnd), maxOf(randomStart, randomEnd) + 1)
                }
                fragment.taskSubmit(
                    CoinTaskType.OpenBox.value, ApiService.TaskSubmitBody(
                        userId = Constant.uid,
                        id = fragment.boxGetCoinTaskInfo?.id ?: "",
                        taskId = "",
                        rewardCount = rewardCount
                    )
                )
            }
        } else {
            MyToast(context, "用户会员类型异常").show()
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
