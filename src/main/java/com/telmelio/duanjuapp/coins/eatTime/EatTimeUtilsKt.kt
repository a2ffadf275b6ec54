/*
 * Time helpers for the meal-subsidy code. getCurrentTime reads a network timestamp off the IO
 * dispatcher, and getTimeMills turns an hour of the day into today's epoch milliseconds.
 */
@file:JvmName("EatTimeUtilsKt")

package com.telmelio.duanjuapp.coins.eatTime

import com.telmelio.duanjuapp.api.RetrofitClient
import java.net.URL
import java.net.URLConnection
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the time from the server's Date header, falling back to the device clock
suspend fun getCurrentTime(): Long = withContext(Dispatchers.IO) {
    try {
        val time: Long

        val url = URL(RetrofitClient.serverUrl("https://www.baidu.com"))
        val urlConnection: URLConnection = url.openConnection()
        urlConnection.connect()
        time = urlConnection.date
        // URLConnection reports 0 when the Date header is missing, so any non-positive value also
        // falls back to the device clock.
        return@withContext if (time <= 0) System.currentTimeMillis() else time
    } catch (e: Exception) {
        return@withContext System.currentTimeMillis()
    }
}

/**
 * Uses today's date from the device calendar; for example, getTimeMills(12) gives today at
 * 12:00:00. The value 24 maps to 23:59:59.999 so that it stays within the same day.
 */
fun getTimeMills(value: Int): Long {
    val calendar: Calendar = Calendar.getInstance()
    if (value == 24) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    } else {
        calendar[Calendar.HOUR_OF_DAY] = value
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
    }
    return calendar.timeInMillis
}
