/*
 * Checks that leaving the player hands its episode to FloatingWindowService. The test becomes a
 * PlayerTest visitor, allows overlays and turns on IS_BACK_PLAY. It then opens a drama, notes the
 * playback position and leaves the screen. Finally it builds the service from the intent the app
 * started and checks the episode, media, start position, play state, attached floating view and
 * the drama's later episodes.
 */
package com.telmelio.duanjuapp.service

import android.os.Looper
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.playerShow.PlayerTest
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubs.server.BackendServer

/** The floating mini-player: started when the player is left, it goes on with its episode. */
@RunWith(RobolectricTestRunner::class)
class FloatingWindowServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun visitor() = PlayerTest.visitor()

    @Test
    fun leavingThePlayerStartsTheServiceWithTheEpisodeFromItsPosition() {
        // Both settings are in place before the player opens, so they hold when it is left.
        ShadowSettings.setCanDrawOverlays(true)
        SharedPreferencesHelper(app).putBoolean("IS_BACK_PLAY", true)
        val player = PlayerTest.openDrama()
        // The position is read before pause and stop, while the player is still the one on screen.
        val left = PlayerTest.fragment(player.get()).currentPlayerVH!!.mainPlayer!!.exoPlayer!!.currentPosition
        player.pause().stop()

        val intent = shadowOf(app).nextStartedService
        assertEquals(FloatingWindowService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(FloatingWindowService::class.java, intent).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()   // its start runs on the main thread; no time passes
        val p = service.exoPlayer!!
        assertEquals("d1e2", service.currentSimpleDrama!!.episodeId)
        assertEquals(BackendServer.url("/media/ep.mp4"), p.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The service starts 3500 ms before where the player was left and never below 0. A player
        // left at 5000 ms resumes at 1500 ms, and one left at 2000 ms resumes at 0.
        assertEquals((left - 3500).coerceAtLeast(0), p.currentPosition)
        assertTrue(p.playWhenReady)
        assertTrue(service.floatingView!!.parent != null)   // added to the window manager
        TestApp.waitUntil("the drama's next episodes") { service.episodeList.any { it.episodeNum == 3 } }
    }
}
