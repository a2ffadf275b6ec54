package com.telmelio.duanjuapp.coins.addWidget

import android.appwidget.AppWidgetManager
import android.view.View
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.coins.CoinsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 17: the home-screen widget the launcher places gets its view from CoinWidget; a tap opens the coins screen. */
@RunWith(RobolectricTestRunner::class)
class CoinWidgetTest {
    @Test
    fun tappingThePlacedWidgetOpensTheCoinsScreen() {
        TestApp.backend()
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(CoinWidget::class.java, R.layout.new_app_widget)
        widgets.getViewFor(id).findViewById<View>(R.id.layout).performClick()
        TestApp.waitUntil("the coins screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(CoinsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
