/*
 * Builds a full-width dialog that can't be cancelled and shows the given text on its confirm
 * button. Only the close icon or the confirm button dismisses it. Construction starts two kinds of
 * endlessly repeating animation. Four layouts bob up and down with staggered starts, and the
 * confirm button pulses in size.
 */
package com.telmelio.duanjuapp.coins.inviteuser

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import com.telmelio.duanjuapp.databinding.DialogInviteUserHomeBinding

@SuppressLint("CustomDialog")
class HomeInviteCodeDialog(context: Context, content:String) : Dialog(context) {
    /**
     * The lazy binding is first read by setContentView in init, so the layout is inflated with the
     * dialog's own inflater.
     */
    val binding: DialogInviteUserHomeBinding by lazy { DialogInviteUserHomeBinding.inflate(layoutInflater) }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Assigning the modified attributes back to the window applies full width and content
        // height.
        window!!.attributes = window!!.attributes.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps are ignored, so the two click listeners are the only way
        // out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
         binding.confirmTv.text = content
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.confirmTv.setOnClickListener {
            dismiss()
        }
        startAnimation()
        startScaleAnimation(binding.confirmTv,1.05f);
    }

    private fun startAnimation() {
        startBounceAnimation(binding.layout4)
        // Start offsets are layout4 at 0 ms, layout2 at 200 ms, layout3 at 500 ms and layout1 at
        // 700 ms, so the four bob out of phase.
        binding.layout2.postDelayed({  startBounceAnimation(binding.layout2)},200)
        binding.layout3.postDelayed({ startBounceAnimation(binding.layout3)},500)
        binding.layout1.postDelayed({ startBounceAnimation(binding.layout1)},700)
    }

    fun startBounceAnimation(view: View) {
        // Each 1500 ms cycle moves the view up 10 pixels and back. It ends where it began, so
        // restarting loops without a jump.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -10f, 0f)
        animator.duration = 1500
        animator.repeatCount = ObjectAnimator.INFINITE // 无限循环
        animator.start()
    }

    private fun startScaleAnimation(view: View,ratio:Float){
        // The button grows from 1 to ratio (1.05 from init) over 300 ms. REVERSE then shrinks it
        // back, so one full pulse takes 600 ms.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, ratio)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, ratio)

        // 设置动画时长
        val durationInMillis = 300L
        scaleX.duration = durationInMillis
        scaleY.duration = durationInMillis

        // 设置Interpolator（插值器），以实现ease-in-out效果
        scaleX.interpolator = AccelerateDecelerateInterpolator()
        scaleY.interpolator = AccelerateDecelerateInterpolator()

        // 设置动画为无限循环
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE

        // 设置动画的播放模式为来回播放
        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        // 使用AnimatorSet将两个动画组合在一起
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
    }

}
