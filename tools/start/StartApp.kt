// The README's start command: launches the manifest's launcher activity under Robolectric (the
// app's host here) with the backend replacement running, lets the app run, follows the screens it
// opens, and shows what the last one holds: its name, its visible texts (with any dialog's) and a
// screenshot PNG under target/. Run with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmelio.duanjuapp.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app at its launcher activity and lets each activity run for a set time. If that
 * activity started another one, the loop builds and runs that one in turn, and stops once no
 * activity was started or a hop limit is reached. The last activity's window and any showing
 * dialog are then walked with texts() and drawn to PNG files. runFor() blocks through
 * TestApp.waitUntil, so the app gets real wall-clock time to work before each check.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("backend replacement: " + TestApp.backend())
        val app = RuntimeEnvironment.getApplication()
        // Throws at once if the manifest has no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        var hops = 0
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // The start.seconds property sets the wait per screen, so the default "5" gives 5000
            // ms.
            runFor(System.getProperty("start.seconds", "5").toLong() * 1000)
            val next = shadowOf(activity).nextStartedActivity
            // Stops on a null next intent, or on one without a component, and stays on the current
            // activity. Since hops reaches 6 after the sixth activity, at most six activities are
            // ever built.
            if (next?.component == null || ++hops > 5) break
            intent = next
        }
        println("screen: " + activity.javaClass.name)
        // The activity's decor view is always first, so index 0 below is the screen. A dialog is
        // added only while it is still showing.
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        windows.forEach { root -> texts(root).forEach { println("  text: $it") } }
        val out = File("target/start-screen.png")
        // A drawing or write failure is printed and does not fail the test.
        runCatching {
            windows.forEachIndexed { i, root ->
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = if (i == 0) out else File("target/start-dialog.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: " + file.absolutePath)
            }
        }.onFailure { println("no screenshot: $it") }
    }

    private fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // The condition turns true only once wall-clock time passes end. The timeout is one second
        // longer than the wait.
        TestApp.waitUntil("the app to settle", ms + 1000) { System.currentTimeMillis() >= end }
    }

    /**
     * Walks the tree depth-first in child order and skips a hidden view's whole subtree. TextView
     * subclasses such as Button count too, and blank texts are dropped.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
