/*
 * Returns the device manufacturer, falling back to brand, then an empty string.
 */
package com.telmelio.duanjuapp.utils

import android.os.Build

fun getDeviceManufacturer(): String {
    return Build.MANUFACTURER ?: Build.BRAND ?: ""
}
