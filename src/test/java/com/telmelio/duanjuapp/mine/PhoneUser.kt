/*
 * Shared helpers for the mine tests. phoneUser logs a new phone user in through the backend's
 * one-key login and leaves the token, uid and cached user as the app keeps them. texts gathers the
 * visible text of a view tree. toastText reads the latest toast, whether it uses the app's own
 * layout or plain text.
 */
package com.telmelio.duanjuapp.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import kotlin.random.Random

/** A fresh phone user, logged in the way the app's one-key login leaves it (Constant + UserInfoCache). */
internal fun phoneUser(): UserInfo = runBlocking {
    TestApp.backend()
    Constant.oaId = "mine-" + UUID.randomUUID()
    // The result is "139" plus a number from 10,000,000 to 99,999,998 (nextInt excludes its upper
    // bound), so always 11 digits, for example 13912345678.
    val phone = "139" + Random.nextInt(10_000_000, 99_999_999)
    val r = RetrofitClient.getInstance().apiService.oneKeyLogin(ApiService.OneKeyLoginBody("onekey:$phone", "1.0.0"))
    Constant.token = r.token
    Constant.uid = r.result.id
    UserInfoCache.cache(RuntimeEnvironment.getApplication(), r.result)
    r.result
}

/**
 * This counts only TextViews that are shown, so text under any hidden ancestor is left out, unlike
 * PlayerTest.texts, which keeps it.
 */
internal fun texts(v: View): List<String> = when (v) {
    is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The text of the latest toast, plain or the app's MyToast. */
internal fun toastText(): String? = ShadowToast.getLatestToast()?.let { t ->
    (t.view?.findViewById<TextView>(R.id.tv_toast)?.text ?: ShadowToast.getTextOfLatestToast())?.toString() }
