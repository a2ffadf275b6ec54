package com.telmelio.duanjuapp.playerShow

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.view.PlayerShowActivity
import com.telmelio.duanjuapp.playerShow.view.PlayerShowFragment
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import stubs.server.fail
import java.util.UUID

/** Player (issue 8): the home feed and a drama's episodes, collect, the ad unlock. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val user get() = BackendServer.state.users[Constant.uid]!!

    @Before
    fun visitor() = Companion.visitor()

    @Test
    fun theFeedLoadsTheRecommendedDramasAndStartsTheFirst() {
        val feed = feed().second
        TestApp.waitUntil("every recommendation") { feed.listRecommendDrama.size == BackendServer.data.dramas.size }
        val vh = feed.currentPlayerVH!!
        assertEquals(BackendServer.data.dramas[0].name, vh.binding.tvSkitsName.text.toString())
        val player = vh.binding.playerView.player!!
        assertTrue(player.playWhenReady)
        assertEquals(BackendServer.url("/media/ep.mp4"), player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aDramaPlaysItsEpisodeAndMovesOnToTheNext() {
        val f = fragment(openDrama().get())
        TestApp.waitUntil("episode 1 in the history") { f.currentSimpleDrama?.episodeCode == 1 && user.history["d1"]?.num == 1 }
        TestApp.waitUntil("episode 2 in the history", 20_000) { f.currentSimpleDrama?.episodeCode == 2 && user.history["d1"]?.num == 2 }
        assertEquals("d1e2", f.currentPlayerVH!!.mainPlayer!!.episodeId)
    }

    @Test
    fun collectingTheDramaIsStoredByTheBackend() {
        val vh = playing(fragment(openDrama().get()))
        vh.binding.collectLayout.performClick()
        TestApp.waitUntil("collected") { vh.binding.tvChasingDramas.text == "已追剧" }
        assertTrue(user.collects.containsKey("d1"))
    }

    @Test
    fun aLockedEpisodeIsUnlockedThroughTheAd() {
        val login = runBlocking { api.oneKeyLogin(ApiService.OneKeyLoginBody("onekey:139" + (10_000_000..99_999_999).random(), "1.0.0")) }
        Constant.token = login.token
        Constant.uid = login.result.id
        runBlocking { UserInfoCache.cache(app, login.result) }
        val f = fragment(openDrama().get())
        playing(f)
        f.binding.recyclerView.scrollToPosition(5)   // d1 has 5 free episodes
        TestApp.waitUntil("episode 6") { f.currentSimpleDrama?.episodeCode == 6 }
        val vh = f.currentPlayerVH!!
        assertEquals(View.VISIBLE, vh.binding.layoutVip.visibility)

        vh.binding.adUnlockTv.performClick()
        TestApp.waitUntil("unlocked") { vh.binding.layoutVip.visibility == View.GONE }
        assertTrue(user.unlocked.containsAll(listOf("d1e6", "d1e7")))
        assertEquals(View.VISIBLE, vh.binding.playerView.visibility)
    }

    @Test
    fun aFailedPlayAddressLeavesTheEpisodeWithoutAPlayer() {
        val route = "POST app/shortDrama/api/getPlayUrl"
        val real = BackendServer.routes.getValue(route)
        BackendServer.routes[route] = { fail("播放地址获取失败") }
        try {
            val feed = feed().second
            TestApp.waitUntil("the failure shown") { ShadowToast.getLatestToast()?.let { "获取视频链接失败" in texts(it.view!!) } == true }
            assertNull(feed.currentPlayerVH!!.mainPlayer)
            assertNull(feed.currentPlayerVH!!.binding.playerView.player)
        } finally {
            BackendServer.routes[route] = real
        }
    }

    companion object {
        private val app get() = RuntimeEnvironment.getApplication()
        private val api get() = RetrofitClient.getInstance().apiService

        fun visitor() {
            TestApp.backend()
            Constant.token = ""
            Constant.oaId = "player-" + UUID.randomUUID()
            Constant.uid = runBlocking { api.userVisitor(ApiService.VisitorBody("1.0.0")) }.message
            Constant.preRecommendDramaList = null
            Constant.preFirstDramaData = null
        }

        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        fun fragment(a: PlayerShowActivity) = a.supportFragmentManager.fragments.first() as PlayerShowFragment

        fun playing(f: PlayerShowFragment): NewEpisodePlayerItemAdapter.PlayerVH {
            TestApp.waitUntil("an episode playing") { f.currentPlayerVH?.mainPlayer?.exoPlayer?.playWhenReady == true }
            return f.currentPlayerVH!!
        }

        /** The home tab's feed, once its first drama is on screen. */
        fun feed(): Pair<ActivityController<MainActivity>, PlayerShowFragment> {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            main.get().findViewById<View>(R.id.buttonPlayer).performClick()
            TestApp.waitUntil("the feed") { main.get().supportFragmentManager.findFragmentByTag("playerShowFragment") != null }
            val feed = main.get().supportFragmentManager.findFragmentByTag("playerShowFragment") as PlayerShowFragment
            TestApp.waitUntil("the first drama") { feed.currentPlayerVH != null }
            return main to feed
        }

        /** The first drama of the feed opened in full ("观看完整短剧"), as the feed opens it. */
        fun openDrama(): ActivityController<PlayerShowActivity> {
            val (main, feed) = feed()
            feed.currentPlayerVH!!.binding.tvSkitsMore.performClick()
            var started: Intent? = null
            TestApp.waitUntil("the drama opens") { shadowOf(main.get()).nextStartedActivity?.also { started = it } != null }
            main.pause().stop()
            return Robolectric.buildActivity(PlayerShowActivity::class.java, started).setup()
        }
    }
}
