/*
 * Switches between phone users in one process with CashTestUser.login; logging the same phone in
 * again returns the same backend user. Screens open with a taskId extra, "i1" for the cash page
 * and "i2" for the VIP page. Codes are typed through InputInviteCodeDialog, and outcomes are read
 * from dialogs, toasts and the backend's user state.
 */
package com.telmelio.duanjuapp.coins.inviteuser

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.coins.CashTestUser
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashActivity
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashFailureDialog
import com.telmelio.duanjuapp.coins.inviteuser.cash.InviteUserCashSuccessDialog
import com.telmelio.duanjuapp.coins.inviteuser.getvip.InviteUserActivity
import com.telmelio.duanjuapp.coins.inviteuser.getvip.InviteUserSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

/** Inviting friends for cash and for VIP. */
@RunWith(RobolectricTestRunner::class)
class InviteUserTest {
    /**
     * Passes taskId as an extra and returns the activity only after setup() has run.
     */
    private fun <A : Activity> open(type: Class<A>, taskId: String): A =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("taskId", taskId)).setup().get()

    /**
     * Runs the given tap, which must leave InputInviteCodeDialog as the latest dialog, then types
     * and confirms the code. The dialog is returned so the caller can type again.
     */
    private fun enterCode(code: String, open: () -> Unit): InputInviteCodeDialog {
        open()
        return (ShadowDialog.getLatestDialog() as InputInviteCodeDialog).apply {
            binding.editText.setText(code)
            binding.confirmTv.performClick()
        }
    }

    @Test
    fun bindingAFriendsCodeRewardsBothAsTheBackendRulesSay() {
        val inviterPhone = CashTestUser.phone()
        val inviter = CashTestUser.login(inviterPhone)
        val mine = open(InviteUserCashActivity::class.java, "i1")
        // A code of six characters is taken to mean the page has loaded it.
        TestApp.waitUntil("the inviter's code") { mine.binding.inviteCodeTv.text.length == 6 }
        val code = mine.binding.inviteCodeTv.text.toString()

        // Logging in a new phone replaces Constant.token and uid, so the next page belongs to the
        // friend.
        val friend = CashTestUser.login()
        val a = open(InviteUserCashActivity::class.java, "i1")
        TestApp.waitUntil("the friend's own code") { a.binding.inviteCodeTv.text.length == 6 }
        enterCode(code) { a.binding.inputCodeTv.performClick() }
        TestApp.waitUntil("helped") { ShadowDialog.getLatestDialog() is InviteUserCashFailureDialog }
        with((ShadowDialog.getLatestDialog() as InviteUserCashFailureDialog).binding) {
            assertEquals(listOf("为好友助力成功", "500", "金币"), listOf(titleTv.text, rewardCountTv.text, rewardTypeTv.text).map { it.toString() })
        }
        // Helping pays the friend 500 coins, and the inviter's cash becomes 100.
        assertEquals(500, BackendServer.state.users[friend]!!.coins)
        assertEquals(100, BackendServer.state.users[inviter]!!.cash)

        // Same phone, same user: the inviter is back.
        CashTestUser.login(inviterPhone)
        val back = open(InviteUserCashActivity::class.java, "i1")
        // The inviter's page must count one invite and one reward.
        TestApp.waitUntil("the invite and its cash") { back.binding.myInviteNumTv.text == "1" && back.binding.myRewardNumTv.text == "1" }
        TestApp.waitUntil("the success dialog") { ShadowDialog.getLatestDialog() is InviteUserCashSuccessDialog }
    }

    @Test
    fun aFriendWhoJoinedForVipIsAnnouncedOnce() {
        val inviterPhone = CashTestUser.phone()
        CashTestUser.login(inviterPhone)
        val mine = open(InviteUserActivity::class.java, "i2")
        val own = mine.findViewById<TextView>(R.id.inviteCodeTv)
        TestApp.waitUntil("the inviter's code") { own.text.length == 6 }
        val friend = CashTestUser.login()
        val a = open(InviteUserActivity::class.java, "i2")
        TestApp.waitUntil("the friend's own code") { a.findViewById<TextView>(R.id.inviteCodeTv).text.length == 6 }
        enterCode(own.text.toString()) { a.findViewById<View>(R.id.inputCodeTv).performClick() }
        TestApp.waitUntil("helped") { BackendServer.state.users[friend]!!.invitedBy != null }

        CashTestUser.login(inviterPhone)
        // Counts every InviteUserSuccessDialog shown so far, not only visible ones, so a second
        // announcement would raise it.
        fun announced() = ShadowDialog.getShownDialogs().count { it is InviteUserSuccessDialog }
        open(InviteUserActivity::class.java, "i2")
        TestApp.waitUntil("the friend announced") { announced() == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        // Reopening the page must not show the announcement again.
        open(InviteUserActivity::class.java, "i2")
        val end = System.currentTimeMillis() + 2_000
        // The reopened page gets 2 s of real time, with the looper idled throughout, to load its
        // records before the count is checked.
        TestApp.waitUntil("the page's reward records") { System.currentTimeMillis() > end }
        assertEquals(1, announced())
    }

    @Test
    fun ownAndUnknownCodesAreRefused() {
        val uid = CashTestUser.login()
        val a = open(InviteUserActivity::class.java, "i2")
        val own = a.findViewById<TextView>(R.id.inviteCodeTv)
        TestApp.waitUntil("own code") { own.text.length == 6 }
        val input = enterCode(own.text.toString()) { a.findViewById<View>(R.id.inputCodeTv).performClick() }
        // The own code is refused at once, with no wait, so the refusal shows before any reply
        // from the backend is awaited.
        assertTrue("不能为自己助力哦，试试为其他朋友助力" in CashTestUser.toasts())
        input.binding.editText.setText("AB01")
        input.binding.confirmTv.performClick()
        // The unknown code reaches the backend, whose refusal arrives later, so it is awaited.
        TestApp.waitUntil("the backend's refusal") { "邀请码不存在" in CashTestUser.toasts() }
        // Neither attempt binds an inviter.
        assertNull(BackendServer.state.users[uid]!!.invitedBy)
    }
}
