/*
 * Gives a fresh user a balance through repeated watch-ad claims and opens CoinExchangeActivity
 * once the balance and three packages show. It then checks the confirm button's label, the
 * exchange flow, and the backend's vip flag and coins. A recursive text collector reads the first
 * exchange-record row.
 */
package com.telmelio.duanjuapp.coins.coinexchange

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.coins.CashTestUser
import com.telmelio.duanjuapp.coins.CashTestUser.api
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

/** Coin exchange for VIP. */
@RunWith(RobolectricTestRunner::class)
class CoinExchangeTest {
    /**
     * Walks the view tree depth first and collects every TextView's text, so a row's labels can be
     * checked whatever its layout.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A user with [coins] coins from the watch-ad task (200 a claim), on the exchange screen. */
    private fun exchangeScreen(coins: Int): Pair<String, CoinExchangeActivity> {
        val uid = CashTestUser.login()
        // Makes coins / 200 whole claims, so coins should be a multiple of 200; 1000 gives 5
        // claims.
        runBlocking { repeat(coins / 200) { api.taskSubmit(ApiService.TaskSubmitBody(uid, "t4", "", 200)) } }
        val a = Robolectric.buildActivity(CoinExchangeActivity::class.java).setup().get()
        // Waits for the balance text and for three packages in the adapter before the screen is
        // used.
        TestApp.waitUntil("balance and packages") { a.binding.textCoinCount.text == "$coins" && a.binding.recyclerView.adapter?.itemCount == 3 }
        return uid to a
    }

    @Test
    fun exchangingCoinsForVipLowersTheBalanceAndAddsARecord() {
        val (uid, a) = exchangeScreen(1000)
        assertEquals("确认兑换", a.binding.confirmTv.text)
        a.binding.confirmTv.performClick()
        (ShadowDialog.getLatestDialog() as TipsDialog).binding.confirmTv.performClick()
        // Paying 1000 for the first package leaves a balance of 0.
        TestApp.waitUntil("balance after the exchange") { a.binding.textCoinCount.text == "0" }
        assertTrue("兑换成功" in CashTestUser.toasts())
        assertTrue(BackendServer.state.users[uid]!!.vip)

        val r = Robolectric.buildActivity(CoinExchangeRecordActivity::class.java).setup().get()
        TestApp.waitUntil("exchange record") {
            // The first record row must show the exchange label and -1000 somewhere among its
            // texts.
            r.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(0)?.let { texts(it).containsAll(listOf("金币兑换会员", "-1000")) } == true
        }
    }

    @Test
    fun tooFewCoinsForThePackageExchangeNothing() {
        // 800 is short of the package's price, so the button shows the shortage label instead of
        // confirming.
        val (uid, a) = exchangeScreen(800)
        assertEquals("金币不足", a.binding.confirmTv.text)
        a.binding.confirmTv.performClick()
        // The tap only shows a toast: no dialog, and the backend's vip and coins stay unchanged.
        assertTrue("金币不足" in CashTestUser.toasts())
        val u = BackendServer.state.users[uid]!!
        assertFalse(u.vip)
        assertEquals(800, u.coins)
    }
}
