/*
 * Exercises app start-up with Robolectric against the in-process backend: the splash and its
 * agreement dialog, the preference picker, the main screen's tabs and home popups, and the push
 * binding. Each test builds its activities itself and follows the intents they fire through next.
 * next waits for a started activity and then pops it, so each intent is consumed exactly once.
 * setUp resets the backend and the process-wide login fields in Constant, so no test inherits
 * another test's uid, token or prefetched drama.
 */
package com.telmelio.duanjuapp.homepage

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import cn.jpush.android.api.JPushInterface
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.coins.CashTestUser
import com.telmelio.duanjuapp.coins.CoinsFragment
import com.telmelio.duanjuapp.coins.inviteuser.HomeInviteCodeDialog
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashActivity
import com.telmelio.duanjuapp.login.LoginTest
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.teenager.TeenagerTipDialog
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.NewVersionDialog
import com.telmelio.duanjuapp.widget.SplashXieyiDialog
import org.greenrobot.eventbus.EventBus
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
import stubs.server.BackendServer
import kotlinx.coroutines.runBlocking
import java.time.Duration
import java.util.UUID

/** The splash with its agreement, the first-run preference picker and the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.backend()
        // Constant fields are statics that outlive a single test, so they are cleared here rather
        // than trusted to start empty.
        Constant.uid = ""
        Constant.token = ""
        Constant.preFirstDramaData = null
        // Robolectric leaves ANDROID_ID unset, so each test gets a random one and a distinct
        // device identity.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
    }

    private fun next(activity: Activity): Intent {
        // Peeking first means the wait does not consume the intent. nextStartedActivity then pops
        // it, so the next call sees the following start.
        TestApp.waitUntil("the screen after ${activity.javaClass.simpleName}") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun agreementDialog(): SplashXieyiDialog {
        // The dialog appears after start-up work has run, so the test waits for it before the
        // cast. The cast fails if any other dialog is the latest one.
        TestApp.waitUntil("the agreement dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as SplashXieyiDialog
    }

    @Test
    fun freshInstallAgreesPicksPreferencesAndLandsOnMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val rootViews = splash.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The child count is taken before agreeing, so the later check can see that exactly one
        // view was added to the splash layout.
        val before = rootViews.childCount
        agreementDialog().binding.confirmTv.performClick()
        val picker = next(splash)
        // The base config's ad switch is on: the splash ad of the backend's splash position showed
        // first.
        assertEquals(BackendServer.data.ads.single { it.adPosition == "splashScreen" }.id, splash.adId)
        assertEquals(before + 1, rootViews.childCount)
        assertEquals(InitPanHaoActivity::class.java.name, picker.component!!.className)
        assertTrue(SharedPreferencesHelper(app).getBoolean("IS_AGREE_XIEYI"))
        // The uid comes from the visitor registration made after agreeing, and it must already
        // exist as a backend user.
        val uid = Constant.uid
        assertTrue(BackendServer.state.users.containsKey(uid))
        // The first home drama is fetched ahead of the main screen. The wait ends only once it
        // carries a non-empty play URL.
        TestApp.waitUntil("the home drama prefetch") { Constant.preFirstDramaData?.episodeInfo?.m3u8PlayUrl?.isNotEmpty() == true }

        val pick = Robolectric.buildActivity(InitPanHaoActivity::class.java, picker).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 is picked so that its id can be looked up as categories[1]. This assumes the
        // picker lists categories in backend order.
        TestApp.waitUntil("the categories") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.textView).performClick()
        pick.findViewById<View>(R.id.confirmTv).performClick()
        assertEquals(MainActivity::class.java.name, next(pick).component!!.className)
        val categoryId = BackendServer.data.categories[1].id
        assertTrue(BackendServer.state.users[uid]!!.preference!!.contains(categoryId))
        assertTrue(SharedPreferencesHelper(app).getBoolean("IS_INIT_LIKE"))
    }

    @Test
    fun returningUserLandsOnMainWithUpgradeDialogTabsAndBackTwiceToExit() {
        SharedPreferencesHelper(app).apply {
            // These three flags mark the agreement as accepted, the first entry as done and the
            // preferences as picked, so the splash goes straight to the main screen.
            putBoolean("IS_AGREE_XIEYI", true); putBoolean("IS_FIRST_ENTER", false); putBoolean("IS_INIT_LIKE", true)
        }
        val version = BackendServer.data.version
        // Raising the backend version code to 2 is what brings up the upgrade dialog. Switching
        // the ad switch off removes the splash ad.
        version.addProperty("code", 2)
        val config = BackendServer.data.config[0]
        config.addProperty("adSwitchStatue", 0)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val main = next(splash)
            assertEquals("", splash.adId) // the ad switch is off: no splash ad
            assertEquals(MainActivity::class.java.name, main.component!!.className)
            val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
            TestApp.waitUntil("the upgrade dialog") { ShadowDialog.getLatestDialog() is NewVersionDialog }
            ShadowDialog.getLatestDialog().dismiss()
            // mapOf keeps insertion order, so the tabs are clicked from player to mine in this
            // order.
            val tabs = mapOf(R.id.buttonPlayer to "playerShowFragment", R.id.buttonSquare to "squareFragment",
                R.id.buttonCoins to "coinsFragment", R.id.buttonCollect to "collectFragment", R.id.buttonMine to "mineFragment")
            val fragments = activity.supportFragmentManager
            // shows waits for the target tab, then requires every other tab's fragment to be
            // hidden. A fragment that was never added counts as hidden through the elvis default.
            fun shows(tag: String) {
                TestApp.waitUntil("$tag shown") { fragments.findFragmentByTag(tag)?.isVisible == true }
                tabs.values.filter { it != tag }.forEach { assertFalse(fragments.findFragmentByTag(it)?.isVisible ?: false) }
            }
            for ((button, tag) in tabs) {
                activity.findViewById<View>(button).performClick()
                shows(tag)
            }
            // the mine tab's 去广场 opens the square, the coins centre's 去看剧 the player feed
            fragments.findFragmentByTag("mineFragment")!!.requireView().findViewById<View>(R.id.toSquareTv).performClick()
            shows("squareFragment")
            (fragments.findFragmentByTag("coinsFragment") as CoinsFragment).goToWatchDrama()
            shows("playerShowFragment")
            // another screen's event leaves the tab as it is; a confirmed VIP switches to the
            // square
            EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLLING))
            // Idling a full second gives any handler of the event time to run, so the unchanged
            // tab is not checked too early.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shows("playerShowFragment")
            EventBus.getDefault().post(EventBusNotifyEvent(Constant.SWITCH_TO_SQUARE))
            shows("squareFragment")
            val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            // Two back presses in a row: the first leaves the activity open and the second
            // finishes it.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            assertFalse(activity.isFinishing)
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            assertTrue(activity.isFinishing)
        } finally {
            // The version, the ad switch and Constant.adSwitchStatue are put back even on failure.
            // The backend data is shared, and the splash copies the switch into Constant.
            version.addProperty("code", 1)
            config.addProperty("adSwitchStatue", 1); Constant.adSwitchStatue = 1
        }
    }

    @Test
    fun mainScreenBindsThePushRegistrationIdAtTheBackend() {
        // A fresh oaId is set before the main screen starts.
        Constant.oaId = UUID.randomUUID().toString()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val pushId = JPushInterface.getRegistrationID(app)
        // Constant.uid is read inside the lambda, so the uid set later by the main screen's
        // visitor call is the one checked.
        TestApp.waitUntil("the push binding") { BackendServer.state.users[Constant.uid]?.pushId == pushId }
    }

    @Test
    fun aCopiedInviteCodeOpensItsTaskFromTheHomePopupBesideTheTeenagerTip() {
        CashTestUser.login()
        // The invite code belongs to the logged-in cash user. Clearing the cache and token
        // afterwards makes the main screen start logged out.
        val code = runBlocking { CashTestUser.api.getInviteTaskInfo("i1", Constant.uid) }.result.inviteCode
        UserInfoCache.clear(app)
        Constant.token = ""
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Exactly two dialogs must be showing: the teenager tip and the invite popup raised by the
        // copied code.
        TestApp.waitUntil("the home popups") { ShadowDialog.getShownDialogs().count { it.isShowing } == 2 }
        assertTrue(ShadowDialog.getShownDialogs().any { it is TeenagerTipDialog })
        val popup = ShadowDialog.getShownDialogs().filterIsInstance<HomeInviteCodeDialog>().single()
        // the invited friend logs in by code from the popup, and the invite page opens after it
        LoginTest.codeLoginAskedBy { popup.binding.confirmTv.performClick(); main }
        val page = next(main)
        assertEquals(InviteUserCashActivity::class.java.name, page.component!!.className)
        // The invite page receives the copied code as its inviteCode extra.
        assertEquals(code, page.getStringExtra("inviteCode"))
        clipboard.clearPrimaryClip()
    }

    @Test
    fun refusingTheAgreementClosesTheSplashAndSavesNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreementDialog().binding.cancelTv.performClick()
        assertTrue(splash.isFinishing)
        // Refusing starts no other screen. The uid stays as the empty string set in setUp, so no
        // visitor was registered.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(SharedPreferencesHelper(app).getBoolean("IS_AGREE_XIEYI"))
        assertEquals("", Constant.uid)
    }
}
