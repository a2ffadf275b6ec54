/*
 * Small view helpers: detaching a view from its parent, and reading the current display width and
 * height in pixels.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object UIUtils {
    /** Detaches the view from its parent so it can be added elsewhere; null or unattached does nothing. */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeightInPx(context: Context): Int = context.resources.displayMetrics.heightPixels
}
