/*
 * Shows a full-width dialog with a coin count and close and confirm buttons that both just dismiss
 * it.
 */
package com.telmelio.duanjuapp.coins.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogWatchAdAgainBinding

class WatchAdAgainDialog(context: Context, coins: Int? = 0) :
    Dialog(context) {

    val binding = DialogWatchAdAgainBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Back-key and outside-touch cancelling are both turned off, so the user has to tap one of
        // the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.apply {
            // A null coins value shows as the text "null", while the default shows 0.
            coinNumTv.text = coins.toString()
            closeIv.setOnClickListener {
                dismiss()
            }
            confirmTv.setOnClickListener {
                dismiss()
            }
        }
    }
}
