/*
 * Adds up file sizes under the internal cache folder and, when present, the external one, and
 * formats the total for display. Clearing deletes the contents of each folder but keeps the
 * folders themselves.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.text.format.Formatter
import android.widget.TextView
import java.io.File

/** The app's cache folders (internal and external), as the settings screen shows and clears them. */
class AppCacheUtil {
    /**
     * Example: 1,500,000 bytes is formatted by Formatter.formatFileSize as about 1.5 MB.
     */
    fun getCacheSize(context: Context): String =
        Formatter.formatFileSize(context, cacheDirs(context).sumOf { size(it) })

    /** Empties the cache folders and shows the size left in textView. */
    fun clearAppCache(context: Context, textView: TextView) {
        // listFiles returns null for an unreadable folder, which is then skipped. Files that fail
        // to delete still count in the size shown afterwards.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        textView.text = getCacheSize(context)
    }

    /**
     * externalCacheDir is null when external storage is unavailable, so listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun size(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
