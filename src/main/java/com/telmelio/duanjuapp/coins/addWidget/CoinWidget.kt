/*
 * Builds each home-screen widget's remote view and routes its taps. onUpdate renders every widget
 * id through updateAppWidget. The click PendingIntent that updateAppWidget sets broadcasts back to
 * CoinWidget, and onReceive turns that action into a CoinsActivity launch.
 */
package com.telmelio.duanjuapp.coins.addWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.CoinsActivity

/**
 * 赚金币桌面组件: every widget gets its view from updateAppWidget; a tap comes back here as
 * "open_activity" and opens the coins screen.
 */
class CoinWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so the provider's standard dispatch, which reaches onUpdate, still
        // happens for system broadcasts.
        super.onReceive(context, intent)
        if ("open_activity" == intent.action) {
            // A receiver context has no task, so the activity needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(
                Intent(context, CoinsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val views = RemoteViews(context.packageName, R.layout.new_app_widget)
    val intent = Intent(context, CoinWidget::class.java)
    intent.setAction("open_activity")
    // The widget id is the request code, which keeps one distinct PendingIntent per widget, so
    // widgets 5 and 7 do not overwrite each other.
    val pi = PendingIntent.getBroadcast(
        context,
        appWidgetId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
    views.setOnClickPendingIntent(R.id.layout, pi)
    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
