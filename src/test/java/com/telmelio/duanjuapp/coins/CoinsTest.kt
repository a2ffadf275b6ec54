/*
 * Drives the coins centre in CoinsActivity under Robolectric against the stub BackendServer and
 * checks each task's coins against what the backend records. A fresh CashTestUser is logged in
 * before every test, open() builds the activity and waits until the task adapter holds the
 * watch-ad row, and each test then taps views and polls with TestApp.waitUntil until the screen or
 * BackendServer.state agrees. Some checks call the API directly to show that the backend refuses a
 * repeated claim. The live activity controller is kept in screen so close() tears down whichever
 * one is current, including the one a recreate test makes.
 */
package com.telmelio.duanjuapp.coins

import android.Manifest
import android.view.View
import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.coins.CashTestUser.api
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.booking.BookingDialog
import com.telmelio.duanjuapp.coins.dialog.OpenCoinBoxDialog
import com.telmelio.duanjuapp.coins.dialog.WatchAdAgainDialog
import com.telmelio.duanjuapp.coins.eatTime.EatTimeDialog
import com.telmelio.duanjuapp.coins.flipCard.FlipCardDialog
import com.telmelio.duanjuapp.coins.redpacketrain.RedPacketRainDialog
import com.telmelio.duanjuapp.coins.signin.ReSignDialog
import com.telmelio.duanjuapp.coins.signin.SignDialog
import com.telmelio.duanjuapp.coins.watchDrama.WatchDramaFragment
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import stubs.server.Task
import stubs.server.today

/** The coins centre, in CoinsActivity as the widget and push open it. */
@RunWith(RobolectricTestRunner::class)
class CoinsTest {
    private lateinit var uid: String
    /**
     * Nullable so close() does nothing when a test never opened the centre; the recreate test
     * swaps in the new controller so that one is destroyed too.
     */
    private var screen: ActivityController<CoinsActivity>? = null
    /**
     * Read from the backend on every access, so each assertion sees the balance at that moment; it
     * throws if uid has no user there.
     */
    private val coins get() = BackendServer.state.users[uid]!!.coins

    @Before
    fun user() {
        uid = CashTestUser.login()
        Constant.adSwitchStatue = 1  // as the splash sets it from the backend's base config
    }

    /** Ends the screen: the fragment leaves EventBus and stops its countdown timers. */
    @After
    fun close() { screen?.pause()?.stop()?.destroy() }

    /** Opens the centre; the sign-in dialog opens by itself while today is unsigned. */
    private fun open(): CoinsFragment {
        // setup() runs the activity through create, start and resume; the centre is taken to be
        // its first fragment.
        val a = Robolectric.buildActivity(CoinsActivity::class.java).also { screen = it }.setup().get()
        val f = a.supportFragmentManager.fragments.first() as CoinsFragment
        // The watch-ad row's key in coinTaskVHMap is used as the sign that the list has loaded, so
        // row() calls after open() find their holders.
        TestApp.waitUntil("the task list") { f.adapter?.coinTaskVHMap?.get(CoinTaskType.WatchTheAD.value) != null }
        return f
    }

    /**
     * Throws if that task's row has not yet entered coinTaskVHMap.
     */
    private fun row(f: CoinsFragment, t: CoinTaskType) = f.adapter!!.coinTaskVHMap[t.value]!!.binding

    @Test
    fun theCentreShowsTheBackendsTasksAndBalance() {
        // One watch-ad submission of 150 both sets the balance to 150 and counts as one of the ten
        // daily completions, which is why the row later reads 1/10.
        runBlocking { api.taskSubmit(ApiService.TaskSubmitBody(uid, "t4", "", 150)) }
        val f = open()
        TestApp.waitUntil("the balance") { f.binding.textCoinCount.text == "150" }
        // The titles are compared in the order the backend serves them.
        assertEquals(listOf("看小视频领金币", "分享领金币", "吃饭补贴", "看完5部短剧", "金币红包雨", "预约领金币", "每日翻卡"),
            f.coinTaskList!!.map { it.title })
        TestApp.waitUntil("the watch-ad progress") { row(f, CoinTaskType.WatchTheAD).textInfo.text == "每天可点10次，已完成(1/10)" }
    }

    @Test
    fun signingInAddsTodaysCoinsOnceAndTheReminderAndItsVideoAsManyAgain() {
        val f = open()
        TestApp.waitUntil("the sign-in dialog") { f.signDialogs().isNotEmpty() }
        // The same button is tapped three times below; its text shows which step of the sign-in it
        // stands at.
        val sign = f.signDialogs().first().binding.signTv
        sign.performClick()
        // Today's sign-in pays 10, so the balance goes from 0 to 10.
        TestApp.waitUntil("the signed day") { "签到成功" in CashTestUser.toasts() && f.binding.textCoinCount.text == "10" }
        assertEquals(10, coins)
        // The sign task's first log gives the taskId used to submit the same day again directly.
        val log = runBlocking { api.getWelfareTaskDetail(uid, CoinTaskType.SignTask.value) }.result.taskLogList!!.first()
        val again = runBlocking { api.taskSubmit(ApiService.TaskSubmitBody(uid, "t11", log.taskId!!, 10)) }
        // The backend answers 500 to the repeat and the balance stays at 10.
        assertEquals(500 to "该日已签到", again.code to again.message)
        assertEquals(10, coins)

        // turning the reminder on after signing in pays the day's sign-in reward again
        TestApp.waitUntil("the reminder offer") { sign.text == "打开推送提醒再得10金币" }
        // The permission is granted before the second tap, and the test expects that tap to pay
        // the reminder's coins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        sign.performClick()
        TestApp.waitUntil("the reminder's coins") { sign.text == "看小视频再得10金币" && f.binding.textCoinCount.text == "20" }
        assertEquals(20, coins)
        // and the video after it as many again, reported for the sign-in's own ad
        sign.performClick()
        TestApp.waitUntil("the video's coins") { coins == 30 }
        // Exactly one ad reward is counted among keys ending with that suffix, so the video was
        // reported once.
        assertEquals(1, BackendServer.state.users[uid]!!.adRewards.filterKeys { it.endsWith("|a8") }.values.sum())
    }

    @Test
    fun aMissedDayIsMadeUpWithCoins() {
        // 150 coins are seeded so the coin make-up can be paid.
        runBlocking { api.taskSubmit(ApiService.TaskSubmitBody(uid, "t4", "", 150)) }
        // With the start two days back, today is day 3.
        BackendServer.state.users[uid]!!.signStart = today().minusDays(2)   // days 1 and 2 missed
        val f = open()
        TestApp.waitUntil("the sign-in dialog") { f.signDialogs().isNotEmpty() }
        f.signDialogs().first().binding.day2Layout.performClick()
        TestApp.waitUntil("the make-up dialog") { ShadowDialog.getLatestDialog() is ReSignDialog }
        val reSign = ShadowDialog.getLatestDialog() as ReSignDialog
        assertEquals("补签第2天", reSign.binding.signDayTv.text)
        reSign.binding.coinResignTv.performClick()
        // The make-up costs 100 and day 2 pays 20: 150 - 100 + 20 = 70.
        TestApp.waitUntil("day 2 signed") { coins == 150 - 100 + 20 }
        val logs = runBlocking { api.getWelfareTaskDetail(uid, CoinTaskType.SignTask.value) }.result.taskLogList!!
        // Day 1 stays missed, day 2 is made up, and today, day 3, was never signed in the dialog.
        assertEquals(listOf(0, 1, 0), logs.take(3).map { it.status })
    }

    @Test
    fun aSignInOpenToAllSignsAndMakesUpWithTheSameTaps() {
        val task = BackendServer.data.tasks.first { it.id == "t11" }
        // userRange is set through reflection on the backend's shared task data.
        val userRange = Task::class.java.getDeclaredField("userRange").apply { isAccessible = true }
        userRange.setInt(task, 0)
        try {
            BackendServer.state.users[uid]!!.signStart = today().minusDays(1)   // day 1 missed
            val f = open()
            TestApp.waitUntil("the sign-in dialog") { f.signDialogs().isNotEmpty() }
            f.signDialogs().first().binding.signTv.performClick()
            TestApp.waitUntil("the signed day") { "签到成功" in CashTestUser.toasts() }
            f.signDialogs().first().binding.day1Layout.performClick()
            TestApp.waitUntil("the make-up dialog") { ShadowDialog.getLatestDialog() is ReSignDialog }
        } finally {
            // Restored in finally so later tests see the task as before, even when a wait above
            // times out.
            userRange.setInt(task, 1)
        }
    }

    /**
     * The sign dialog sits two levels down, in the child manager of one of the centre's child
     * fragments, so each child's own fragments are searched.
     */
    private fun CoinsFragment.signDialogs() = childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<SignDialog>()

    @Test
    fun watchingTheRewardVideoAddsTheTasksCoins() {
        val f = open()
        row(f, CoinTaskType.WatchTheAD).textToGet.performClick()
        TestApp.waitUntil("the reward") { ShadowDialog.getLatestDialog() is WatchAdAgainDialog }
        // The video's reward falls between 50 and 199.
        assertTrue(coins in 50..199)
        // The balance equals the single WatchTheAD flow, so no other task paid anything.
        assertEquals(coins, BackendServer.state.users[uid]!!.flows.single { it.source == CoinTaskType.WatchTheAD.value }.count)
        TestApp.waitUntil("the progress") { row(f, CoinTaskType.WatchTheAD).textInfo.text == "每天可点10次，已完成(1/10)" }
    }

    @Test
    fun theCoinBoxPaysOnceAndThenCountsDown() {
        val f = open()
        f.binding.boxFloatLayout.performClick()
        TestApp.waitUntil("the box reward") { f.childFragmentManager.fragments.any { it is OpenCoinBoxDialog } }
        val paid = coins
        assertTrue(paid in 20..99)
        TestApp.waitUntil("the countdown") { f.binding.boxTextViw.text.endsWith("后开启") }
        // While the countdown runs the tap pays nothing, and a direct submission is refused with
        // 500, leaving the balance at paid.
        f.binding.boxFloatLayout.performClick()  // ignored while counting down
        val r = runBlocking { api.taskSubmit(ApiService.TaskSubmitBody(uid, "t13", "", 50)) }
        assertEquals(500 to "还没到时间哦", r.code to r.message)
        assertEquals(paid, coins)
    }

    @Test
    fun theCoinRainPaysThePacketsTapped() {
        val f = open()
        TestApp.waitUntil("the rain's task") { f.coinRainGetCoinTaskInfo != null }
        row(f, CoinTaskType.CoinRain).textToGet.performClick()
        TestApp.waitUntil("the rain") { f.childFragmentManager.fragments.any { it is RedPacketRainDialog } }
        val rain = f.childFragmentManager.fragments.first { it is RedPacketRainDialog } as RedPacketRainDialog
        // packets are tapped as they fall until they hold at least the task's 10 coins (each holds 0 to 14)
        val tapped = mutableSetOf<View>()
        var sum = 0
        TestApp.waitUntil("the rain's result", 30_000) {
            val packets = rain.binding.redPaketRainLayout
            for (i in 0 until packets.childCount) {
                val packet = packets.getChildAt(i)
                // Tapping stops once sum reaches 10; for example packets worth 4, 0 and 7 give 11
                // and no more are tapped.
                if (sum < 10 && tapped.add(packet)) {
                    packet.findViewById<View>(R.id.redPacketIv).performClick()
                    sum += packet.findViewById<TextView>(R.id.coinTv).text.toString().toInt()
                }
            }
            rain.binding.resultLayout.visibility == View.VISIBLE
        }
        // The result screen shows the tapped total, e.g. +11.
        assertEquals("+$sum", rain.binding.coinNumTv.text.toString())
        rain.binding.getCoinTv.performClick()
        TestApp.waitUntil("the claim") { "领取成功，获得${sum}金币" in CashTestUser.toasts() }
        assertEquals(sum, coins)
        assertEquals(sum, BackendServer.state.users[uid]!!.flows.single { it.source == CoinTaskType.CoinRain.value }.count)
    }

    @Test
    fun theCentreWithItsTaskDialogsOpenIsRecreatedByTheSystem() {
        val f = open()
        // The rain and meal rows are tapped below, so their task details must have loaded first.
        TestApp.waitUntil("the rain's and meal's tasks") { f.coinRainGetCoinTaskInfo != null && f.eatTimeUtils?.coinTaskDetail != null }
        val dialogs = listOf(CoinTaskType.Booking to BookingDialog::class.java, CoinTaskType.Eat to EatTimeDialog::class.java,
            CoinTaskType.DailyFlop to FlipCardDialog::class.java, CoinTaskType.CoinRain to RedPacketRainDialog::class.java)
        // Each dialog is opened in turn, and the next tap waits until the previous dialog's
        // fragment exists.
        for ((task, dialog) in dialogs) {
            row(f, task).textToGet.performClick()
            TestApp.waitUntil(dialog.simpleName) { f.childFragmentManager.fragments.any { dialog.isInstance(it) } }
        }
        // The watch-drama part and the sign dialog are also present, so the recreation covers them
        // too.
        assertTrue(f.childFragmentManager.fragments.any { it is WatchDramaFragment } && f.signDialogs().isNotEmpty())
        // recreate() destroys the old activity; keeping the new controller in screen lets close()
        // end it.
        val again = TestApp.recreate(screen!!).also { screen = it }.get()
        // single() also fails if the recreated activity holds more than one fragment.
        val centre = again.supportFragmentManager.fragments.single() as CoinsFragment
        TestApp.waitUntil("the task list again") { centre.adapter?.coinTaskVHMap?.get(CoinTaskType.WatchTheAD.value) != null }
    }

    @Test
    fun claimingTheWholeWatchPoolLeavesNothingForTheNextTier() {
        // today's watch coins as the player stores them when it leaves the screen
        SharedPreferencesHelper(RuntimeEnvironment.getApplication())
            .putString(Constant.CURRENT_COIN_COUNT, TimeUtils.getDateByTimestamp(System.currentTimeMillis()) + ":10")
        // The shared count is reset so only the stored 10 reaches the pool.
        Constant.watchDramaCoinsCount = 0
        val watch = open().childFragmentManager.fragments.filterIsInstance<WatchDramaFragment>().single()
        val tiers = watch.binding.recyclerView
        fun lightUp() = tiers.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.textLightUp)
        // The tier at position 0 offers its light-up once the pool reaches 10.
        TestApp.waitUntil("the 10-coin tier to light up") { lightUp()?.visibility == View.VISIBLE }
        lightUp()!!.performClick()
        TestApp.waitUntil("the tier lit") { watch.list.first().isLightUp }
        assertEquals(10, coins)
        // After claiming, the whole 10 has moved to the balance and the pool is empty.
        assertEquals(0, watch.watchDramaCoinCount)
        // Cleared so the shared detail does not leak into later tests.
        Constant.watchDramaCoinsTaskDetail = null
    }

    @Test
    fun theWatchAdTaskStopsAtItsDailyLimit() {
        // Ten submissions of 100 use up the daily limit of ten and give a balance of 1000.
        runBlocking { repeat(10) { api.taskSubmit(ApiService.TaskSubmitBody(uid, "t4", "", 100)) } }
        val f = open()
        TestApp.waitUntil("the finished task") { row(f, CoinTaskType.WatchTheAD).textToGet.text == "已完成" }
        row(f, CoinTaskType.WatchTheAD).textToGet.performClick()
        TestApp.waitUntil("the refusal") { "明天再来哦" in CashTestUser.toasts() }
        // The refused tap added nothing to the 1000.
        assertEquals(1000, coins)
    }
}
