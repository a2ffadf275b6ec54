/*
 * Click listener that hands the clicked view and the LoginCallback given at construction to
 * LoginUiAccessors.invokeLoginCallback.
 */
package com.telmelio.duanjuapp.login

import android.view.View
import com.eldetor.dialog.LoginUiAccessors

/**
 * 点击监听，交给登录回调处理
 */
internal class HomeLoginClickListener(private val callback: HomeLoginHelper.LoginCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginUiAccessors.invokeLoginCallback(callback, v)
    }
}
