/*
 * Full-screen reward popup that shows the amount passed in and starts a one-time intro as soon as
 * the dialog is constructed. layout_2 scales up, then wobbles through three flip rounds driven by
 * flipCount; the title pops in partway through, and animationView plays at the end. The close icon
 * dismisses the dialog, while the confirm button only calls onConfirmListener and leaves closing
 * to whoever sets it.
 */
package com.telmelio.duanjuapp.coins.newUserTask

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.telmelio.duanjuapp.databinding.DialogNewUserTaskFinishBinding

class NewUserTaskFinishDialog(context: Context, taskMoneyCount: String) : Dialog(context) {

    /**
     * Counts the flip rounds already started and indexes both angle arrays, so it must be below 3
     * whenever showRepeatedFlipAnimation is entered. It is never reset, so the sequence runs once
     * per dialog instance.
     */
    private var flipCount = 0

    val binding = DialogNewUserTaskFinishBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            window!!.attributes = this
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.apply {
            closeIv.setOnClickListener {
                dismiss()
            }
            confirmTv.setOnClickListener {
                onConfirmListener?.invoke()
            }
            moneyTv.text = taskMoneyCount
            // The camera distance is set before the flips start so the rotationY frames are drawn
            // with less perspective stretching.
            setCameraDistance(layout_2)
            startWaveAnimation(layout_2, 1000)
            showRepeatedFlipAnimation(layout_2)
        }

    }

    var onConfirmListener: (() -> Unit)? = null

    private fun showRepeatedFlipAnimation(view: View) {
        // 每次翻转的最大角度
        val flipRotationsY = arrayOf(180f, 60f, 30f)
        // 每次翻回的角度
        val flipRotationsBackY = arrayOf(-60f, -30f, -0f)
        // Round one turns to 180 and back to -60, round two to 60 and back to -30, and round three
        // to 30 and back to 0.
        val targetRotationY = flipRotationsY[flipCount]
        val targetRotationBackY = flipRotationsBackY[flipCount]
        flipCount++ // 增加翻转次数
        view.animate()
            .rotationY(targetRotationY)
            .setDuration(500) // 每次翻转持续500毫秒
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                view.animate()
                    .rotationY(targetRotationBackY)
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction {
                        // 如果还没达到3次，则继续翻转动画
                        if (flipCount < 3) {
                            showRepeatedFlipAnimation(view)
                            // Round one ends with flipCount at 1, and the recursive call raises it
                            // to 2 before returning, so this branch fires here and the title
                            // appears as round two begins. After round two the count becomes 3 and
                            // the branch is skipped. After round three the else branch plays
                            // animationView.
                            if (flipCount == 2){
                                binding.apply {
                                    titleIv.visibility = View.VISIBLE
                                    startWaveAnimation(titleIv, 1000)
                                }
                            }
                        }else{
                            // 动画播放完毕后，显示并播放 animationView
                            binding.apply {
                                animationView.visibility = View.VISIBLE
                                animationView.playAnimation()
                            }
                        }
                    }
                    .start()
            }
            .start()
    }

    private fun setCameraDistance(view: View) {
        // cameraDistance is in pixels, so the value is scaled by screen density; on a density-3
        // screen it becomes 48000.
        val distance = 16000 // 设置一个较大的值
        val scale = context.resources.displayMetrics.density
        view.cameraDistance = distance * scale
    }

    /**
     * 执行波纹动画效果
     *
     * @param view     波纹效果的目标视图
     * @param duration 动画持续时间，单位为毫秒
     */
    private fun startWaveAnimation(view: View, duration: Long) {
        // 创建一个缩放动画，用于实现从小到大的效果
        val scaleAnimation = ScaleAnimation(
            0f, 1f,  // 水平起始和结束缩放比例
            0f, 1f,  // 垂直起始和结束缩放比例
            Animation.RELATIVE_TO_SELF, 0.5f,  // 锚点水平位置
            Animation.RELATIVE_TO_SELF, 0.5f   // 锚点垂直位置
        ).apply {
            this.duration = 500
            repeatCount = 0
        }

        // 创建一个动画集合，包括缩放动画
        val animationSet = AnimationSet(true).apply {
            // A duration set on an AnimationSet is pushed down to its children, so the scale runs
            // for the duration passed in (1000 ms at both call sites) rather than the 500 set
            // above.
            this.duration = duration  // 设置动画总持续时间
            addAnimation(scaleAnimation)
        }
        // 启动动画
        view.startAnimation(animationSet)
    }

}
