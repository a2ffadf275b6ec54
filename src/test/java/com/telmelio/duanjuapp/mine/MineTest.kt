/*
 * Drives the mine screens through their own clicks: settings to user info to the rename screen,
 * and feedback with a photo picked through the content picker. next reads the activity the
 * previous screen started, checks its class and builds it with that intent, so each screen opens
 * the way the app starts it. Feedback is checked in BackendServer.state and filtered by the test
 * user's uid.
 */
package com.telmelio.duanjuapp.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.widget.SelectPhotoTypeDialog
import com.telmelio.duanjuapp.widget.TipsDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer
import java.io.File

/** The mine screens and feedback. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity.also {
            // The class check runs before the build, so a wrong screen fails here with both names
            // shown.
            assertEquals(T::class.java.name, it.component!!.className) }).setup().get()

    @Before
    fun fresh() { Constant.isToastShowing = false }

    @Test
    fun userInfoShowsTheUserAndTheNameScreenRefusesAnEmptyName() {
        val user = phoneUser()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.userInfoTv).performClick()
        val info = next<UserInfoActivity>(setting)
        // The user info screen shows the phone masked the same way
        // MobilUtil.desensitizePhoneNumber does it.
        assertEquals(MobilUtil.desensitizePhoneNumber(user.mobile), info.findViewById<TextView>(R.id.userNameTv).text.toString())
        info.findViewById<View>(R.id.userNameLayout).performClick()
        val change = next<ChangeUserNameActivity>(info)
        val edit = change.findViewById<TextView>(R.id.editText)
        val save = change.findViewById<View>(R.id.saveTv)
        edit.text = "小明"
        // Save is enabled only while the name is non-empty. Clearing the text disables it again.
        assertTrue(save.isEnabled)
        edit.text = ""
        assertFalse(save.isEnabled)
    }

    private fun feedback() = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

    @Test
    fun feedbackWithTextAndAPickedPhotoReachesTheBackend() {
        val uid = phoneUser().id
        val a = feedback()
        a.findViewById<TextView>(R.id.editText).text = "第3集卡顿"
        // Clicking the first cell of the photo list starts picking a photo, which opens the photo
        // type dialog.
        a.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.imageView).performClick()
        // Granting the permission before choosing the album avoids a stop at a permission request
        // on the way to ACTION_GET_CONTENT.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        (ShadowDialog.getLatestDialog() as SelectPhotoTypeDialog).binding.selectPhotoTv.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(a.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // A four-byte file in the cache directory is returned as the picked photo, and its bytes
        // are compared with the upload later.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        a.findViewById<View>(R.id.commitTv).performClick()
        (ShadowDialog.getLatestDialog() as TipsDialog).binding.confirmTv.performClick()
        TestApp.waitUntil("the feedback") { BackendServer.state.feedback.any { it["uid"] == uid } }
        val sent = BackendServer.state.feedback.single { it["uid"] == uid }
        assertEquals("第3集卡顿", sent["content"])
        val url = (sent["pics"] as List<*>).single() as String
        // The key under which the backend stored the upload is the part of the URL after /oss/,
        // and its bytes must equal the photo's.
        assertArrayEquals(photo.readBytes(), BackendServer.state.uploads[url.substringAfter("/oss/")])
        TestApp.waitUntil("the screen closes") { a.isFinishing }
    }

    @Test
    fun feedbackWithoutTextIsNotSent() {
        val uid = phoneUser().id
        val commit = feedback().findViewById<View>(R.id.commitTv)
        commit.performClick()
        assertEquals("请输入反馈内容", toastText())
        // Empty text stops the commit before any request, so the backend holds no entry for this
        // uid.
        assertNull(BackendServer.state.feedback.find { it["uid"] == uid })
    }
}
