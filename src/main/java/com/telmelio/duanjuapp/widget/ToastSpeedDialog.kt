/*
 * Shows a small, undimmed, content-sized dialog holding a speed label and dismisses it by itself
 * 1200 ms after each show. The delay is posted to the main looper, so the dismiss runs on the UI
 * thread.
 */
package com.telmelio.duanjuapp.widget

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.telmelio.duanjuapp.databinding.DialogSpeedToastBinding

class ToastSpeedDialog(context: Context, speedValue: String) : Dialog(context) {

    private val binding: DialogSpeedToastBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSpeedToastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setWindowAnimations(android.R.anim.fade_in)
        val windowParams = window!!.attributes
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = windowParams
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Clearing the dim flag keeps the screen behind at full brightness while the label is up.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding.tvMoreSpeed.text = speedValue
    }

    override fun show() {
        super.show()
        // Each call posts its own delayed dismiss, and nothing cancels it, so it still fires if
        // the dialog was closed earlier.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { dismiss() }, 1200)
    }

    override fun dismiss() {
        super.dismiss()
    }

}
