/*
 * Shows a full-width dialog with a title and an optional message. The cancel and confirm views
 * both just dismiss it, and callers needing other behavior can replace those listeners through the
 * public binding.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.databinding.DialogTipsBinding

class TipsDialog(context: Context, title: String, content: String? = "") : Dialog(context) {

    val binding: DialogTipsBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val windowParams = window!!.attributes
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = windowParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // An empty string, which is the default, hides the message view. A null leaves the view
        // visible with no text, since only the empty case is checked.
        if ((content != null && content.isEmpty())) {
            binding.contentTv.visibility = View.GONE
        }
        binding.titleTv.text = title
        binding.contentTv.text = content
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        binding.confirmTv.setOnClickListener {
            dismiss()
        }
    }

}
