/*
 * Works out which install channel this app came from, starts the AppLog and BDConvert SDKs with
 * it, makes sure a user id exists, and then sends a one-time "active" event report to the backend.
 * initChannel writes Constant.channel and Constant.sourceChannel, and reportActiveEvent reads the
 * channel, so calling initChannel first lets the SDKs and the report see it. reportActiveEvent
 * then runs userVisitor, then importActiveEvent, then juliangEventReport. The stored scope and
 * callback are shared by these steps. The callback hears onUserVisitFailure if the visitor request
 * fails, and otherwise onReportComplete.
 */
package com.telmelio.duanjuapp.homepage

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.hume.readapk.HumeSDK
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.IPUtil
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.kwai.monitor.payload.TurboHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelReportHelper(private val activity: Activity) {
    /**
     * Null until reportActiveEvent sets it. While it is null, the safe-call launches in
     * userVisitor and juliangEventReport start nothing, so no callback fires.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * HumeSDK is asked first and TurboHelper only if that yields null or empty. Exceptions are
     * swallowed, so if neither source gives a value, Constant.channel keeps its old value and
     * sourceChannel stays "vivo".
     */
    fun initChannel() {
        Constant.sourceChannel = "vivo"
        val juliangChannel: String? = try {
            HumeSDK.getChannel(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (!juliangChannel.isNullOrEmpty()) {
            Constant.channel = juliangChannel
            Constant.sourceChannel = "juliang"
        } else {
            try {
                val kuaishouChannel: String? = TurboHelper.getChannel(activity)
                if (!kuaishouChannel.isNullOrEmpty()) {
                    Constant.channel = kuaishouChannel
                    Constant.sourceChannel = "kuaishou"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps the scope and callback for the asynchronous steps that follow. Calling this again
     * replaces both.
     */
    fun reportActiveEvent(lifecycleScope: LifecycleCoroutineScope, callback: ReportCallback? = null) {
        this.lifecycleScope = lifecycleScope
        this.callback = callback
        val tempChannel = Constant.channel
        // An empty channel becomes "default" (for example "" gives "default", while "abc" stays
        // "abc") only for SDK init. Constant.channel itself is not changed, so the report body
        // still sends the raw value.
        val channel = if (tempChannel.isEmpty()) "default" else tempChannel
        initJuLiangSdk(activity, channel)
        userVisitor()
    }

    private fun initJuLiangSdk(context: Context, channel: String) {
        val initConfig = InitConfig("734875", channel)
        initConfig.setUriConfig(0)
        initConfig.setImeiEnable(false)
        initConfig.setAutoTrackEnabled(false)
        initConfig.setLogEnable(false)
        // This is a static AppLog setting, so it is applied before AppLog.init below.
        AppLog.setEncryptAndCompress(true)
        initConfig.setEnablePlay(true)
        AppLog.init(context, initConfig, activity)
        BDConvert.init(context, activity)
    }

    /**
     * There are three ways to get a uid: a cached user's id, a uid already in Constant, or a new
     * visitor request. Only the request path can fail.
     */
    private fun userVisitor() {
        val userInfo = UserInfoCache.getCache(activity)
        if (userInfo == null) {
            val uid = Constant.uid
            if (uid.isEmpty()) {
                lifecycleScope?.launch {
                    try {
                        val response = withContext(Dispatchers.IO) {
                            val appVersionName = AppVersionUtil.getAppVersionName(activity)
                            RetrofitClient.getInstance().apiService.userVisitor(
                                ApiService.VisitorBody(appVersionName)
                            )
                        }
                        if (response != null && response.code == 200) {
                            // The visitor response's message field is taken as the new uid before
                            // reporting.
                            Constant.uid = response.message
                            importActiveEvent()
                        } else {
                            callback?.onUserVisitFailure()
                        }
                    } catch (e: Exception) {
                        // Thrown errors end the same way as a non-200 response, and no event is
                        // reported.
                        callback?.onUserVisitFailure()
                    }
                }
            } else {
                importActiveEvent()
            }
        } else {
            // A cached user's id replaces any uid already held in Constant.
            Constant.uid = userInfo.id
            importActiveEvent()
        }
    }

    private fun importActiveEvent() {
        // This flag persists across launches. Once it is true, no report is sent and only
        // onReportComplete fires.
        val isJuliangReport = SharedPreferencesHelper(activity).getBoolean("IS_JULIANG_REPORT")
        if (!isJuliangReport) {
            // The report is posted 1000 ms later on the main thread.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({
                // Takes whatever OAID the observer has delivered by now, else an empty one
                var oaidJuliang: String? = ""
                AppLog.setOaidObserver { oaid -> oaidJuliang = oaid.id }
                if (oaidJuliang == null) {
                    oaidJuliang = ""
                }
                juliangEventReport(oaidJuliang!!)
            }, 1000)
        } else {
            L.e("TAG", "已上报巨量")
            callback?.onReportComplete()
        }
    }

    private fun juliangEventReport(oaidJuliang: String) {
        lifecycleScope?.launch {
            try {
                // Missing addresses are sent as empty strings in the body.
                val ipv4Addresses = IPUtil.getIpv4Addresses()
                val ipv6Address = IPUtil.getIpv6Address()
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.juliangEventReport(
                        ApiService.EventReportBody(
                            "android",
                            Constant.oaId,
                            oaidJuliang,
                            activity.packageName,
                            Constant.channel,
                            "active",
                            Constant.uid,
                            ipv4Addresses ?: "",
                            ipv6Address ?: ""
                        )
                    )
                }
                val code = response.code
                // Only code 200 sets the flag. Any other code leaves it false, so a later call
                // tries the report again.
                if (code == 200) {
                    SharedPreferencesHelper(activity).putBoolean("IS_JULIANG_REPORT", true)
                }
            } catch (e: Exception) {
                // a failed report still ends in onReportComplete
            } finally {
                // Runs after a success, a non-200 code or an exception alike, so each report
                // attempt ends in one onReportComplete.
                callback?.onReportComplete()
            }
        }
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the ones it needs.
     */
    interface ReportCallback {
        fun onReportComplete() {}
        fun onUserVisitFailure() {}
    }

    private var callback: ReportCallback? = null
}
