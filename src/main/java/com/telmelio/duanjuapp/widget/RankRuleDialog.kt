/*
 * Shows a title-less, full-width, content-height rule dialog on a transparent window whose confirm
 * control only dismisses it. Back and outside taps keep Dialog's default cancel behavior.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogRankRuleBinding

class RankRuleDialog(context: Context) : Dialog(context) {

    val binding: DialogRankRuleBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogRankRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The attributes are edited and assigned back so the window takes the new width and
        // height.
        val windowLayoutParams: WindowManager.LayoutParams = window!!.attributes
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = windowLayoutParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.confirmTv.setOnClickListener {
            dismiss()
        }
    }
}
