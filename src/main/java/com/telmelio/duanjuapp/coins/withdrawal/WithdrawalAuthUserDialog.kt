/*
 * Shows a full-width dialog with the given account text and three actions. Confirm and the
 * other-account link each run their optional callback and then dismiss the dialog. The close icon
 * only dismisses. The callbacks are read at click time, so they can be assigned after construction
 * but before a click.
 */
package com.telmelio.duanjuapp.coins.withdrawal

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.databinding.DialogWithdrawalAuthUserBinding

class WithdrawalAuthUserDialog(context: Context, val userInfo: String) : Dialog(context) {

    val binding:DialogWithdrawalAuthUserBinding

    var onConfirmListener:(()->Unit)?=null

    var onAuthOtherUserAction:(()->Unit)?=null

    init {
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogWithdrawalAuthUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT  //  高
        lp.width =ViewGroup.LayoutParams.MATCH_PARENT //  宽
        dialogWindow.attributes = lp
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        binding.textAuthUserInfo.text=userInfo
        binding.textAuthOtherUserInfo.setOnClickListener {
            onAuthOtherUserAction?.invoke()
            dismiss()
        }
        binding.confirmTv.setOnClickListener {
            onConfirmListener?.invoke()
            dismiss()
        }
        binding.imgClose.setOnClickListener {
            dismiss()
        }
    }

}
