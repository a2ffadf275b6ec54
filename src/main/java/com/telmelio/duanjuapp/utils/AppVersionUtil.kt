/*
 * Reads this package's version name and code from PackageManager. A null versionName becomes an
 * empty string, and the compat call gives the full long code on every API level.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppVersionUtil {
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getAppVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
