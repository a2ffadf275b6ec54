/*
 * Shows a small loading dialog whose spinning RefreshProgressDrawable starts with show and stops
 * with dismiss. With text it shows a white card holding a title. Without text it shows only the
 * spinner on a clear background with no dimming behind it.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.DialogLoadingBinding
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable

class LoadingDialog(context: Context, content: String?) : Dialog(context) {

    /**
     * Assigned at the end of init, so show and dismiss can always use it.
     */
    private lateinit var progressDrawable: RefreshProgressDrawable

    private val binding: DialogLoadingBinding

    // 初始化Dialog
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setWindowAnimations(android.R.anim.fade_in)
        window!!.attributes = window!!.attributes.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // A null or empty content picks the bare-spinner look; for example "Loading" gives the
        // titled card.
        if (!content.isNullOrEmpty()) {
            binding.layout2.setBackgroundResource(R.drawable.shape_bg_white)
            binding.title.visibility = View.VISIBLE
            binding.title.text = content
        } else {
            binding.title.visibility = View.GONE
            // Without a title, the screen behind the spinner is not darkened.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // 避免Dialog borderline
            binding.layout2.setBackgroundResource(android.R.color.transparent)
        }

        progressDrawable = RefreshProgressDrawable()
        binding.imageView.setImageDrawable(progressDrawable)
    }

    override fun show() {
        super.show()
        // The spinner runs only while the dialog is shown, and dismiss stops it again.
        progressDrawable.start()
    }

    override fun dismiss() {
        super.dismiss()
        progressDrawable.stop()
    }
}
