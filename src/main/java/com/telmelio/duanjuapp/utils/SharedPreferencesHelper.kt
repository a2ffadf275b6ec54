/*
 * Every instance opens the same private file and writes with apply. The change is visible to
 * readers at once, and the disk write happens later in the background.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context

/**
 * The app's one preferences file. Missing keys read as "", false, 0 and 0L unless a default is
 * given; a null context reads defaults and writes nothing.
 */
class SharedPreferencesHelper(context: Context?) {
    private val sp = context?.getSharedPreferences("duanju_app", Context.MODE_PRIVATE)

    fun getString(key: String): String = sp?.getString(key, "") ?: ""
    fun putString(key: String, value: String) = sp?.edit()?.putString(key, value)?.apply()
    /**
     * Only getBoolean accepts a default. The other getters always fall back to their zero value.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean = sp?.getBoolean(key, default) ?: default
    fun putBoolean(key: String, value: Boolean) = sp?.edit()?.putBoolean(key, value)?.apply()
    fun getInt(key: String): Int = sp?.getInt(key, 0) ?: 0
    fun putInt(key: String, value: Int) = sp?.edit()?.putInt(key, value)?.apply()
    fun getLong(key: String): Long = sp?.getLong(key, 0L) ?: 0L
    fun putLong(key: String, value: Long) = sp?.edit()?.putLong(key, value)?.apply()
    /**
     * After removal, reads of the key return the default again.
     */
    fun remove(key: String) = sp?.edit()?.remove(key)?.apply()
}
