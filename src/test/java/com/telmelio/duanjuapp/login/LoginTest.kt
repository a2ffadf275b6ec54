/*
 * Covers login: SMS code on the full screen and on the half-screen dialog, one-tap login whose
 * device number the tests set through the shanyan.phone system property, and the
 * com.eldetor.dialog dialog. Screens are driven by clicks, and their results are read from
 * Robolectric shadows. Codes are read back through BackendServer.smsCodeSentTo, so setUp resets
 * the backend and each instance draws a random phone. The companion's codeDialog and
 * codeLoginAskedBy are also used from StartTest to finish a login that another screen asks for.
 */
package com.telmelio.duanjuapp.login

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.eldetor.dialog.style
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.homepage.SplashActivity
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.MineFragment
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import kotlin.random.Random

/** SMS-code login, one-tap login through the Shanyan stand-in, and the com.eldetor.dialog dialog. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 139 followed by a random 8-digit number gives 11 digits, for example 13912345678. The range
     * keeps the number at exactly eight digits.
     */
    private val phone = "139" + Random.nextInt(10_000_000, 100_000_000)

    @Before
    fun setUp() {
        TestApp.backend()
        Constant.uid = ""
        Constant.token = ""
    }

    /** The latest toast's text, a plain one or MyToast's. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** The SMS-code screen as the mine tab opens it, with [phone] and the agreement ticked. */
    private fun codeScreen(phone: String) = Robolectric.buildActivity(VerifyCodeLoginActivity::class.java,
        Intent(app, VerifyCodeLoginActivity::class.java).putExtra("fromPage", "个人中心")).setup().get().apply {
        findViewById<EditText>(R.id.phoneEdit).setText(phone)
        findViewById<View>(R.id.agreeIv).performClick()
    }

    private fun VerifyCodeLoginActivity.login(code: String) {
        findViewById<EditText>(R.id.codeEdit).setText(code)
        findViewById<View>(R.id.loginTv).performClick()
    }

    private fun mineTab(): MineFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return MineFragment.newInstance().also {
            // commitNow attaches the fragment synchronously, so its view exists when mineTab
            // returns.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    private fun MineFragment.shows(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun smsCodeLoginShowsTheUserOnTheMineTabAlsoAfterARestart() {
        val screen = codeScreen(phone)
        screen.findViewById<View>(R.id.getCodeTv).performClick()
        TestApp.waitUntil("the SMS code") { BackendServer.smsCodeSentTo(phone) != null }
        val getCode = screen.findViewById<TextView>(R.id.getCodeTv)
        // The button counts down and stays disabled while it does, which shows the send was
        // accepted.
        TestApp.waitUntil("the countdown") { getCode.text.endsWith("秒后重新发送") && !getCode.isEnabled }
        screen.login(BackendServer.smsCodeSentTo(phone)!!)
        TestApp.waitUntil("the login") { screen.isFinishing }
        assertEquals(1100, shadowOf(screen).resultCode)

        val mine = mineTab()
        TestApp.waitUntil("the user on the mine tab") { mine.shows(R.id.idTv) == "UID:${Constant.uid}" }
        // The name is the phone masked to its first three and last four digits, for example
        // 13912345678 becomes 139****5678.
        assertEquals(phone.take(3) + "****" + phone.takeLast(4), mine.shows(R.id.nameTv))
        assertEquals(phone, BackendServer.state.users[Constant.uid]!!.mobile)

        // A restart: memory is gone; the splash reads the token and the cached user back, the main
        // screen makes its visitor call and then binds the push id to the uid that call gave
        // (IS_SET_ALIAS marks the bind).
        val uid = Constant.uid
        // Clearing uid and token removes in-memory login state, so only what was persisted can
        // restore the user.
        Constant.uid = ""
        Constant.token = ""
        SharedPreferencesHelper(app).apply {
            putBoolean("IS_AGREE_XIEYI", true); putBoolean("IS_FIRST_ENTER", false); putBoolean("IS_INIT_LIKE", true)
            remove("IS_SET_ALIAS")
        }
        // Deriving the id from the phone gives the restarted app a fixed device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-$phone")  // unset under Robolectric
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitUntil("the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        TestApp.waitUntil("the push binding after the visitor call") { SharedPreferencesHelper(app).getBoolean("IS_SET_ALIAS") }
        main.findViewById<View>(R.id.buttonMine).performClick()
        TestApp.waitUntil("the mine tab") { main.supportFragmentManager.findFragmentByTag("mineFragment")?.isVisible == true }
        val tab = main.supportFragmentManager.findFragmentByTag("mineFragment") as MineFragment
        // The uid from before the restart must come back, not the new uid of a visitor.
        TestApp.waitUntil("the user after the restart") { tab.shows(R.id.idTv) == "UID:$uid" }
        assertEquals(phone.take(3) + "****" + phone.takeLast(4), tab.shows(R.id.nameTv))
    }

    @Test
    fun aCodeLoginAskedForByTheHomePreLoginGoesOnToTheVipOffer() {
        // This value is set for this test only and is reset to 0 in finally, because Constant
        // outlives the test.
        Constant.preHomeLoginType = 2
        try {
            val main = codeLoginAskedBy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
            TestApp.waitUntil("the VIP offer") { shadowOf(main).nextStartedActivity?.component?.className == OpenVipActivity::class.java.name }
        } finally {
            Constant.preHomeLoginType = 0
        }
    }

    @Test
    fun wrongCodeIsRefusedAndNobodyIsLoggedIn() {
        val screen = codeDialog(Intent(app, VerifyCodeLoginDialogActivity::class.java).putExtra("fromPage", "福利中心"), phone)
        TestApp.waitUntil("the SMS code") { BackendServer.smsCodeSentTo(phone) != null }
        // Adding one modulo 1,000,000 and padding to six digits always gives a different six-digit
        // code. For example 999999 becomes 000000, and 001234 becomes 001235.
        val wrong = ((BackendServer.smsCodeSentTo(phone)!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        screen.findViewById<EditText>(R.id.edt_verify_code).setText(wrong)
        screen.findViewById<View>(R.id.tv_verify_code_login).performClick()
        TestApp.waitUntil("the refusal") { toast() == "验证码错误或已过期" }
        // A refused code leaves the dialog open and stores neither a cached user nor a token.
        assertFalse(screen.isFinishing)
        assertNull(UserInfoCache.getCache(app))
        assertEquals("", Constant.token)
    }

    @Test
    fun malformedPhoneGetsNoCodeAndNoLogin() {
        val screen = codeScreen("12812345678")
        // A 128 prefix is rejected locally: the get-code button stays disabled, a login tap only
        // raises the toast, and no SMS reaches the backend.
        assertFalse(screen.findViewById<View>(R.id.getCodeTv).isEnabled)
        screen.login("123456")
        assertEquals("请输入正确的手机号", toast())
        assertFalse(screen.isFinishing)
        assertNull(BackendServer.smsCodeSentTo("12812345678"))
    }

    @Test
    fun oneTapLoginAfterTheAgreementLogsTheDeviceNumberIn() {
        System.setProperty("shanyan.phone", phone)
        try {
            val mine = mineTab()
            mine.requireView().findViewById<View>(R.id.loginTv).performClick()
            // Idling runs the work posted by the login click before the auth page's button is
            // pressed.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The auth page's login button, tapped with the agreement box unticked.
            OneKeyLoginManager.getInstance().performLoginClick()
            // Pressing login with the box unticked opens the agreement screen. Confirming there
            // carries the login through to the mine tab.
            TestApp.waitUntil("the agreement screen") { shadowOf(mine.requireActivity()).peekNextStartedActivity() != null }
            val agreement = shadowOf(mine.requireActivity()).nextStartedActivity
            assertEquals(LoginXieyiDialogActivity::class.java.name, agreement.component!!.className)
            Robolectric.buildActivity(LoginXieyiDialogActivity::class.java, agreement).setup().get()
                .findViewById<View>(R.id.confirmTv).performClick()

            TestApp.waitUntil("the user on the mine tab") { mine.shows(R.id.idTv) == "UID:${Constant.uid}" }
            assertEquals(phone, UserInfoCache.getCache(app)!!.mobile)
            assertEquals(2, BackendServer.state.users[Constant.uid]!!.loginType)
        } finally {
            // The property is cleared even on failure, so later tests do not see a device number.
            System.clearProperty("shanyan.phone")
        }
    }

    companion object {
        /**
         * The half-screen code login, opened by [intent], with [phone] and the agreement ticked and
         * its code asked for. Not made visible: its global layout listener sets new layout params on
         * every layout, which Robolectric's idle loop never gets out of.
         */
        fun codeDialog(intent: Intent, phone: String): VerifyCodeLoginDialogActivity =
            Robolectric.buildActivity(VerifyCodeLoginDialogActivity::class.java, intent).create().start().resume().get().apply {
                findViewById<EditText>(R.id.edt_phone).setText(phone)
                findViewById<View>(R.id.iv_agree).performClick()
                findViewById<View>(R.id.tv_get_verify_code).performClick()
            }

        /**
         * On a device without a number the one-key page can't open, so the screen that [ask] leaves
         * asks for the code login: a fresh phone logs in there and its result goes back to it.
         */
        fun codeLoginAskedBy(ask: () -> Activity): Activity {
            // An empty number keeps the one-key page from opening. finally clears the property
            // even when ask or the wait throws, and host is declared before the try so it is
            // definitely assigned afterwards.
            System.setProperty("shanyan.phone", "")
            val host: Activity
            try {
                host = ask()
                TestApp.waitUntil("the code login") { shadowOf(host).peekNextStartedActivityForResult() != null }
            } finally {
                System.clearProperty("shanyan.phone")
            }
            val asked = shadowOf(host).nextStartedActivityForResult
            // The single start is queued both as started-for-result and as started. Popping the
            // plain entry too keeps a later next from reading it as the host's next screen.
            shadowOf(host).nextStartedActivity
            assertEquals(VerifyCodeLoginDialogActivity::class.java.name, asked.intent.component!!.className)
            // Every call logs in a new phone, so repeated use never collides with an existing
            // user.
            val phone = "139" + Random.nextInt(10_000_000, 100_000_000)
            val screen = codeDialog(asked.intent, phone)
            TestApp.waitUntil("the SMS code") { BackendServer.smsCodeSentTo(phone) != null }
            screen.findViewById<EditText>(R.id.edt_verify_code).setText(BackendServer.smsCodeSentTo(phone))
            screen.findViewById<View>(R.id.tv_verify_code_login).performClick()
            TestApp.waitUntil("the login") { screen.isFinishing }
            // The dialog's result code and intent go back to the host as its activity result,
            // which is what lets the host continue, for example to the VIP offer or the invite
            // page.
            shadowOf(host).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            return host
        }
    }

    @Test
    fun theDialogOpensAndStaysAwayOnceTheSwitchIsOn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        style.show(host)
        TestApp.waitUntil("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's custom area is walked level by level: each step takes the children of the
        // previous level's view groups. ifEmpty returns null on a level with no children, which
        // ends the sequence.
        val views = generateSequence(listOf(dialog.findViewById<View>(android.R.id.custom))) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null }
        }.flatten().toList()
        views.filterIsInstance<Switch>().single().performClick()
        // Switch is a Button subclass, so it is filtered out to reach the first real button.
        views.filterIsInstance<Button>().filter { it !is Switch }.first().performClick()
        TestApp.waitUntil("the dialog closed") { !dialog.isShowing }

        style.show(host)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The second show creates no new dialog, so the latest dialog is still the one that was
        // closed.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }
}
