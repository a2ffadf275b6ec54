/*
 * Robolectric tests of teenager mode against the backend. setUp makes a visitor with a fresh oaId,
 * which is also written to ANDROID_ID. next waits for the next started intent and consumes it.
 * enter fills a verification code box by box and taps confirm. at sets the default time zone so
 * the local hour is the one the test needs. The tests check turning the mode on with a password,
 * including the routing on relaunch. They check leaving the mode at night with the right password
 * after a wrong one is refused, and the daytime limit tip after 40 minutes.
 */
package com.telmelio.duanjuapp.teenager

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.homepage.SplashActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.verification.VerificationCodeView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import java.util.TimeZone
import java.util.UUID

/** Teenager mode on with a password, off with the same password, and its daily time limit. */
@RunWith(RobolectricTestRunner::class)
class TeenagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sp get() = SharedPreferencesHelper(app)

    @Before
    fun setUp() {
        TestApp.backend()
        Constant.token = ""
        Constant.oaId = UUID.randomUUID().toString()
        // ANDROID_ID gets the same fresh value, so each test's device identity is new.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, Constant.oaId)
        Constant.uid = runBlocking { RetrofitClient.getInstance().apiService.userVisitor(ApiService.VisitorBody("1.0.0")) }.message
    }

    private fun next(activity: Activity): Intent {
        // Peeking first means the intent consumed is the one the wait saw.
        TestApp.waitUntil("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * This reads only the app's own toast layout and gives null for a plain toast.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()

    private fun enter(activity: Activity, code: String) {
        val boxes = activity.findViewById<VerificationCodeView>(R.id.verificationCodeView)
        // Each character goes into the box at its index, so a code longer than the number of boxes
        // makes getChildAt return null and the cast throw.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        activity.findViewById<View>(R.id.confirmTv).performClick()
    }

    @Test
    fun turningItOnWithAPasswordOpensTheTeenagerScreenAlsoOnRelaunch() {
        val open = Robolectric.buildActivity(OpenTeenagerActivity::class.java).setup().get()
        open.findViewById<View>(R.id.agreeIv).performClick()
        open.findViewById<View>(R.id.openTeenagerTv).performClick()
        val set = Robolectric.buildActivity(SetTeenagerPwdActivity::class.java, next(open)).setup().get()
        enter(set, "1234")
        // The code is entered twice, once to set it and once to confirm it.
        enter(set, "1234")
        val main = next(set)
        assertEquals(TeenagerMainActivity::class.java.name, main.component!!.className)
        val user = BackendServer.state.users[Constant.uid]!!
        assertEquals("1234", user.teenPassword)
        assertTrue(user.teenOn)
        // IS_TEENAGER is asserted only after the teenager screen has been built from that intent.
        Robolectric.buildActivity(TeenagerMainActivity::class.java, main).setup()
        assertTrue(sp.getBoolean("IS_TEENAGER"))

        // These prefs skip the splash's agreement and first-launch steps so it routes straight on.
        sp.putBoolean("IS_AGREE_XIEYI", true); sp.putBoolean("IS_FIRST_ENTER", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(TeenagerMainActivity::class.java.name, next(splash).component!!.className)
    }

    /** Runs [block] with the local clock at [hour] o'clock. */
    private fun at(hour: Int, block: () -> Unit) {
        val saved = TimeZone.getDefault()
        val utcHour = java.time.LocalTime.now(java.time.ZoneOffset.UTC).hour
        // The offset is the wanted hour minus the UTC hour, brought into -12 to +11. For hour 23
        // at 10 UTC, (23 - 10 + 36) % 24 - 12 = -11, so "GMT-11" gives 23:xx. For hour 12 at 10
        // UTC the result is "GMT+2". The minutes keep UTC's, and the local date may differ from
        // UTC's.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (hour - utcHour + 36) % 24 - 12)))
        try {
            block()
        } finally {
            // The saved zone is restored in finally so no other test runs in the shifted zone.
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun leavingAtNightTakesTheSamePasswordAndRefusesAWrongOne() = at(23) {
        // The password is stored through the API before the screen opens, so no setup screens are
        // needed.
        runBlocking { RetrofitClient.getInstance().apiService.teenagerSavePwd(ApiService.TeenagerPwdBody(Constant.uid, "1234", 1)) }
        sp.putBoolean("IS_TEENAGER", true)
        val teen = Robolectric.buildActivity(TeenagerMainActivity::class.java).setup().get()
        // At 23 o'clock the teenager screen shows a dialog as soon as it opens.
        TestApp.waitUntil("the night tip") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTv).performClick()   // 退出青少年模式
        val set = Robolectric.buildActivity(SetTeenagerPwdActivity::class.java, next(teen)).setup().get()
        enter(set, "4321")
        TestApp.waitUntil("the refusal") { toast() == "密码输入错误，请重新输入" }
        assertTrue(sp.getBoolean("IS_TEENAGER"))
        // A wrong code keeps the mode on and the password screen open.
        assertFalse(set.isFinishing)
        enter(set, "1234")
        assertEquals(MainActivity::class.java.name, next(set).component!!.className)
        assertFalse(sp.getBoolean("IS_TEENAGER"))
        assertFalse(BackendServer.state.users[Constant.uid]!!.teenOn)
        // Leaving the mode turns teenOn off at the backend but keeps the password.
        assertEquals("1234", BackendServer.state.users[Constant.uid]!!.teenPassword)
    }

    @Test
    fun fortyMinutesOfDaytimeUseShowTheLimitTip() = at(12) {
        // The minute count is kept under a key for the current date, so only today's count is set
        // to 40 here.
        val key = OverTimeUtil.PREF_KEY_PREFIX + OverTimeUtil.getCurrentDate()
        sp.putInt(key, 40)
        Robolectric.buildActivity(TeenagerMainActivity::class.java).setup()
        TestApp.waitUntil("the limit tip") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("防沉迷提示", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleTv).text)
        assertEquals(40, sp.getInt(key))   // opening the screen counts no minute
    }
}
