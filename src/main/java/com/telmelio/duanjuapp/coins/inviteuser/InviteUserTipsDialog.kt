/*
 * Shows a full-width tip dialog on a transparent window background, whose close and confirm
 * buttons both just dismiss it. The binding is public, so callers can fill in its content before
 * showing.
 */
package com.telmelio.duanjuapp.coins.inviteuser

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogInviteUserTipsBinding

class InviteUserTipsDialog(
    context: Context
) : Dialog(context) {

    val binding: DialogInviteUserTipsBinding =
        DialogInviteUserTipsBinding.inflate(layoutInflater)

    init {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        //设置宽高
        val window: Window = window!!
        val wl = window.attributes
        // Width fills the screen and height wraps content; unlike the invite dialog, no gravity is
        // set here.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wl

        window.setBackgroundDrawableResource(android.R.color.transparent)


        binding.closeIv.setOnClickListener { dismiss() }
        binding.confirmTv.setOnClickListener { dismiss() }
    }

}
