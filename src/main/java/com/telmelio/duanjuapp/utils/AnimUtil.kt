/*
 * Runs 300 ms alpha fades through each view's property animator. Every call cancels the running
 * animation first, and a cancelled fade skips its end action, so a quick show after a hide is not
 * undone by a late GONE.
 */
package com.telmelio.duanjuapp.utils

import android.view.View

/**
 * Fades views in and out; a hidden view ends GONE (or INVISIBLE) with its alpha restored.
 */
object AnimUtil {
    private const val DURATION = 300L

    fun showWithAnim(view: View) {
        view.animate().cancel()
        // Starting from 0 makes the fade begin transparent even when the view was already visible.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    fun hideWithAnim(view: View) = hide(view, View.GONE)

    fun hideWithAnimInvisible(view: View) = hide(view, View.INVISIBLE)

    private fun hide(view: View, endVisibility: Int) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(DURATION).withEndAction {
            view.visibility = endVisibility
            // Alpha is reset to 1 so that a later plain VISIBLE shows the view opaque.
            view.alpha = 1f
        }.start()
    }
}
