/*
 * Shows a plain, full-width dialog that asks for a permission on behalf of this app. The app name
 * is shown in brackets, and a cancel label dismisses the dialog. After layout, a hand icon slides
 * back and forth across slideButton1 to hint at the gesture. Callers reach other views through the
 * public binding.
 */
package com.telmelio.duanjuapp.widget

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.DialogPermissionXfcBinding

class ApplyXFCPermissionDialog(context: Context) : Dialog(context) {

    val binding: DialogPermissionXfcBinding

    // 初始化Dialog
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPermissionXfcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Width fills the screen and height fits the content; setting the attributes again applies
        // the changed values.
        window!!.attributes = window!!.attributes.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.cancelTv.setOnClickListener { dismiss() }
        binding.appNameTv.text = "【${context.getString(R.string.app_name)}】"
        // Posted so that both views have been measured; before layout their widths would be 0.
        binding.slideButton1.post {
            // The end point is the button width less half the hand width, for example 200 - 40 / 2
            // = 180 px.
            val startTranslateX = binding.slideButton1.width - binding.handIv.width / 2f
            val handAnimator = ObjectAnimator.ofFloat(binding.handIv, "translationX", 0f, startTranslateX)
            handAnimator.duration = 1000
            handAnimator.repeatCount = -1
            handAnimator.repeatMode = ObjectAnimator.REVERSE
            handAnimator.start()
        }
    }
}
