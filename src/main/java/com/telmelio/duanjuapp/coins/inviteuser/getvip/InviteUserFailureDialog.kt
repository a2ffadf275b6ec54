/*
 * Shows a full-width, title-less dialog whose wording and reward row depend on type. Types 1 and 2
 * replace the title and message, hide imageView and fill rewardLayout from inviteRewardConfig. Any
 * other type, including the default 0, leaves the layout as inflated. closeIv and confirmTv both
 * just dismiss it. Reward type 1 is shown as coins, 2 as days of VIP, and 3 as cash in yuan after
 * dividing the count by 100.
 */
package com.telmelio.duanjuapp.coins.inviteuser.getvip

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.databinding.DialogInviteUserFailureBinding

class InviteUserFailureDialog(
    context: Context,
    private val type: Int = 0,
    private val inviteRewardConfig: InviteRewardConfig? = null,
) : Dialog(context) {
    val binding: DialogInviteUserFailureBinding

    init {
        // This must come before setContentView, because window features cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogInviteUserFailureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The attributes are copied, widened to full width with wrap-content height, and assigned
        // back so the window applies them.
        val parm = window!!.attributes
        parm.width = ViewGroup.LayoutParams.MATCH_PARENT
        parm.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = parm

        // A transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        binding.confirmTv.setOnClickListener {
            dismiss()
        }

        // Type 1 reports a successful boost for a friend, and type 2 reports a gift from the
        // system because new users are needed.
        if (type == 1) {
            binding.titleTv.text = "为好友助力成功"
            binding.contentTv.text = "恭喜您获得奖励"
            binding.rewardLayout.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
            // Both branches set the raw count before the when, so an unmatched rewardType still
            // shows a number. With a null inviteRewardConfig the template gives the text null and
            // rewardTypeTv keeps its layout text.
            binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount}"
            when (inviteRewardConfig?.rewardType) {
                1 -> {
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount}"
                    binding.rewardTypeTv.text = "金币"
                }
                2 -> {
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount}"
                    binding.rewardTypeTv.text = "天VIP"
                }
                3 -> {
                    // Cash needs a non-null rewardCount, and integer division truncates, so 350
                    // becomes 3.
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount!! / 100}"
                    binding.rewardTypeTv.text = "元"
                }
            }
        } else if (type == 2) {
            binding.titleTv.text = "本活动需要新用户助力"
            binding.contentTv.text = "系统赠送您奖励"
            binding.rewardLayout.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
            binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount}"
            when (inviteRewardConfig?.rewardType) {
                1 -> {
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount}"
                    binding.rewardTypeTv.text = "金币"
                }
                2 -> {
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount}"
                    binding.rewardTypeTv.text = "天VIP"
                }
                3 -> {
                    // Same conversion as in the type 1 branch: 100 hundredths give 1 and anything
                    // below 100 gives 0.
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount!! / 100}"
                    binding.rewardTypeTv.text = "元"
                }
            }
        }
    }
}
