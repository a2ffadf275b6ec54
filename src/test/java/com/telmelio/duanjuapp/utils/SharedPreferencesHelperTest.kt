package com.telmelio.duanjuapp.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The preferences the app reads on start (agreement, first enter, token, timers). A plain
 * Application runs them: these rules don't depend on the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun missingKeysReadAsEmptyFalseAndZeroOrTheGivenDefault() {
        val sp = SharedPreferencesHelper(context)
        assertEquals("", sp.getString("TOKEN"))
        assertFalse(sp.getBoolean("IS_AGREE_XIEYI"))
        assertTrue(sp.getBoolean("IS_FIRST_ENTER", true))
        assertEquals(0, sp.getInt("teenager_2025-01-01"))
        assertEquals(0L, sp.getLong("NEXT_OPEN_BOX_TIME"))
        assertEquals("", SharedPreferencesHelper(null).getString("USERINFO"))
    }

    @Test
    fun valuesWrittenByOneHelperAreReadByTheNextUntilRemoved() {
        SharedPreferencesHelper(context).apply {
            putString("TOKEN", "t-1")
            putBoolean("IS_FIRST_ENTER", false)
            putInt("teenager_2025-01-01", 41)
            putLong("NEXT_RED_PACKET_TIME", 1_700_000_000_000L)
        }
        val sp = SharedPreferencesHelper(context)
        assertEquals("t-1", sp.getString("TOKEN"))
        assertFalse(sp.getBoolean("IS_FIRST_ENTER", true))
        assertEquals(41, sp.getInt("teenager_2025-01-01"))
        assertEquals(1_700_000_000_000L, sp.getLong("NEXT_RED_PACKET_TIME"))
        sp.remove("TOKEN")
        assertEquals("", SharedPreferencesHelper(context).getString("TOKEN"))
    }
}
