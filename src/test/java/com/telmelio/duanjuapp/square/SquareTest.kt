/*
 * Robolectric tests run the square screens against a stub backend: the main activity's category
 * and drama grid, the search screen with its saved history, and the drama details screen with
 * episode locks, recommendations and collecting. Before each test, a fresh visitor is registered
 * and its ids are stored in the shared Constant fields. Helpers walk the view tree to collect
 * texts or views of a given type. TestApp.waitUntil is used before assertions so that asynchronous
 * loads have produced the named condition.
 */
package com.telmelio.duanjuapp.square

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.view.PlayerShowActivity
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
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
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import java.util.UUID

/** Square: tabs and drama lists, search with history, details with collect. */
@RunWith(RobolectricTestRunner::class)
class SquareTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun visitor() {
        TestApp.backend()
        // Clears any token an earlier test left in the shared Constant before the visitor request
        // is sent.
        Constant.token = ""
        // A random oaId per test gives each test its own visitor, so collects stored by the
        // backend for one test do not show up in another.
        Constant.oaId = "square-" + UUID.randomUUID()
        // The visitor call's message becomes the uid, which the collect test later uses to look
        // the user up in BackendServer.state.
        Constant.uid = runBlocking { RetrofitClient.getInstance().apiService.userVisitor(ApiService.VisitorBody("1.0.0")) }.message
    }

    /**
     * Gathers texts depth first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The root is checked before its children, so the result lists ancestors ahead of their
     * descendants.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun squareShowsTheBackendsCategoriesAndDramasAndOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        TestApp.waitUntil("categories and dramas") { texts(root).containsAll(listOf("热播", "都市", "古装", "归来之日", "长安小食记")) }

        // Picks the RecyclerView holding the drama titles rather than the one holding the category
        // tabs.
        val grid = views(root, RecyclerView::class.java).first { texts(it).contains("归来之日") }
        // Because ancestors come first, this clicks the outermost clickable view whose subtree
        // shows the title.
        views(grid, View::class.java).first { it.isClickable && texts(it).contains("长安小食记") }.performClick()
        var started: Intent? = null
        // nextStartedActivity is consumed when read, so the intent is kept in started inside the
        // wait.
        TestApp.waitUntil("the drama opens") { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(PlayerShowActivity::class.java.name, started!!.component!!.className)
        // The first SimpleDrama in the list passed to the player must be the clicked drama, with
        // id d2.
        assertEquals("d2", started!!.getParcelableArrayListExtra<SimpleDrama>("SimpleDramaList")!!.first().dramaId)
    }

    /**
     * Builds a new SearchActivity on each call; the second instance only sees what the first one
     * saved.
     */
    private fun search() = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    @Test
    fun searchFindsTheMatchingDramasAndKeepsTheWordInTheHistory() {
        val a = search()
        a.binding.editText.setText("长安")
        a.binding.searchTv.performClick()
        TestApp.waitUntil("results") { texts(a.binding.recyclerViewResult).isNotEmpty() }
        assertTrue(texts(a.binding.recyclerViewResult).any { "长安小食记" in it })
        assertFalse(texts(a.binding.recyclerViewResult).any { "归来之日" in it })
        assertEquals(View.VISIBLE, a.binding.refreshLayout.visibility)

        val again = search()
        // The history list of the new instance must show the word searched by the earlier
        // instance.
        TestApp.waitUntil("history") { texts(again.binding.recyclerViewHistory).contains("长安") }
    }

    @Test
    fun anEmptySearchAsksForAWordAndSearchesNothing() {
        val a = search()
        a.binding.searchTv.performClick()
        TestApp.waitUntil("toast") { ShadowToast.getLatestToast() != null }
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("请输入搜索内容"))
        assertEquals(View.GONE, a.binding.refreshLayout.visibility)
        // An empty search must leave the saved history empty.
        assertEquals("", SharedPreferencesHelper(a).getString("SEARCH_HISTORY"))
    }

    @Test
    fun detailsShowTheDramaAndCollectingIsStoredByTheBackend() {
        val intent = Intent(app, VideoDetailsActivity::class.java).putExtra("id", "d3").putExtra("episodeId", "d3e1")
        val screen = Robolectric.buildActivity(VideoDetailsActivity::class.java, intent).setup()
        val a = screen.get()
        TestApp.waitUntil("details and episodes") { a.binding.nameTv.text == "心动的信号灯" && a.allJujiList.size == 6 }
        // d3 has 3 free episodes: a visitor sees the last three locked
        val juji = a.binding.recyclerViewJuji.adapter!!
        // Binds each of the six positions into a new holder of view type 0 and records whether its
        // lock icon is visible.
        val locked = (0 until 6).map { i -> juji.createViewHolder(a.binding.recyclerViewJuji, 0).also { juji.bindViewHolder(it, i) }
            .itemView.findViewById<View>(R.id.lockIv).visibility == View.VISIBLE }
        assertEquals(listOf(false, false, false, true, true, true), locked)
        TestApp.waitUntil("recommendations") { texts(a.binding.recyclerViewGuess).isNotEmpty() }

        a.binding.collectLayout.performClick()
        TestApp.waitUntil("collected") { a.binding.collectTv.text == "已追剧" }
        // Collecting must be recorded in the backend under the visitor's uid.
        assertTrue(BackendServer.state.users[Constant.uid]!!.collects.containsKey("d3"))

        // the system recreates the screen while its all-episodes sheet is open
        a.binding.allJujiTv.performClick()
        TestApp.waitUntil("the sheet") { a.supportFragmentManager.findFragmentByTag("AllJujiDialog") != null }
        // Recreating the screen while the sheet is open must still reload the drama details.
        val again = TestApp.recreate(screen).get()
        TestApp.waitUntil("the details again") { again.binding.nameTv.text == "心动的信号灯" }
    }
}
