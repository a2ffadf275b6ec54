/*
 * Handles a click on a coin task by checking the task's userRange before passing its coinTaskType
 * to fragment.onClickEventType. Range 0 runs the task directly, range 1 requires a cached login,
 * and range 2 also requires membershipStatus 1. When no user is cached, it starts one-key login
 * through LoginHelper on the fragment's lifecycleScope and repeats the same check in the login
 * callback. If one-key login fails, it falls back to the verify-code login screen.
 */
package com.telmelio.duanjuapp.coins

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.coins.bean.CoinTask
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.MyToast

/**
 * Implemented as a (CoinTask) -> Unit, so an instance can be passed wherever a plain click
 * function is expected.
 */
class TaskClickHandler(private val fragment: CoinsFragment) : ((CoinTask) -> Unit) {

    override fun invoke(coinTask: CoinTask) {
        val mContext = fragment.mContext
        val lifecycleScope = fragment.lifecycleScope

        when (coinTask.userRange) {
            0 -> {
                fragment.onClickEventType(coinTask.coinTaskType)
            }

            1 -> {
                // A null cache means no logged-in user. For range 1, any cached user is enough and
                // membership is not checked.
                val cache = UserInfoCache.getCache(mContext)
                if (cache == null) {
                    MyToast(mContext, "请先登录").show()
                    // The task runs only if onSuccess is called; the toast is shown before login
                    // starts.
                    LoginHelper(lifecycleScope).startOneKeyLogin(
                        mContext,
                        "福利中心",
                        object : LoginHelper.LoginCallback() {
                            override fun onSuccess(userInfo: UserInfo) {
                                fragment.onClickEventType(coinTask.coinTaskType)
                            }

                            override fun onOneKeyLoginFailure() {
                                mContext.startActivity(
                                    Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                                        .putExtra("fromPage", "福利中心")
                                )
                            }
                        })
                } else {
                    fragment.onClickEventType(coinTask.coinTaskType)
                }
            }

            2 -> {
                val cache = UserInfoCache.getCache(mContext)
                if (cache == null) {
                    MyToast(mContext, "请先登录").show()
                    LoginHelper(lifecycleScope).startOneKeyLogin(
                        mContext,
                        "福利中心",
                        object : LoginHelper.LoginCallback() {
                            override fun onSuccess(userInfo: UserInfo) {
                                // Membership is read from the freshly returned userInfo, not the
                                // cache. A value of 0 prompts the user to open VIP, 1 runs the
                                // task, and anything else is reported as an abnormal status.
                                if (userInfo.membershipStatus == 0) {
                                    MyToast(mContext, "当前任务需要先开通会员").show()
                                    mContext.startActivity(
                                        Intent(mContext, OpenVipActivity::class.java)
                                            .putExtra("prevPage", "CoinsFragment")
                                            .putExtra("fromPage", "福利中心")
                                    )
                                } else if (userInfo.membershipStatus == 1) {
                                    fragment.onClickEventType(coinTask.coinTaskType)
                                } else {
                                    MyToast(mContext, "用户会员类型异常").show()
                                }
                            }

                            override fun onOneKeyLoginFailure() {
                                mContext.startActivity(
                                    Intent(mContext, VerifyCodeLoginDialogActivity::class.java)
                                        .putExtra("fromPage", "福利中心")
                                )
                            }
                        })
                } else {
                    // Unlike the post-login path, a cached non-member is sent to OpenVipActivity
                    // without a toast first.
                    if (cache.membershipStatus == 0) {
                        mContext.startActivity(
                            Intent(mContext, OpenVipActivity::class.java)
                                .putExtra("prevPage", "CoinsFragment")
                                .putExtra("fromPage", "福利中心")
                        )
                    } else if (cache.membershipStatus == 1) {
                        fragment.onClickEventType(coinTask.coinTaskType)
                    } else {
                        MyToast(mContext, "用户会员类型异常").show()
                    }
                }
            }

            else -> {
                // userRange values other than 0, 1 and 2 only show a toast and run nothing.
                MyToast(mContext, "任务使用范围未知").show()
            }
        }
    }
}
