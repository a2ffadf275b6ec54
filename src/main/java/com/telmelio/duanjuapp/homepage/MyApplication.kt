/*
 * Sets up process-wide state when the app starts and keeps it for every screen: a static instance,
 * the WeChat API handle, the saved token and uid, and an activity tracker. The player managers and
 * the media source factory are created lazily on first use and then shared. PageTracker updates
 * the companion's page list and appInBackground from activity lifecycle callbacks, which other
 * code reads through the companion.
 */
package com.telmelio.duanjuapp.homepage

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.controller.MainPlayerManager
import com.telmelio.duanjuapp.playerShow.controller.PreviewPlayerManager
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MyApplication : Application() {

    // The players are made by these managers, so they outlive any one screen.
    val mainPlayerManager by lazy { MainPlayerManager(this) }
    val previewPlayerManager by lazy { PreviewPlayerManager(this) }
    /**
     * One factory serves both create methods below, so each Uri becomes a progressive source read
     * through DefaultDataSource.
     */
    private val mediaSourceFactory by lazy { ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this)) }

    override fun onCreate() {
        super.onCreate()
        // Set first, so code run later in onCreate, and anything after it, can reach the
        // application through instance.
        instance = this
        // The third argument asks the SDK to check the app signature; the handle is kept in the
        // companion so other screens can reuse it.
        wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true).apply {
            registerApp(Constant.WX_APP_ID)
        }
        registerActivityLifecycleCallbacks(PageTracker())
        // Every entry point (the launcher, the widget, a push) acts as the logged-in user, restored
        // from where SplashActivity reads it.
        Constant.token = SharedPreferencesHelper(this).getString("TOKEN")
        // If no cached user is found, uid keeps its previous value.
        UserInfoCache.getCache(this)?.let { Constant.uid = it.id }
    }

    /**
     * 初始化SDK: the SDKs that may start only after the user agreed to the privacy policy.
     */
    fun initSdk() {
        // The ad SDK, one-key login and AppLog are started by the screens that use them.
        JPushHelper(this).initJPushSdk()
    }

    /**
     * Both methods build their source from the same factory the same way, so the main and preview
     * players receive the same kind of source for a given Uri.
     */
    fun createNewMediaSource(uri: Uri): MediaSource =
        mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))

    fun createPreviewNewMediaSource(uri: Uri): MediaSource =
        mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))

    /** Keeps the page stack and whether any activity of the app is on screen. */
    private class PageTracker : ActivityLifecycleCallbacks {
        // Count of activities between onStart and onStop; e.g. A started gives 1, B started gives
        // 2, A stopped gives 1 and still foreground, B stopped gives 0 and sets appInBackground.
        private var started = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            pageStack.add(activity.javaClass.simpleName)
        }

        override fun onActivityStarted(activity: Activity) {
            started++
            appInBackground = false
        }

        override fun onActivityStopped(activity: Activity) {
            started--
            appInBackground = started == 0
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Assumes onActivityCreated added this name; lastIndexOf removes the newest entry when
            // several instances of one class are open, and a name not in the list gives -1 and
            // removeAt throws.
            pageStack.removeAt(pageStack.lastIndexOf(activity.javaClass.simpleName))
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        lateinit var instance: MyApplication
        var wxApi: IWXAPI? = null
        var appInBackground = false // 应用是否在后台
        /**
         * Returned as is by getPageStack, so callers see later adds and removes.
         */
        private val pageStack = mutableListOf<String>()

        /** The simple names of the open activities, oldest first. */
        fun getPageStack(): List<String> = pageStack
    }
}
