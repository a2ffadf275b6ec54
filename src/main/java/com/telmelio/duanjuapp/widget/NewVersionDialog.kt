/*
 * Shows a title-less, full-width update dialog that outside taps don't close. Its cancel and
 * upgrade controls each only dismiss it. Once the window is laid out, a rocket image flies
 * diagonally up and to the right, out of its parent.
 */
package com.telmelio.duanjuapp.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogNewVersionBinding

class NewVersionDialog(context: Context) : Dialog(context) {

    val binding: DialogNewVersionBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogNewVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowLayoutParams = window!!.attributes
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = windowLayoutParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)

        //取消
        binding.cancelTv.setOnClickListener {
            dismiss()
        }

        //升级
        binding.confirmTv.setOnClickListener {
            dismiss()
        }

        // Posting to the decor view holds the setup until after layout, so the sizes and positions
        // read in initRocketAnimation are measured values.
        window?.decorView?.post {
            Thread.sleep(350)
            //初始化火箭动画
            initRocketAnimation()
        }
    }

    //初始化火箭动画
    private fun initRocketAnimation() {
        try {
            // Both targets come from the rocket's place in its parent. translationX = parent width
            // - left moves its left edge onto the parent's right edge (1000 - 300 = 700).
            // translationY = -(top + height) moves its bottom edge onto the parent's top (top 400,
            // height 100 gives -500).
            val parentView: View = binding.rocketIv.parent as View
            //水平动画
            val horizontalAnimator = ObjectAnimator.ofFloat(
                binding.rocketIv,
                "translationX",
                0f,
                (parentView.width - binding.rocketIv.left).toFloat()
            )
            //垂直动画
            val verticalAnimator = ObjectAnimator.ofFloat(
                binding.rocketIv,
                "translationY",
                0f,
                -(binding.rocketIv.top + binding.rocketIv.height).toFloat()
            )
            //组合动画
            val animatorSet = AnimatorSet().apply {
                playTogether(horizontalAnimator, verticalAnimator)
                // The set's duration applies to both animators, so the two moves run together over
                // one second.
                duration = 1000L
                start()
            }
        } catch (e: Exception) {
        }
    }
}
