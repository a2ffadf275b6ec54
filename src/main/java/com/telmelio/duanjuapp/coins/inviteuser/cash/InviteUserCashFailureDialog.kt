/*
 * Shows a full-width, title-less dialog whose wording and reward row depend on type. Types 1 and 2
 * replace the title and message, hide imageView and fill rewardLayout from inviteRewardConfig. Any
 * other type, including the default 0, keeps the layout's own content. closeIv and confirmTv both
 * just dismiss the dialog. For reward types, 1 is shown as coins, 2 as days of VIP, and 3 as cash
 * in yuan after dividing the count by 100.
 */
package com.telmelio.duanjuapp.coins.inviteuser.cash

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.databinding.DialogInviteUserCashFailureBinding

/**
 * Both type and inviteRewardConfig have defaults, so a dialog built from a context alone shows the
 * layout's unchanged content.
 */
class InviteUserCashFailureDialog(
    context: Context,
    private val type: Int = 0,
    private val inviteRewardConfig: InviteRewardConfig? = null,
) : Dialog(context) {
    val binding: DialogInviteUserCashFailureBinding

    init {
        // This must run before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogInviteUserCashFailureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The attributes are read, changed and written back as a whole, because changing the copy
        // alone does not resize the window.
        val parm = window!!.attributes
        parm.width = ViewGroup.LayoutParams.MATCH_PARENT
        parm.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = parm

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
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
            // In this branch nothing is written to the reward texts when rewardType matches no
            // case, including when inviteRewardConfig is null, so both keep their layout text.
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
                    // Cash needs a non-null rewardCount and uses integer division, so 250 shows as
                    // 2 and 99 as 0.
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount!! / 100}"
                    binding.rewardTypeTv.text = "元"
                }
            }
        } else if (type == 2) {
            binding.titleTv.text = "本活动需要新用户助力"
            binding.contentTv.text = "系统赠送您奖励"
            binding.rewardLayout.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
            // The raw count is set before the when, so it stays visible if rewardType matches no
            // case. With a null config the string template produces the text null.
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
                    binding.rewardCountTv.text = "${inviteRewardConfig?.rewardCount!! / 100}"
                    binding.rewardTypeTv.text = "元"
                }
            }
        }
    }
}
