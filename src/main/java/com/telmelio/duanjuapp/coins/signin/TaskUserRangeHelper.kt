/*
 * Gates a task action by its usage range: 0 needs nothing, 1 needs a logged-in user, and 2 needs a
 * logged-in user whose membershipStatus is 1. The cached user from UserInfoCache decides the
 * immediate case. When the cache is null, a toast asks for login and LoginHelper's one-key login
 * runs in the given lifecycleScope, with the follow-up decided in its callback. The callback falls
 * back to the verification-code login activity when one-key login fails. function therefore runs
 * at once, later from the login callback, or not at all.
 */
package com.telmelio.duanjuapp.coins.signin

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.MyToast

/**
 * 任务使用范围校验
 *
 * @param userRange 任务使用范围
 * @param isLoginNextStep 成功登陆后是否进行下一步的输出
 * @param lifecycleScope 生命周期协程作用域
 * @param function 紧接着想要进行的校验后的操作逻辑
 */
fun checkTaskUserRange(
    context: Context,
    lifecycleScope: LifecycleCoroutineScope,
    userRange: Int,
    isLoginNextStep: Boolean = true,
    function: () -> Unit){
    when (userRange) {
        0 -> {
            // For range 0, isLoginNextStep alone decides; with false, nothing happens.
            if(isLoginNextStep){
                function()
            }
        }
        1 -> {
            val cache = UserInfoCache.getCache(context)
            if (cache == null) {
                MyToast(context, "请先登录").show()
                // Login completes asynchronously, so function runs only later from onSuccess, and
                // only when isLoginNextStep is true.
                LoginHelper(lifecycleScope)
                    .startOneKeyLogin(
                        context,
                        "福利中心",
                        object : LoginHelper.LoginCallback() {
                            override fun onSuccess(userInfo: UserInfo) {
                                if(isLoginNextStep){
                                    function()
                                }
                            }

                            // Opens the verification-code login with fromPage set; function is not
                            // run on this path.
                            override fun onOneKeyLoginFailure() {
                                context.startActivity(
                                    Intent(
                                        context,
                                        VerifyCodeLoginDialogActivity::class.java
                                    ).putExtra("fromPage", "福利中心")
                                )
                            }
                        })
            } else {
                // An already logged-in user skips the isLoginNextStep check, and function runs
                // immediately.
                function()
            }
        }
        2 -> {
            val cache = UserInfoCache.getCache(context)
            if (cache == null) {
                MyToast(context, "请先登录").show()
                LoginHelper(lifecycleScope)
                    .startOneKeyLogin(
                        context,
                        "福利中心",
                        object : LoginHelper.LoginCallback() {
                            override fun onSuccess(userInfo: UserInfo) {
                                // The freshly returned userInfo is checked here, not the cache.
                                // Status 0 sends the user to OpenVipActivity with prevPage and
                                // fromPage extras, 1 continues, and any other value only shows an
                                // error toast.
                                if (userInfo.membershipStatus == 0) {
                                    MyToast(context, "当前任务需要先开通会员").show()
                                    context.startActivity(Intent(context,OpenVipActivity::class.java)
                                        .putExtra("prevPage","CoinsFragment")
                                        .putExtra("fromPage","福利中心"))
                                }else if(userInfo.membershipStatus == 1){
                                    //已是普通会员
                                    //紧接着的事务
                                    if(isLoginNextStep){
                                        function()
                                    }
                                }else{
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
                        })
            } else {
                // Same membership rule as the login callback, except that status 0 opens
                // OpenVipActivity without the toast, and status 1 runs function regardless of
                // isLoginNextStep.
                if (cache.membershipStatus == 0) {
                    //弹出开通会员弹窗
                    context.startActivity(Intent(context,OpenVipActivity::class.java)
                        .putExtra("prevPage","CoinsFragment")
                        .putExtra("fromPage","福利中心"))
                }else if(cache.membershipStatus == 1){
                    //已是普通会员
                    //紧接着的事务
                    function()
                }else{
                    MyToast(context, "用户会员类型异常").show()
                }
            }

        }
        else -> {
            // Any range other than 0, 1 or 2 only shows a toast and never runs function.
            MyToast(context, "任务使用范围未知").show()
        }
    }
}
