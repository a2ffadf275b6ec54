/*
 * Shows a full-screen, title-less dialog that names the invited user and a cash amount, then plays
 * a chain of animations. The constructor fills the texts and enlarges the camera distance of
 * layout_2 so its Y rotations look less distorted. It then pops layout_2 in with a scale animation
 * and starts the flips. showRepeatedFlipAnimation calls itself from its end actions and uses the
 * shared flipCount to choose angles. On the way it reveals titleIv with the same pop, and in its
 * last branch it shows and plays animationView.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.telmelio.duanjuapp.databinding.DialogInviteUserCashSuccessBinding

class InviteUserCashSuccessDialog(
    context: Context,
    invitedUser: String,
    rewardCount: Int
    ) : Dialog(context) {
    val binding: DialogInviteUserCashSuccessBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogInviteUserCashSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // MATCH_PARENT in both directions makes this dialog cover the screen, unlike the
        // wrap-content height of the other dialogs here.
        val parm = window!!.attributes
        parm.width = ViewGroup.LayoutParams.MATCH_PARENT
        parm.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = parm

        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        binding.confirmTv.setOnClickListener {
            dismiss()
        }

        binding.invitedUserTv.text = "${invitedUser}加入奖励你"
        // Integer division by 100 drops the remainder, so 1999 shows as 19.
        binding.moneyTv.text = "${rewardCount / 100}"

        setCameraDistance(binding.layout_2)

        startWaveAnimation(binding.layout_2, 1000)

        showRepeatedFlipAnimation(binding.layout_2)

    }

    /**
     * Each call increments flipCount and turns the view to flipAngles[flipCount - 1], then back to
     * the matching entry of flipBackAngles, with 500 ms ease-in-out for each leg. Both arrays hold
     * three entries, so flipCount must be between 1 and 3 whenever it is read here.
     */
    private fun showRepeatedFlipAnimation(imageView: View) {
        val flipAngles = arrayOf(180f, 60f, 30f)
        val flipBackAngles = arrayOf(-60f, -30f, -0f)
        flipCount++
        imageView.animate()
            .rotationY(flipAngles[flipCount - 1])
            .setDuration(500)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                imageView.animate()
                    .rotationY(flipBackAngles[flipCount - 1])
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction {
                        if (flipCount < 3) {
                            showRepeatedFlipAnimation(imageView) // 递归执行下一次翻转动画
                            // The recursive call has already incremented flipCount by this point.
                            // So the test for 2 holds as the chain moves from the first flip to
                            // the second.
                            if (flipCount == 2) {
                                binding.titleIv.visibility = View.VISIBLE
                                startWaveAnimation(binding.titleIv, 1000)
                            }
                        } else {
                            binding.animationView.visibility = View.VISIBLE
                            binding.animationView.playAnimation()
                        }
                    }
                    .start()
            }
            .start()
    }

    /**
     * Multiplying by density keeps the effect similar across screens. For example, density 3 gives
     * 8000 × 2 × 3 = 48000 pixels.
     */
    private fun setCameraDistance(view: View) {
        val scale = context.resources.displayMetrics.density
        val cameraDistance = 8000 * 2 * scale
        view.cameraDistance = cameraDistance
    }

    private var flipCount = 0

    /**
     * Scales the view from nothing to full size around its centre. The AnimationSet pushes its own
     * duration to its children, so the argument replaces the 500 ms set on the scale, and both
     * calls here pass 1000.
     */
    private fun startWaveAnimation(view: View, duration: Long) {
        val scaleAnimation = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500
        scaleAnimation.repeatCount = 0

        val set = AnimationSet(true)
        set.duration = duration
        set.addAnimation(scaleAnimation)

        view.startAnimation(set)
    }
}
