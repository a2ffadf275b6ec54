/*
 * Sends the current user's uid and an invite code to the bind endpoint, then turns the response
 * into a single outcome: a toast, a reward dialog or a failure dialog. Both invite dialogs are
 * closed on success and on codes 450 and 451. For any other failure they stay open, so the user
 * can correct the code and retry. The loading dialog is dismissed in finally, so the caller is
 * expected to have shown it first.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.utils.Constant

/**
 * 邀新现金页面绑定邀请码
 */
suspend fun InviteUserCashActivity.bindInviteCodeBlock(inviteCode: String) {
    try {
        val apiService = RetrofitClient.getInstance().apiService
        val body = ApiService.BindInviteCodeBody(Constant.uid, inviteCode)
        val result = apiService.bindInviteCode(body)
        if (result.success) {
            inputInviteCodeDialog?.dismiss()
            inviteUserDialog?.dismiss()
            // A success with no payload gets only a toast. Otherwise the payload is cast to
            // InviteRewardConfig and shown with mode 1.
            if (result.result == null) {
                toast("为好友助力成功")
            } else {
                InviteUserCashFailureDialog(
                    this,
                    1,
                    result.result as InviteRewardConfig
                ).show()
            }
        } else {
            when (result.code) {
                450 -> {
                    inputInviteCodeDialog?.dismiss()
                    inviteUserDialog?.dismiss()
                    if (result.result == null) {
                        InviteUserCashFailureDialog(this).show()
                    } else {
                        InviteUserCashFailureDialog(
                            this,
                            2,
                            result.result as InviteRewardConfig
                        ).show()
                    }
                }

                451 -> {
                    inputInviteCodeDialog?.dismiss()
                    inviteUserDialog?.dismiss()
                    InviteUserCashFailureDialog(this).show()
                }

                else -> {
                    toast(result.message)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        toast("请求失败，请重试")
    } finally {
        dismissLoadingDialog()
    }
}
