/*
 * Uses the same window setup as the update dialog but inflates the success layout: full width,
 * content height, a transparent background, and no closing by back press or outside touch. All
 * behavior, including closing the dialog, comes from the caller through the public binding.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.databinding.DialogUpdateSuccessBinding

class UpdateSuccessDialog(context: Context) : Dialog(context) {

    val binding: DialogUpdateSuccessBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogUpdateSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val windowParams = window!!.attributes
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = windowParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
