/*
 * A dialog without a title, built entirely in init. Its window spans the screen width, has
 * wrap-content height and a transparent background, so only the layout's own shape shows. Both
 * buttons dismiss the dialog first, and openTeenagerTv then starts OpenTeenagerActivity from the
 * dialog's context.
 */
package com.telmelio.duanjuapp.teenager

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.R

/**
 * 青少年模式提示弹窗: opens the teenager mode screen, or only closes.
 */
class TeenagerTipDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_teenager_tip)
        // The attributes are changed and then written back through window.attributes, so the
        // window applies the new size.
        val windowParams = window!!.attributes
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = windowParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        requireViewById<View>(R.id.openTeenagerTv).setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, OpenTeenagerActivity::class.java))
        }
        requireViewById<View>(R.id.confirmTv).setOnClickListener {
            dismiss()
        }
    }
}
