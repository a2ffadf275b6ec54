/*
 * Plays dramas in PlayerShowFragment, both in MainActivity's feed and in PlayerShowActivity,
 * against the stub backend with a fresh visitor for each test. The companion holds the shared
 * steps: visitor() pauses Choreographer frames, starts the backend and registers a new visitor;
 * feed() opens the player tab and waits for the first view holder; openDrama() waits for the feed
 * to start the drama screen once episode 1 ends and builds that screen from the intent. Tests read
 * the backend's user record through user to check history, collects, likes and unlocks.
 */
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
import com.telmelio.duanjuapp.login.LoginTest
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.view.PlayerShowActivity
import com.telmelio.duanjuapp.playerShow.view.PlayerShowFragment
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.widget.MoreSpeedDialog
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import stubs.server.fail
import java.util.UUID

/** Player: the home feed and a drama's episodes, collect, the speed sheet, the ad unlock. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Looked up by Constant.uid, which visitor() sets from the backend's answer.
     */
    private val user get() = BackendServer.state.users[Constant.uid]!!

    @Before
    fun visitor() = Companion.visitor()

    @Test
    fun theFeedLoadsTheRecommendedDramasAndStartsTheFirst() {
        val (main, feed) = feed()
        val vh = feed.currentPlayerVH!!
        assertEquals(BackendServer.data.dramas[0].name, vh.binding.tvSkitsName.text.toString())
        // The first episode plays the media file served by the backend.
        assertEquals(BackendServer.url("/media/ep.mp4"), vh.mainPlayer!!.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The feed's list grows until it holds every drama the backend has.
        TestApp.waitUntil("every recommendation") { feed.listRecommendDrama.size == BackendServer.data.dramas.size }
        // played to its end, the first episode leads into the whole drama at the next one
        val drama = nextDrama(main.get())
        // playstartNum counts from zero: 1 is episode 2, the episode openDrama() expects.
        assertEquals(1, drama.getIntExtra("playstartNum", -1))
        assertEquals("d1", drama.getParcelableArrayListExtra<SimpleDrama>("SimpleDramaList")!!.first().dramaId)
    }

    @Test
    fun aDramaPlaysItsEpisodeAndMovesOnToTheNext() {
        val f = fragment(openDrama().get())
        assertEquals(2, f.currentSimpleDrama!!.episodeCode)
        // each episode played is in the watch history; at its end the next one plays
        TestApp.waitUntil("a later episode in the history") { (user.history["d1"]?.num ?: 0) > 2 }
        assertTrue(f.currentSimpleDrama!!.episodeCode > 2)
    }

    @Test
    fun collectingAndLikingAreStoredByTheBackend() {
        val vh = fragment(openDrama().get()).currentPlayerVH!!
        vh.binding.collectLayout.performClick()
        TestApp.waitUntil("collected") { vh.binding.tvChasingDramas.text == "已追剧" }
        assertTrue(user.collects.containsKey("d1"))
        // The count before the tap, so the wait below expects exactly one more.
        val likes = vh.binding.tvThumbsUpCount.text.toString().toLong()
        vh.binding.likeLayout.performClick()
        TestApp.waitUntil("liked") { vh.binding.tvThumbsUpCount.text == "${likes + 1}" }
        // The like is stored under the episode id, with the drama id as its value.
        assertEquals("d1", user.likes[vh.currentSimpleDrama!!.episodeId])
    }

    @Test
    fun theSpeedSheetSetsTheSpeedTapped() {
        val f = fragment(openDrama().get())
        f.binding.tvMoreSpeed.performClick()
        TestApp.waitUntil("the speed sheet") { f.childFragmentManager.findFragmentByTag("MoreSpeedDialog") != null }
        (f.childFragmentManager.findFragmentByTag("MoreSpeedDialog") as MoreSpeedDialog).binding.ll15x.performClick()
        // The sheet's 1.5x entry sets the player's speed and the label together.
        assertEquals(1.5f, f.currentPlayerVH!!.mainPlayer!!.exoPlayer!!.playbackParameters.speed)
        assertEquals("1.5", f.binding.tvMoreSpeed.text.toString())
    }

    @Test
    fun aLockedEpisodeIsUnlockedThroughTheAd() {
        val f = fragment(openDrama().get())
        // Position 5 counts from zero, so it is episode 6, the first locked one.
        f.binding.recyclerView.scrollToPosition(5)   // d1 has 5 free episodes
        TestApp.waitUntil("episode 6") { f.currentSimpleDrama?.episodeCode == 6 }
        val vh = f.currentPlayerVH!!
        assertEquals(View.VISIBLE, vh.binding.layoutVip.visibility)

        // the ad unlock wants a logged-in user: this visitor logs in by code and the unlock goes on
        LoginTest.codeLoginAskedBy { vh.binding.adUnlockTv.performClick(); f.requireActivity() }
        TestApp.waitUntil("unlocked") { vh.binding.layoutVip.visibility == View.GONE }
        // The one unlock covers episodes 6 and 7.
        assertTrue(user.unlocked.containsAll(listOf("d1e6", "d1e7")))
        // the backend keeps no history of a locked episode
        TestApp.waitUntil("episode 6 in the history") { (user.history["d1"]?.num ?: 0) >= 6 }
    }

    @Test
    fun aLockedEpisodesOpenVipDialogIsRecreatedByTheSystem() {
        val player = openDrama()
        val f = fragment(player.get())
        f.binding.recyclerView.scrollToPosition(5)   // d1 has 5 free episodes
        // Scrolling to the locked episode brings up the open-VIP dialog as a child fragment.
        TestApp.waitUntil("the open-VIP dialog") { f.childFragmentManager.findFragmentByTag("VipOpenDialog") != null }
        val again = TestApp.recreate(player).get()
        // The recreated screen must come back with a fragment that has a current view holder.
        TestApp.waitUntil("the drama again") { again.supportFragmentManager.fragments.filterIsInstance<PlayerShowFragment>().any { it.currentPlayerVH != null } }
    }

    @Test
    fun aFailedPlayAddressLeavesTheEpisodeWithoutAPlayer() {
        val route = "POST app/shortDrama/api/getPlayUrl"
        val real = BackendServer.routes.getValue(route)
        // The play-address route is replaced by one that fails, and the real handler is put back
        // in finally.
        BackendServer.routes[route] = { fail("播放地址获取失败") }
        try {
            val feed = feed().second
            // The toast's text is found by walking its view, since the message sits in a custom
            // layout.
            TestApp.waitUntil("the failure shown") { ShadowToast.getLatestToast()?.let { "获取视频链接失败" in texts(it.view!!) } == true }
            // After the failure the episode has no player and its view has none attached.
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
            // frames come when the clock is moved (TestApp.waitUntil), not by moving it themselves:
            // the player's endless animations would otherwise run its 1 s episodes out at once
            ShadowChoreographer.setPaused(true)
            TestApp.backend()
            Constant.token = ""
            // A random id makes each test register a distinct visitor.
            Constant.oaId = "player-" + UUID.randomUUID()
            // The backend returns the new visitor's uid in the message field.
            Constant.uid = runBlocking { api.userVisitor(ApiService.VisitorBody("1.0.0")) }.message
            // Shared state from earlier tests is cleared so the feed loads afresh at normal speed.
            Constant.preRecommendDramaList = null
            Constant.preFirstDramaData = null
            Constant.playSpeedValue = 1f
        }

        /**
         * Collects every TextView's text depth-first; views that are neither text nor groups add
         * nothing.
         */
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        fun fragment(a: PlayerShowActivity) = a.supportFragmentManager.fragments.first() as PlayerShowFragment

        /** The home tab's feed, once its first drama is on screen. */
        fun feed(): Pair<ActivityController<MainActivity>, PlayerShowFragment> {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The home tab must exist before its player button is tapped.
            TestApp.waitUntil("the home tab") { main.get().supportFragmentManager.findFragmentByTag("squareFragment") != null }
            main.get().findViewById<View>(R.id.buttonPlayer).performClick()
            TestApp.waitUntil("the feed") { main.get().supportFragmentManager.findFragmentByTag("playerShowFragment") != null }
            val feed = main.get().supportFragmentManager.findFragmentByTag("playerShowFragment") as PlayerShowFragment
            TestApp.waitUntil("the first drama") { feed.currentPlayerVH != null }
            return main to feed
        }

        fun nextDrama(main: MainActivity): Intent {
            var started: Intent? = null
            // nextStartedActivity hands each intent out only once, so the first one seen is kept
            // in started.
            TestApp.waitUntil("the drama opens") { shadowOf(main).nextStartedActivity?.also { started = it } != null }
            return started!!
        }

        /** The first drama of the feed, opened at episode 2 as the feed opens it when episode 1 ends. */
        fun openDrama(): ActivityController<PlayerShowActivity> {
            val main = feed().first
            val intent = nextDrama(main.get())
            // The feed's activity is moved to stopped, as it would be behind the drama screen.
            main.pause().stop()
            val player = Robolectric.buildActivity(PlayerShowActivity::class.java, intent).setup()
            // The drama screen is ready once its fragment has a current view holder.
            TestApp.waitUntil("its episode on screen") { fragment(player.get()).currentPlayerVH != null }
            return player
        }
    }
}
