/*
 * Builds a full-width, wrap-height dialog that back press and outside touches cannot close. It
 * sets no listeners, so the caller fills it in and dismisses it through the public binding.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import com.telmelio.duanjuapp.databinding.DialogUpdateBinding

class UpdateDialog(context: Context) : Dialog(context) {

    val binding: DialogUpdateBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reassigning the edited attributes is what applies the new width and height to the
        // window.
        val windowParams = window!!.attributes
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = windowParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
