/*
 * Converts between dp and pixels using the display density.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context

/**
 * dp2px example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
object AbScreenUtils {
    /** Rounds to the nearest pixel; callers pass dp as Float or Int. */
    fun dp2px(context: Context, dpValue: Number): Int =
        (dpValue.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The screen width in dp when isDp, else in px. */
    fun getScreenWidth(context: Context, isDp: Boolean): Int {
        val metrics = context.resources.displayMetrics
        // Example: 1080 px wide at density 3.0 gives 360 dp. The division truncates any remainder.
        return if (isDp) (metrics.widthPixels / metrics.density).toInt() else metrics.widthPixels
    }
}
