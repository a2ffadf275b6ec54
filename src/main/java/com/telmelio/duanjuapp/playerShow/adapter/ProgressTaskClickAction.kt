/*
 * Handles a click on the new-user task completion dialog: a user whose id matches the adapter's
 * stored new-user id is sent to MyProfitActivity, and anyone else gets a toast. Without a cached
 * user, one-key login runs and the check happens in its callback, with the verification-code login
 * screen as the fallback.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.content.Intent
import com.telmelio.duanjuapp.coins.newUserTask.NewUserTaskFinishDialog
import com.telmelio.duanjuapp.coins.withdrawal.MyProfitActivity
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.VerifyCodeLoginDialogActivity
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast

/**
 * 处理新用户任务完成弹窗的点击事件
 */
class ProgressTaskClickAction(
    private val vh: NewEpisodePlayerItemAdapter.PlayerVH,
    private val adapter: NewEpisodePlayerItemAdapter,
    private val dialog: NewUserTaskFinishDialog
) : () -> Unit {
    override fun invoke() {
        val userInfo = UserInfoCache.getCache(vh.context)
        // A null cache means logged out: the login flow starts and the method returns before the
        // logged-in check.
        if (userInfo == null) {
            //未登录，提示登录
            MyToast(vh.context, "请先登录").show()
            //一键登录，成功后校验是否为新用户
            LoginHelper(adapter.lifecycleScope).startOneKeyLogin(
                vh.context,
                "首页",
                object : LoginHelper.LoginCallback() {
                    override fun onSuccess(userInfo: UserInfo) {
                        dialog.dismiss()
                        // Compares the id of the user who just logged in, whereas the logged-in
                        // branch compares Constant.uid.
                        if (adapter.tempNewUserId == userInfo.id) {
                            //当前登录的用户是新用户
                            val intent = Intent(vh.context, MyProfitActivity::class.java)
                            vh.context.startActivity(intent)
                        } else {
                            //当前登录的用户不是新用户
                            MyToast(vh.context, "当前登录用户不是新用户").show()
                        }
                    }

                    // The dialog stays open on this path, because only onSuccess dismisses it.
                    override fun onOneKeyLoginFailure() {
                        val intent = Intent(vh.context, VerifyCodeLoginDialogActivity::class.java)
                            .putExtra("fromPage", "首页")
                        vh.context.startActivity(intent)
                    }
                })
            return
        }

        //已经登录
        if (adapter.tempNewUserId == Constant.uid) {
            //用户ID一致，是新用户
            val intent = Intent(vh.context, MyProfitActivity::class.java)
            vh.context.startActivity(intent)
        } else {
            //用户ID不一致，不是新用户
            MyToast(vh.context, "当前登录用户不是新用户").show()
        }
        // The dialog is dismissed after either outcome.
        dialog.dismiss()
    }
}
