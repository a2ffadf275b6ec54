/*
 * Formats and compares dates and durations with SimpleDateFormat, creating a new formatter on each
 * call.
 */
package com.telmelio.duanjuapp.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Minutes are not capped at 59: 125 gives 02:05 and 3725 gives 62:05.
     */
    fun formatSecondsToMMSS(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    fun getTodayDate(): String {
        val now = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return formatter.format(now)
    }

    fun getNowTime(): String {
        val now = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatter.format(now)
    }

    /**
     * Both strings must parse as yyyy-MM-dd; the result is negative, zero or positive as date1 is
     * before, equal to or after date2.
     */
    fun compareToDate(date1: String, date2: String): Int {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val parsedDate1 = format.parse(date1)
        val parsedDate2 = format.parse(date2)

        return parsedDate1.compareTo(parsedDate2)
    }

    fun getDateByTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = sdf.format(date)
        return formattedDate
    }

    /**
     * Returns only the date part, in the same yyyy-MM-dd pattern as getDateByTimestamp.
     */
    fun getTimeByTimestamp(timestamp: Long): String{
        val date = Date(timestamp)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = sdf.format(date)
        return formattedDate
    }

    fun calculateDaysRemaining(endTime: String): Int {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val endDate = sdf.parse(endTime)
            val currentDate = Date()

            val diff = endDate.time - currentDate.time
            // Integer division truncates toward zero, so 1.9 days left gives 1 and an end less
            // than a day in the past gives 0. Unparseable input also returns 0.
            val daysRemaining = (diff / (1000 * 60 * 60 * 24)).toInt()
            daysRemaining
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

}
