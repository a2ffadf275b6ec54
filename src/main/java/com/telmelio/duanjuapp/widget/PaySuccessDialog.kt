/*
 * Shows a full-width payment result dialog that back and outside taps can't cancel; only the
 * confirm control dismisses it. Once the background image is laid out, it pulses between normal
 * size and 1.2 times in a loop.
 */
package com.telmelio.duanjuapp.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.telmelio.duanjuapp.databinding.DialogPaySuccessBinding

class PaySuccessDialog(context: Context) : Dialog(context) {

    val binding: DialogPaySuccessBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPaySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowLayoutParams = window!!.attributes
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = windowLayoutParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        //关闭
        binding.confirmTv.setOnClickListener {
            dismiss()
        }

        //播放动画
        binding.backgroundIv.post {
            startScaleAnimation(binding.backgroundIv)
        }
    }

    //播放动画
    private fun startScaleAnimation(view: View) {
        // Scaling happens around the view's pivot, which defaults to its center.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f)
        scaleX.duration = 300
        scaleY.duration = 300
        scaleX.interpolator = AccelerateDecelerateInterpolator()
        scaleY.interpolator = AccelerateDecelerateInterpolator()
        // Repeat settings go on each animator, because AnimatorSet has none of its own. REVERSE
        // makes every other pass run from 1.2 back to 1, so a full pulse takes 600 ms with easing
        // at both ends.
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleX.repeatMode = ValueAnimator.REVERSE
        scaleY.repeatMode = ValueAnimator.REVERSE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }
}
