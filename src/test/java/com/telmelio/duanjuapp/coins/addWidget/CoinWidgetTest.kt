/*
 * Imitates a cold start. It logs in, seeds 150 coins, saves the token in preferences, empties the
 * in-memory login and reruns the application's onCreate. It then places the widget through
 * Robolectric's AppWidgetManager shadow and clicks its root view. The activity intent started by
 * that click is replayed into CoinsActivity, which must show the balance and tasks using only the
 * saved token.
 */
package com.telmelio.duanjuapp.coins.addWidget

import android.appwidget.AppWidgetManager
import android.view.View
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.coins.CashTestUser
import com.telmelio.duanjuapp.coins.CoinsActivity
import com.telmelio.duanjuapp.coins.CoinsFragment
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widget the launcher places gets its view from CoinWidget; a tap opens the coins screen. */
@RunWith(RobolectricTestRunner::class)
class CoinWidgetTest {
    @Test
    fun tappingThePlacedWidgetInAFreshProcessOpensTheUsersCoins() {
        val uid = CashTestUser.login()
        runBlocking { CashTestUser.api.taskSubmit(ApiService.TaskSubmitBody(uid, "t4", "", 150)) }
        val app = RuntimeEnvironment.getApplication()
        // Saved before memory is emptied, so the restarted application can find the user only in
        // preferences.
        SharedPreferencesHelper(app).putString("TOKEN", Constant.token)   // as a login stores it
        // a fresh process: nothing in memory, the application starts again
        Constant.token = ""
        Constant.uid = ""
        // Runs the application's startup again on the same object while Constant is empty.
        app.onCreate()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // CoinWidget supplies the view for new_app_widget, and its layout view is clicked.
        val id = widgets.createWidget(CoinWidget::class.java, R.layout.new_app_widget)
        widgets.getViewFor(id).findViewById<View>(R.id.layout).performClick()
        // Polls until an activity start is recorded, since the click may start it later.
        TestApp.waitUntil("the coins screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CoinsActivity::class.java.name, intent.component!!.className)
        // The captured intent is passed in unchanged, so any extras the widget set reach the
        // screen.
        val screen = Robolectric.buildActivity(CoinsActivity::class.java, intent).setup()
        val f = screen.get().supportFragmentManager.fragments.first() as CoinsFragment
        TestApp.waitUntil("the user's balance and tasks") { f.binding.textCoinCount.text == "150" && !f.coinTaskList.isNullOrEmpty() }
        // Ends the activity here, since this test has no @After.
        screen.pause().stop().destroy()
    }
}
