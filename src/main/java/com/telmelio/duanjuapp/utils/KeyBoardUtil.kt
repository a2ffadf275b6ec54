/*
 * Hides the soft keyboard using the window token of the focused view, or of the decor view when
 * nothing has focus.
 */
package com.telmelio.duanjuapp.utils

import android.app.Activity
import android.view.inputmethod.InputMethodManager

object KeyBoardUtil {
    fun hideKeyBoard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
