/*
 * Runs two Robolectric scenarios. One drives the player's share sheet to the poster dialog and
 * checks that saving inserts one PNG into the gallery and shows a toast. The other builds the
 * intent WeChat delivers after a share and checks what WXEntryActivity does with it. Posted events
 * are captured by a registered Listener, and the Constant flag is set before the activity is
 * built.
 */
package com.selbebex.juhai.wxapi

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.playerShow.PlayerTest
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.widget.ShareDialog
import com.telmelio.duanjuapp.widget.SharePosterDialog
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The share sheet's poster is saved to the gallery; WeChat answers a coin share, WXEntryActivity reports it to the coins task and closes. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * Records every EventBusNotifyEvent posted while registered, so a test can check both the
     * content and the count.
     */
    class Listener {
        val events = mutableListOf<EventBusNotifyEvent>()
        @Subscribe fun on(event: EventBusNotifyEvent) { events += event }
    }

    @Test
    fun thePosterOfTheShareSheetIsSavedToTheGallery() {
        PlayerTest.visitor()
        PlayerTest.feed().second.currentPlayerVH!!.binding.shareLayout.performClick()
        (ShadowDialog.getLatestDialog() as ShareDialog).binding.sharePoster.performClick()
        val poster = ShadowDialog.getLatestDialog() as SharePosterDialog
        // Idles the main looper until the poster layout has a measured non-zero width, and only
        // then saves.
        TestApp.waitUntil("the poster on screen") { poster.binding.layout_2.width > 0 }
        val app = RuntimeEnvironment.getApplication()
        // Granted on the shadow application, so the save's permission check passes without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)  // as the user grants it
        poster.binding.savePicture.performClick()
        assertEquals("保存成功", ShadowToast.getLatestToast().view.findViewById<TextView>(R.id.tv_toast).text)
        // single() throws unless exactly one insert happened, so a missing or repeated save is
        // caught.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun aSuccessfulCoinShareResponseIsReportedOnce() {
        // The intent WeChat sends back after a share: the response bundle plus its message
        // envelope.
        val extras = Bundle().also { SendMessageToWX.Resp().apply { errCode = 0 }.toBundle(it) }
        // The same content string also feeds the checksum extra below, so the two must stay in
        // step.
        val content = "weixin://sendresp?appid=" + Constant.WX_APP_ID
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", b.a(content, 0x28000000, "com.tencent.mm"))
        // Registered before the activity is built, so an event posted during setup is captured.
        val listener = Listener()
        EventBus.getDefault().register(listener)
        try {
            Constant.isCoinShare = true
            // setup() takes the activity through create, start and resume, so the intent is
            // handled before the assertions run.
            val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
            assertEquals("分享成功", ShadowToast.getLatestToast().view.findViewById<TextView>(R.id.tv_toast).text)
            // Comparing the whole list proves the success event was posted exactly once.
            assertEquals(listOf(EventBusNotifyEvent(Constant.SHARE_SUCCESS, "wx")), listener.events)
            assertEquals(false, Constant.isCoinShare)
            assertTrue(activity.isFinishing)
        } finally {
            // Unregistering in finally keeps the listener off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(listener)
        }
    }
}
