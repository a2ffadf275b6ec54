/*
 * Saves a string to an app-private file named by the caller, and reads it back, using
 * Context.openFileOutput and openFileInput. Both functions are private to the object and catch
 * every exception, logging it instead of throwing.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object FileCache {

    /**
     *
     * 缓存数据
     */
    private fun cacheData(context: Context, jsonStr: String, fileName: String) {
        // 缓存数据到本地文件
        var outputStream: FileOutputStream? = null
        var outputStreamWriter: OutputStreamWriter? = null
        try {
            // MODE_PRIVATE replaces any existing file with this name rather than appending to it.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            outputStreamWriter = OutputStreamWriter(outputStream)
            outputStreamWriter.write(jsonStr)
            outputStreamWriter.flush()
            Log.e("TAG", "cacheData: 缓存数据结束")
        } catch (e: Exception) {
            Log.e("TAG", "cacheData e: " + e.message)
        } finally {
            try {
                outputStream?.close()
                outputStreamWriter?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取数据
     */
    private fun readData(context: Context, fileName: String): String {
        var inputStream: FileInputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        return try {
            inputStream = context.openFileInput(fileName)
            inputStreamReader = InputStreamReader(inputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            stringBuilder.toString()
        } catch (e: Exception) {
            // A missing file or a read error yields an empty string, the same result as an empty
            // file.
            Log.e("TAG", "readData: " + e.message)
            ""
        } finally {
            // 关闭流
            try {
                // Each close has its own try, so a failure closing one stream still lets the
                // others close.
                inputStreamReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
