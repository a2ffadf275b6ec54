/*
 * Shows a title-less dialog that spans the screen width, sizes its height to its content and has a
 * transparent window background. Its cancel, agree and close controls each only dismiss it.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogLoginXieyiBinding

class LoginXieyiDialog(context: Context) : Dialog(context) {

    val binding: DialogLoginXieyiBinding

    init {
        // This must run before setContentView, because window features can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLoginXieyiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The attributes are read, edited and assigned back so the window applies the new width
        // and height.
        val windowLayoutParams = window!!.attributes
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = windowLayoutParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        //取消
        binding.cancelTv.setOnClickListener {
            dismiss()
        }

        //同意
        binding.confirmTv.setOnClickListener {
            dismiss()
        }

        //关闭
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }
}
