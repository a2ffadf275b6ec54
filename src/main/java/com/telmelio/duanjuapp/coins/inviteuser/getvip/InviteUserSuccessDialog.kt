/*
 * Shows a full-width popup that the user cannot cancel, telling them an invited user joined and
 * earned them a reward. The close icon and the confirm button are the only ways out, and both
 * simply dismiss it.
 */
package com.telmelio.duanjuapp.coins.inviteuser.getvip

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogInviteUserSuccessBinding

class InviteUserSuccessDialog(
    context: Context,
    invitedUser: String
) : Dialog(context) {

    val binding = DialogInviteUserSuccessBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // The attributes object is edited in place and then assigned back, which is what makes the
        // window apply the new width and height.
        window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = this
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.apply {
            closeIv.setOnClickListener {
                dismiss()
            }

            confirmTv.setOnClickListener {
                dismiss()
            }

            // The invited user's name is placed at the front of the fixed reward text.
            invitedUserTv.text = "${invitedUser}加入奖励你"
        }
    }

}
