/*
 * Wraps a Toast that uses a custom layout; the text from the constructor is shown centred for the
 * short duration. show() uses the shared flags in Constant so that the same message is not stacked
 * while it is still on screen.
 */
package com.telmelio.duanjuapp.coins.eatTime

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.utils.Constant

class CoinsToast(private val context: Context, private val s: String) {
    private var toast: Toast? = null
    private var tipsText: TextView? = null

    init {
        initToast()
    }

    /**
     * The view must be inflated and tipsText assigned before setText runs; otherwise the null-safe
     * call would drop the text.
     */
    private fun initToast() {
        toast = Toast(context)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_coins_toast, null, false)
        tipsText = view.findViewById(R.id.tv_toast)
        toast?.view = view
        setText(s)
        setDuration(Toast.LENGTH_SHORT)
        setGravity(Gravity.CENTER)
    }

    fun setGravity(gravity: Int) {
        toast?.setGravity(gravity, 0, 0)
    }

    fun setText(tips: String?) {
        tipsText?.text = tips
    }

    fun show() {
        // Skip if the same message is already on screen
        if (Constant.isToastShowing && Constant.lastMessage == s) {
            return
        }

        toast?.show()
        Constant.isToastShowing = true
        Constant.lastMessage = s

        // When the view detaches, the showing flag is cleared, which lets the next show() of the
        // same text go through; lastMessage is kept.
        toast?.view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                Constant.isToastShowing = false
            }
        })
    }

    fun setDuration(time: Int) {
        toast?.duration = time
    }

    fun setTextColor(color: Int) {
        // color is a colour resource id that is resolved through the context's resources, not an
        // ARGB value.
        tipsText?.setTextColor(context.resources.getColor(color))
    }

    fun setTextSize(size: Float) {
        tipsText?.textSize = size
    }
}
