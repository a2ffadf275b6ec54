/*
 * Shows a full-width sheet anchored to the bottom of the screen. It lists invite rewards through
 * InviteRewardAdapter, or shows an empty-state layout when the list is empty. closeIv and
 * toInviteTv both just dismiss it.
 */
package com.telmelio.duanjuapp.coins.inviteuser.getvip

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.coins.bean.InviteRewardBean
import com.telmelio.duanjuapp.databinding.DialogInviteRewardBinding

class InviteRewardDialog(
    context: Context,
    list: List<InviteRewardBean>
) : Dialog(context) {
    val binding: DialogInviteRewardBinding

    init {
        // The feature request has to come before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogInviteRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val parm = window!!.attributes
        parm.width = ViewGroup.LayoutParams.MATCH_PARENT
        parm.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Gravity.BOTTOM combined with wrap-content height places the sheet against the screen's
        // bottom edge, sized to its content.
        parm.gravity = Gravity.BOTTOM
        window!!.attributes = parm

        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        binding.toInviteTv.setOnClickListener {
            dismiss()
        }

        // The adapter is attached in both cases below, so an empty list only changes which view is
        // visible.
        if (list.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noResultLayout.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.noResultLayout.visibility = View.VISIBLE
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        // The adapter keeps the given list and reads it by position, so rows reflect that list as
        // it stands when they are bound.
        binding.recyclerView.adapter = InviteRewardAdapter(context, list)
    }
}
