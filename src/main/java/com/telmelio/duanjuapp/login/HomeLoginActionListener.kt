/*
 * Forwards every SDK action callback's code, status and message, with the context given at
 * construction, to LoginUiAccessors.showMessage.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import com.chuanglan.shanyan_sdk.listener.ActionListener
import com.eldetor.dialog.LoginUiAccessors

/**
 * SDK 回调处理
 */
internal class HomeLoginActionListener(private val context: Context) : ActionListener {
    override fun ActionListner(code: Int, status: Int, message: String?) {
        LoginUiAccessors.showMessage(context, code, status, message)
    }
}
