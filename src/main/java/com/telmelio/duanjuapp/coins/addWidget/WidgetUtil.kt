/*
 * Asks the launcher to pin a CoinWidget on Android O and later. It attaches a broadcast
 * PendingIntent that the launcher fires on success, so WidgetPinResultReceiver can react. On older
 * versions nothing happens, and nothing happens either when pinning is unsupported and
 * BIND_APPWIDGET is not granted.
 */
package com.telmelio.duanjuapp.coins.addWidget

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log

fun addWidget(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        //创建一个app插件类
        val appWidgetClass: Class<*> = CoinWidget::class.java
        //获取插件对应类名
        val provider = ComponentName(context, appWidgetClass)
        //获取桌面插件管理类
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)

        //判断从桌面是否支持创建插件
        if (appWidgetManager.isRequestPinAppWidgetSupported ||
            context.checkSelfPermission(Manifest.permission.BIND_APPWIDGET) ==
            PackageManager.PERMISSION_GRANTED) {
            //存放创建插件后返回的消息数据（传递一下参数，在插件创建成功后接收器会受到一个广播，如果想在插件创建好后进一步操作，例如刷新UI，发送广播通知接收器接收，就需要传递这个数据）
            val bundle = Bundle()
            //设置启动Receiver的intent对象
            val pendingIntent = Intent()
            //如果你的项目类名与receiver类不在一个目录下，请设置ComponentName
            pendingIntent.component = ComponentName(context, WidgetPinResultReceiver::class.java)
            //Action用来标识这个广播，在你的广播接收器中，可以根据Action来执行不同的操作
            pendingIntent.action = "add_widget_action"
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one callback across calls;
            // FLAG_IMMUTABLE keeps the launcher from altering the explicit receiver and action.
            val successCallback: PendingIntent = PendingIntent.getBroadcast(
                context, 0, pendingIntent, PendingIntent
                    .FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            //添加插件进桌面，当功能成功实现时会收到回调的广播
            try {
                // The boolean from requestPinAppWidget is only logged; true means the request
                // reached the launcher, not that the widget was added, which arrives through the
                // callback.
                Log.e(
                    "TAG",
                    "createWidgetToDesktop: " + appWidgetManager.requestPinAppWidget(
                        provider, bundle, successCallback
                    )
                )
            } catch (e: IllegalStateException) {
            }
        }
    }
}
