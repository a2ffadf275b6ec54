/*
 * Covers buying membership in OpenVipActivity, the VIP centre and the agreement page against the
 * stub backend. buy() picks a price row and a payment way for the user from phoneUser(), taps
 * open, and returns the single order the backend stored for that user after checking its product
 * and pay type. In these tests neither payment way completes inside the app, so a test either sees
 * the order stay unpaid or marks it paid at the backend and reads membership back through
 * getUserInfo.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.square.VideoDetailsActivity
import com.telmelio.duanjuapp.utils.Constant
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
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** VIP purchase and the web pages. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private fun openVip(): OpenVipActivity {
        val a = Robolectric.buildActivity(OpenVipActivity::class.java,
            Intent().putExtra("prevPage", "MineFragment").putExtra("fromPage", "个人中心-成为会员")).setup().get()
        // The price list loads from the backend, so this waits until its adapter has at least one
        // item.
        TestApp.waitUntil("the price list") { (a.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        return a
    }

    /** Chooses the price at [position], pays by [way] and returns the order the backend made. */
    private fun buy(way: Int, position: Int, product: String): stubs.server.Order {
        val uid = phoneUser().id
        val a = openVip()
        val prices = a.findViewById<RecyclerView>(R.id.recyclerView)
        // A row gets a view holder only once it is laid out, so the list is scrolled there first
        // and then polled.
        prices.scrollToPosition(position)
        TestApp.waitUntil("price $position") { prices.findViewHolderForAdapterPosition(position) != null }
        prices.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.itemLayout).performClick()
        // Way 1 picks Alipay; any other value picks WeChat.
        a.findViewById<View>(if (way == 1) R.id.alipayLayout else R.id.wxPayLayout).performClick()
        a.findViewById<View>(R.id.openTv).performClick()
        TestApp.waitUntil("the order") { BackendServer.state.orders.values.any { it.uid == uid } }
        // single() also checks that the purchase made exactly one order for this user.
        val order = BackendServer.state.orders.values.single { it.uid == uid }
        assertEquals(product, order.product.id)
        assertEquals(way, order.payType)
        return order
    }

    /**
     * 0 before payment and 1 once the order is marked paid, as the tests below expect.
     */
    private fun vip(uid: String) = runBlocking { RetrofitClient.getInstance().apiService.getUserInfo(uid) }.result.membershipStatus

    @Before
    fun backend() { TestApp.backend(); Constant.isToastShowing = false }

    @Test
    fun alipayOrderStaysUnpaid() {
        val order = buy(1, 1, "p-month")
        TestApp.waitUntil("the pay result") { toastText() in listOf("支付失败", "取消支付") }
        assertFalse(order.paid)
        assertEquals(0, vip(order.uid))
    }

    @Test
    fun orderPaidAtTheBackendMakesTheMineTabShowVip() {
        val order = buy(2, 0, "p-week")
        TestApp.waitUntil("no WeChat") { toastText() == "请先安装微信" }
        assertFalse(order.paid)
        // Marking the order paid at the backend turns membershipStatus from 0 to 1.
        BackendServer.markOrderPaid(order.no)
        assertEquals(1, vip(order.uid))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // MineFragment is hosted in a bare FragmentActivity and committed at once so its views
        // exist before the wait.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow()
        TestApp.waitUntil("VIP on the mine tab") { "VIP会员" in texts(host.window.decorView) }
        assertTrue(texts(host.window.decorView).any { it.endsWith(" 到期") })
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")   // a phone's height, so the grid gets its rows
    fun aLifetimeMembersRecommendedVideoOpensItsDetails() {
        val uid = phoneUser().id
        // The flag is set at the backend, then the user info is fetched and cached on the device
        // so the VIP centre starts from it.
        BackendServer.state.users[uid]!!.vipForever = true
        val me = runBlocking { RetrofitClient.getInstance().apiService.getUserInfo(uid) }.result
        runBlocking { UserInfoCache.cache(RuntimeEnvironment.getApplication(), me) }
        val a = Robolectric.buildActivity(VipCenterActivity::class.java).setup().get()
        val grid = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 is the grid's second item, which the test expects to be drama d2.
        TestApp.waitUntil("the recommended videos") { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemLayout).performClick()
        val details = shadowOf(a).nextStartedActivity
        assertEquals(VideoDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("d2", details.getStringExtra("id"))
    }

    @Test
    fun agreementOpensInWebActivityWithTheCallersTitle() {
        val a = openVip()
        a.findViewById<View>(R.id.vipXieyiTv).performClick()
        val intent = shadowOf(a).nextStartedActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("会员服务协议", web.findViewById<android.widget.TextView>(R.id.titleTv).text.toString())
        // The WebView loads exactly the url passed in the intent.
        assertEquals(intent.getStringExtra("url"), shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
