/*
 * Drives the collect tab end to end against the in-process backend. The test seeds the phone
 * user's record in BackendServer.state with one follow and two history entries, then hosts
 * CollectFragment in a bare FragmentActivity and finds rows in its RecyclerView through row. The
 * fragment reports history selections only through its listener, so the anonymous listener copies
 * each one into selected. The screen and the backend's user record are both checked after
 * confirmDelete, so the two must agree.
 */
package com.telmelio.duanjuapp.collect

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.collect.bean.HistoryBean
import com.telmelio.duanjuapp.collect.bean.ZhuiJuBean
import com.telmelio.duanjuapp.mine.phoneUser
import com.telmelio.duanjuapp.mine.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer
import stubs.server.Watch

/** The collect tab: followed dramas, watch history and deleting from it. */
@RunWith(RobolectricTestRunner::class)
class CollectTest {
    /** The row showing [name], scrolled into view (the list shows about one row at a time). */
    private fun row(list: RecyclerView, name: String): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
        list.scrollToPosition(i)
        // scrollToPosition alone does not bind a holder, so each position waits until its holder
        // exists before it is read.
        TestApp.waitUntil("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        // takeIf gives null for a row without the name, so firstNotNullOfOrNull goes on to the
        // next position. An empty adapter or no match returns null, which the deletion check below
        // depends on.
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { name in texts(it) }
    }

    @Test
    fun collectTabShowsFollowsAndHistoryAndDeletesTheSelectedHistory() {
        val u = BackendServer.state.users[phoneUser().id]!!
        // Only d1 is followed, while d2 and d3 go to history, so the follow list has one row and
        // the history list two.
        u.collects["d1"] = "2025-01-01 10:00:00"
        u.history["d2"] = Watch("d2e3", 3, 10, "2025-01-02 10:00:00")
        u.history["d3"] = Watch("d3e1", 1, 5, "2025-01-03 10:00:00")
        var selected: List<HistoryBean> = emptyList()
        val fragment = CollectFragment.newInstance(object : CollectFragment.OnCollectPageListener {
            override fun onToSquare() {}
            override fun onManageClick(isManage: Boolean) {}
            override fun onDeleteZhuijuSelectItemChange(list: List<ZhuiJuBean>) {}
            override fun onDeleteHistorySelectItemChange(list: List<HistoryBean>) { selected = list }
        })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = host.window.decorView
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // No tab is clicked yet, so the followed drama has to appear on the tab the fragment opens
        // with.
        TestApp.waitUntil("the followed drama") { row(list, "归来之日") != null }

        root.findViewById<View>(R.id.tab2).performClick()
        TestApp.waitUntil("the history") { row(list, "长安小食记") != null && row(list, "心动的信号灯") != null }
        root.findViewById<View>(R.id.manageTv).performClick()
        // The check icon shows only in manage mode. The row is sure to exist from the previous
        // wait, hence the non-null assertion.
        TestApp.waitUntil("manage mode") { row(list, "长安小食记")!!.findViewById<View>(R.id.checkIv).isShown }
        row(list, "长安小食记")!!.performClick()
        // A click in manage mode selects the row, and the listener receives the whole selection,
        // which here is just d2.
        assertEquals(listOf("d2"), selected.map { it.albumId })
        fragment.confirmDelete()   // what the home screen's delete button calls
        // The wait needs the deleted row gone and the other row still there. An emptied list would
        // fail it.
        TestApp.waitUntil("the deletion") { row(list, "长安小食记") == null && row(list, "心动的信号灯") != null }
        // Only d3 is left in the backend history, and the follow d1 must survive a history delete.
        assertEquals(setOf("d3"), u.history.keys)
        assertTrue("d1" in u.collects)
    }
}
