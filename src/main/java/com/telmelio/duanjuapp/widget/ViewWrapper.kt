/*
 * Exposes a view's layout-param width and height as properties; each setter writes the value and
 * requests a layout so the new size takes effect.
 */
package com.telmelio.duanjuapp.widget

import android.view.View

class ViewWrapper(private val targetView: View) {
    var width: Int
        get() = targetView.layoutParams.width
        set(width) {
            targetView.layoutParams.width = width
            targetView.requestLayout()
        }
    var height: Int
        get() = targetView.layoutParams.height
        set(height) {
            targetView.layoutParams.height = height
            targetView.requestLayout()
        }

}
