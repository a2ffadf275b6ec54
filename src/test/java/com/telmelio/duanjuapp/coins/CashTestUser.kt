/*
 * Logs a user in straight through the app's API client and copies the answer into the user cache
 * and Constant, then reads toast texts from the app's custom toast layout.
 */
package com.telmelio.duanjuapp.coins

import android.widget.TextView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import kotlin.random.Random

/** What the exchange, withdrawal and invite tests share: a phone user logged in as the app stores a login, and the toasts. */
object CashTestUser {
    val api get() = RetrofitClient.getInstance().apiService

    /**
     * An 11-digit number starting with 1 whose random tail lies between 3000000000 and 9999999999.
     * Each call therefore almost always gives a new user.
     */
    fun phone() = "1" + Random.nextLong(3_000_000_000L, 9_999_999_999L)

    /** Logs [phone] in (a fresh user by default) through the one-tap login call and returns the uid. */
    fun login(phone: String = phone()): String {
        TestApp.backend()
        // frames only when the test moves the clock: else the screens' endless animations keep idle() busy
        ShadowChoreographer.setPaused(true)
        // Cleared before the call and set from its answer afterwards, so later requests run as
        // this user.
        Constant.token = ""
        // Derived from the phone, so logging the same phone in again gives the same oaId.
        Constant.oaId = "cash-$phone"
        val r = runBlocking { api.oneKeyLogin(ApiService.OneKeyLoginBody("onekey:$phone", "1.0.0")) }
        runBlocking { UserInfoCache.cache(RuntimeEnvironment.getApplication(), r.result) }
        Constant.token = r.token
        Constant.uid = r.result.id
        return r.result.id
    }

    /**
     * mapNotNull drops toasts without a tv_toast view, so only toasts using the app's own layout
     * are listed.
     */
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        .mapNotNull { it.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString() }
}
