/*
 * Reloads the detail activity's user info once a payment succeeds.
 */
package com.telmelio.duanjuapp.square

/**
 * 支付成功时更新页面用户信息的动作
 */
class PaySuccessRefreshAction(private val activity: VideoDetailsActivity) : () -> Unit{
    override fun invoke() {
        activity.getUserInfo()
    }
}
