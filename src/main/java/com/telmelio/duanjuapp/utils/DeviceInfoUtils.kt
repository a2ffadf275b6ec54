/*
 * Reads device identity values from android.os.Build and system settings. getDeviceInfo logs
 * sixteen fields under the tag "DeviceInfo" but returns only brand and model joined by a hyphen,
 * so the other reads serve only the log output. getAndroidId returns the Settings.Secure
 * ANDROID_ID string. Both methods use the Context only for its ContentResolver and keep no state,
 * so they can be called in any order.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

object DeviceInfoUtils {
    fun getDeviceInfo(context: Context): String {

        // 输出设备型号
        val deviceModel = Build.MODEL
        Log.d("DeviceInfo", "Device Model: $deviceModel")

        // 获取设备名称
        val deviceName = Settings.Global.getString(context.getContentResolver(), "device_name")
        Log.d("DeviceInfo", "Device Name: $deviceName")


        // 获取操作系统版本
        val osVersion = Build.VERSION.RELEASE
        Log.d("DeviceInfo", "System Version: $osVersion")

        // 获取系统版本号
        val osSDKVersion = Build.VERSION.SDK_INT
        Log.d("DeviceInfo", "SDK Version: $osSDKVersion")

        // 获取制造商
        val manufacturer = Build.MANUFACTURER
        Log.d("DeviceInfo", "Manufacturer: $manufacturer")

        // 获取品牌
        val brand = Build.BRAND
        Log.d("DeviceInfo", "Brand: $brand")

        // 获取设备序列号
        val serialNumber = Build.SERIAL
        Log.d("DeviceInfo", "Serial Number: $serialNumber")

        // 硬件信息
        val hardware = Build.HARDWARE
        Log.d("DeviceInfo", "Hardware: $hardware")

        // 获取主机名
        val host = Build.HOST
        Log.d("DeviceInfo", "Host: $host")

        // 获取用户名
        val user = Build.USER
        Log.d("DeviceInfo", "User: $user")

        // 获取构建时间
        val buildTime = Build.TIME
        Log.d("DeviceInfo", "Build Time: $buildTime")

        // 获取操作系统版本号（对应系统版本号）
        val buildDisplay = Build.DISPLAY
        Log.d("DeviceInfo", "Build Display: $buildDisplay")

        // 获取构建版本ID（操作系统版本号）
        val buildId = Build.ID
        Log.d("DeviceInfo", "Build ID: $buildId")

        // 获取操作系统的构建指纹
        val buildFingerprint = Build.FINGERPRINT
        Log.d("DeviceInfo", "Build Fingerprint: $buildFingerprint")

        // 获取CPU架构信息
        val cpuAbi = Build.CPU_ABI
        Log.d("DeviceInfo", "CPU ABI: $cpuAbi")

        // 获取CPU的附加信息
        val cpuAbi2 = Build.CPU_ABI2
        Log.d("DeviceInfo", "CPU ABI2: $cpuAbi2")
        // Example: brand "B" and model "M" yield "B-M".
        return "$brand-$deviceModel"
    }

    fun getAndroidId(context: Context): String {
        // If the lookup returns null, the !! throws NullPointerException instead of returning a
        // value.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    }
}
