/*
 * Reloads the detail activity's user info whenever this action is invoked.
 */
package com.telmelio.duanjuapp.square

/**
 * 更新页面用户信息的动作
 */
class UserInfoRefreshAction(private val activity: VideoDetailsActivity) : () -> Unit{
    override fun invoke() {
        activity.getUserInfo()
    }
}
