package com.telmelio.duanjuapp

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BackendServer
import java.time.Duration

/**
 * What the job tests share: the backend replacement, started before the app's first request, and
 * a way to let the app run until something holds (its requests run on real threads, its UI on
 * Robolectric's paused main looper, whose clock moves only when idled).
 */
object TestApp {
    fun backend(): String = BackendServer.start()

    fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** What the system does to a screen it recreates: saves its state as it stops, then starts a new one from it. */
    fun <T : Activity> recreate(screen: ActivityController<T>): ActivityController<T> {
        val state = Bundle()
        screen.pause().saveInstanceState(state).stop().destroy()
        return Robolectric.buildActivity(screen.get().javaClass, screen.intent).setup(state)
    }
}
