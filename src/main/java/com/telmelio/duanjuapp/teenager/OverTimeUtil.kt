/*
 * Supplies the two parts of the daily usage key: PREF_KEY_PREFIX and today's date as yyyy-MM-dd in
 * the default locale.
 */
package com.telmelio.duanjuapp.teenager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OverTimeUtil {

    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    val PREF_KEY_PREFIX = "daily_usage_"
}
