/*
 * Walks a first launch by synthetic touch: the splash's agreement dialog, the screen the splash
 * starts, the main screen's teenager tip, and then each bottom tab. Before each tap, controlsFit
 * checks the whole window that holds the given view: every visible view with a click listener must
 * have a size and, unless it sits under a scrolling container, must lie inside the window. tap
 * sends the touch to the window's top view, so a control counts as reached only if hit-testing
 * delivers the touch to it. next builds whichever activity the current one started, so each step
 * needs the previous tap to have started it.
 */
package com.telmelio.duanjuapp.homepage

import android.app.Activity
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.teenager.TeenagerTipDialog
import com.telmelio.duanjuapp.widget.SplashXieyiDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * The way in from the launcher on a 360 x 740 dp phone, by touch: every control a screen shows has
 * a size and lies on the screen, and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneScreenWalkTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Once walk passes one of these, every descendant skips the bounds check but must still have a
     * size.
     */
    private fun scrolls(v: View) = v is ScrollView || v is NestedScrollView || v is RecyclerView || v is ViewPager2 ||
        v is AbsListView || v is androidx.viewpager.widget.ViewPager || v is android.widget.HorizontalScrollView

    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

    /** Fails on a shown control of [root]'s window that is 0 px or, outside a scrolling list, off the screen. */
    private fun controlsFit(screen: String, root: View) {
        // The walk starts at the top view, not at root, so the RecyclerView given for preferences
        // still gets its whole window checked, and its items are reached with inList set.
        val window = root.rootView
        fun walk(v: View, inList: Boolean) {
            // Returning here skips the whole subtree, so the children of a hidden view are never
            // checked.
            if (v.visibility != View.VISIBLE) return
            if (v.hasOnClickListeners()) {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val name = name(v)
                assertTrue("$screen: $name is ${v.width}x${v.height}", v.width > 0 && v.height > 0)
                // Bounds are in window pixels: a full 360 x 740 dp window at xhdpi is 720 x 1480,
                // so a 200 px button at x 600 fails, as 600 + 200 > 720.
                if (!inList) assertTrue("$screen: $name at ${at.toList()} ${v.width}x${v.height} is off the screen",
                    at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= window.width && at[1] + v.height <= window.height)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), inList || scrolls(v))
        }
        walk(window, false)
    }

    /** A finger's tap at the centre of [v], through its window, as a user gives it. */
    private fun tap(v: View) {
        // A view at [40, 300] sized 200 x 96 is tapped at (140, 348).
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val window = v.rootView
        assertTrue("${name(v)} is not on the screen",
            v.isShown && v.width > 0 && v.height > 0 && x < window.width && y < window.height)
        // Down and up share one time, so the touch has no duration and can't turn into a long
        // press.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            // The event goes to the top view, not to v, so parents route it by position and a view
            // drawn over v takes it instead.
            window.dispatchTouchEvent(e)
            e.recycle()
        }
        TestApp.waitUntil("the tap to land") { true }
    }

    private fun next(activity: Activity): Activity {
        TestApp.waitUntil("the screen after ${activity.javaClass.simpleName}") { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so each started activity is built
        // once; setup then takes it through create, start and resume.
        val intent = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun fromTheLauncherEveryScreenOnTheWayInIsReachedByTouch() {
        TestApp.backend()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestApp.waitUntil("the agreement dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val agreement = ShadowDialog.getLatestDialog() as SplashXieyiDialog
        controlsFit("agreement", agreement.binding.root)
        tap(agreement.binding.confirmTv)

        val picker = next(splash)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 is the second category, which is tapped by its text view below.
        TestApp.waitUntil("the categories") { list.findViewHolderForAdapterPosition(1) != null }
        controlsFit("preferences", list)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.textView))
        tap(picker.findViewById(R.id.confirmTv))

        val main = next(picker)
        assertEquals(MainActivity::class.java, main.javaClass)
        TestApp.waitUntil("the teenager tip") { ShadowDialog.getShownDialogs().any { it is TeenagerTipDialog && it.isShowing } }
        // getShownDialogs keeps every dialog that was shown, so single fails if the tip appeared
        // twice.
        val tip = ShadowDialog.getShownDialogs().single { it is TeenagerTipDialog } as TeenagerTipDialog
        controlsFit("teenager tip", tip.window!!.decorView)
        tap(tip.window!!.decorView.findViewById(R.id.confirmTv))
        assertFalse(tip.isShowing)

        val fragments = (main as MainActivity).supportFragmentManager
        for ((button, tag) in listOf(R.id.buttonSquare to "squareFragment", R.id.buttonCoins to "coinsFragment",
                R.id.buttonCollect to "collectFragment", R.id.buttonMine to "mineFragment", R.id.buttonPlayer to "playerShowFragment")) {
            tap(main.findViewById(button))
            TestApp.waitUntil("$tag shown") { fragments.findFragmentByTag(tag)?.isVisible == true }
            // No layout may be pending, so the check that follows measures the new fragment's
            // settled positions.
            TestApp.waitUntil("$tag laid out", 3000) { !main.window.decorView.isLayoutRequested }
            controlsFit(tag, main.window.decorView)
        }
    }
}
