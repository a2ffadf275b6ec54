package com.telmelio.duanjuapp.coins.withdrawal

import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.coins.CashTestUser
import com.telmelio.duanjuapp.coins.CashTestUser.api
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

/** Withdrawal / my profit. */
@RunWith(RobolectricTestRunner::class)
class MyProfitTest {
    private lateinit var screen: ActivityController<MyProfitActivity>

    /** A new user with the new-user cash (100 cents), on the profit screen. */
    private fun profitScreen(): Pair<String, MyProfitActivity> {
        val uid = CashTestUser.login()
        runBlocking { api.taskSubmit(ApiService.TaskSubmitBody(uid, "t16", "", 100)) }
        val a = Robolectric.buildActivity(MyProfitActivity::class.java).also { screen = it }.setup().get()
        // the tier shown first is the chosen one once its row is on screen
        TestApp.waitUntil("cash and tiers") { a.binding.confirmTv.text == "立即提现" && a.binding.recyclerView.childCount > 0 }
        return uid to a
    }

    @Test
    fun aWithdrawalOfAnOfferedAmountIsRecordedAgainstTheBalance() {
        val (uid, a) = profitScreen()
        // an Alipay account authorised before: the auth string, then the code Alipay handed back
        runBlocking { api.getAuthInfo(uid, 1); api.authByCode(uid, 1, "code-from-alipay") }
        assertEquals("1.0", a.binding.textMoneyCount.text)
        a.binding.confirmTv.performClick()
        TestApp.waitUntil("the bound account") { ShadowDialog.getLatestDialog() is WithdrawalAuthUserDialog }
        (ShadowDialog.getLatestDialog() as WithdrawalAuthUserDialog).binding.confirmTv.performClick()
        TestApp.waitUntil("cash after the withdrawal") { a.binding.textMoneyCount.text == "0.7" }
        assertTrue("提现申请提交成功" in CashTestUser.toasts())
        assertEquals(70, BackendServer.state.users[uid]!!.cash)
        assertEquals(listOf(30), BackendServer.state.withdrawals.filter { it.uid == uid }.map { it.amount })
        // the progress screen, recreated by the system, shows the amount again
        val again = TestApp.recreate(screen).get()
        val progress = again.supportFragmentManager.fragments.filterIsInstance<WithdrawalProgressFragment>().single()
        assertEquals("0.3元", progress.binding.textCashCount.text.toString())
    }

    @Test
    fun withoutAnAuthorisedAlipayAccountNothingIsWithdrawn() {
        val (uid, a) = profitScreen()
        a.binding.confirmTv.performClick()
        // the served Alipay SDK can't reach Alipay here: its AuthTask answers 4000
        TestApp.waitUntil("the authorisation's answer") { CashTestUser.toasts().isNotEmpty() }
        assertEquals(listOf("系统异常"), CashTestUser.toasts())
        val u = BackendServer.state.users[uid]!!
        assertNull(u.alipayOpenId)
        assertEquals(100, u.cash)
        assertTrue(BackendServer.state.withdrawals.none { it.uid == uid })
    }
}
