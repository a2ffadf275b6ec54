/*
 * Shows a full-width dialog that neither back nor outside taps can cancel; its close and confirm
 * controls each only dismiss it. After layout, a light image slides across the confirm button on
 * an endless 900 ms loop. The animator is kept in guangxiaoAnimator, so onStop can cancel it and a
 * later onStart can restart it.
 */
package com.telmelio.duanjuapp.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogOpenVipBackBinding

class OpenVipBackDialog(context: Context) : Dialog(context) {

    val binding: DialogOpenVipBackBinding

    private var guangxiaoAnimator: ObjectAnimator? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogOpenVipBackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowLayoutParams = window!!.attributes
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = windowLayoutParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        //关闭
        binding.closeIv.setOnClickListener {
            dismiss()
        }

        binding.confirmTv.setOnClickListener {
            dismiss()
        }

        //按钮光效动画
        binding.confirmTv.post {
            // This runs after layout, so the button and light image widths are measured.
            val confirmWidth: Int = binding.confirmTv.width

            val animatorTranslationXGuangxiaoIv: ObjectAnimator = ObjectAnimator.ofFloat(
                binding.guangxiaoIv,
                "translationX",
                0f,
                confirmWidth - binding.guangxiaoIv.width.toFloat() / 2
            )
            // The end point is the confirm width minus half the light image's width, e.g. 600 - 80
            // / 2 = 560.
            animatorTranslationXGuangxiaoIv.duration = 900
            // With the default restart mode, each loop jumps back to 0.
            animatorTranslationXGuangxiaoIv.repeatCount = ValueAnimator.INFINITE
            animatorTranslationXGuangxiaoIv.start()
            guangxiaoAnimator = animatorTranslationXGuangxiaoIv
        }
    }

    override fun onStart() {
        super.onStart()
        // Before the posted block runs, the field is null and nothing starts here. After a stop,
        // this restarts the sweep from 0.
        guangxiaoAnimator?.start()
    }

    override fun onStop() {
        guangxiaoAnimator?.cancel()
        super.onStop()
    }
}
