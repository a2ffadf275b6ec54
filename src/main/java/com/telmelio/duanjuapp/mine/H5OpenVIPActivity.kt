/*
 * Hosts a web page, loaded from the intent's url, that offers a subscription-opening flow. The
 * page talks back through a JavaScript bridge named "AppBridge": its calls record analytics events
 * and then either close this screen or hand off to OpenVipActivity. Intent extras are copied into
 * fields in onCreate. The bridge's event reporting and the navigation methods later read those
 * fields. The hardware back key and the close button share one handler, so both step through the
 * page's history before leaving.
 */
package com.telmelio.duanjuapp.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityH5OpenVipBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class H5OpenVIPActivity : BaseActivity() {
    private lateinit var binding: ActivityH5OpenVipBinding
    private var url: String? = ""
    private var fromPage: String? = null
    private var prevPage: String? = null
    private var pageType: String? = ""
    private var payMoney: String? = ""
    private var promotionalChannel: String? = ""  //页码编号
    private var isFirstLogin: Boolean = false
    private var isFromVideoPlayPage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityH5OpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)
        isFirstLogin = intent.getBooleanExtra("isFirstLogin", false)
        prevPage = intent.getStringExtra("prevPage")
        fromPage = intent.getStringExtra("fromPage")
        url = intent.getStringExtra("url")
        pageType = intent.getStringExtra("promotionalChannel")
        payMoney = intent.getStringExtra("payMoney")
        promotionalChannel = intent.getStringExtra("pageType")
        isFromVideoPlayPage = intent.getBooleanExtra("isFromVideoPlayPage", false)
        // Extras must be read before the bridge is installed and the page loads, because bridge
        // callbacks and the view event read these fields.
        clickListener()
        initWebView()
        insertCode()
    }

    private fun clickListener() {
        binding.ivClose.setOnClickListener {
            // Close first steps back through the page's own history. Only when there is none left
            // does it leave the screen, posting event code 20039 first if the screen was opened
            // from the video play page.
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            } else {
                if (isFromVideoPlayPage) {
                    EventBus.getDefault().post(EventBusNotifyEvent(20039))
                }
                finishActivity()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val mWebSettings = binding.webview.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        mWebSettings.databaseEnabled = true
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.allowFileAccess = true
        mWebSettings.allowContentAccess = true
        binding.webview.webViewClient = WebViewClient()
        // Page JavaScript calls these methods by the name "AppBridge"; on current Android only
        // methods carrying @JavascriptInterface are reachable from the page.
        binding.webview.addJavascriptInterface(object : H5Fun {
            @JavascriptInterface
            override fun sendCodeMessage(pageId: String, channelCode: String, type: String) {
            }

            @JavascriptInterface
            override fun clickOpenMessage(pageId: String, channelCode: String, type: String) {
                L.e("TAG", "点击开通按钮")
                insetCodePayEvent("app_juhai_click_huafei_order", "点击话费支付-立即开通按钮")
            }

            @JavascriptInterface
            override fun codeOpenResultMessage(
                pageId: String, openStatus: Int, msg: String, channelCode: String, type: String
            ) {
                // Only openStatus 1 counts as success; every other value, such as 0 or -1, takes
                // the failure branch and ends in OpenVipActivity.
                if (openStatus == 1) {
                    insetCodePayEvent("app_juhai_huafei_order_success", "话费开通提交成功")
                    toast("恭喜开通成功，预计3分钟后生效!")
                    // The one-second wait leaves the toast visible before closing. Because the
                    // coroutine runs in lifecycleScope on the main thread, the pending close is
                    // cancelled if the activity is destroyed during the wait.
                    lifecycleScope.launch {
                        delay(1000)
                        finishActivity()
                    }
                } else {
                    insetCodePayEvent("app_juhai_huafei_order_failure", "话费开通失败-跳转三方支付", "OpenVipActivity", msg)
                    toast("开通失败，请尝试其他方式")
                    lifecycleScope.launch {
                        delay(1000)
                        jumpToThirdPayActivity()
                    }
                }
            }

            // Builds the payload from the fields set in onCreate. failureReason is added only for
            // the failure event name, so other events ignore that parameter. Any exception while
            // building or sending is caught and dropped, so it never propagates back into the
            // page's JavaScript call.
            private fun insetCodePayEvent(eventName: String, trigger: String, nextPage: String = "", failureReason: String = "") {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("pageCode", promotionalChannel)
                    jsonObject.put("payMoney", payMoney)
                    jsonObject.put("pageType", pageType)
                    if (eventName == "app_juhai_huafei_order_failure") jsonObject.put("failureReason", failureReason)
                    insertCodeClickEvent(this@H5OpenVIPActivity, eventName, jsonObject.toString(), trigger, prevPage ?: "", nextPage)
                } catch (e: Exception) {
                }
            }
        }, "AppBridge")

        // A null url loads an empty string instead of throwing.
        binding.webview.loadUrl(url ?: "")
    }

    /**
     * Forwards the original entry context: fromPage, the first-login and video-page flags, this
     * class's TAG as prevPage, and isH5OpenFailure set to true. It then finishes, so this screen
     * does not stay in the back stack.
     */
    fun jumpToThirdPayActivity() {
        startActivity(
            Intent(this, OpenVipActivity::class.java).putExtra("prevPage", TAG).putExtra("fromPage", fromPage)
                .putExtra("isFirstLogin", isFirstLogin).putExtra("isH5OpenFailure", true)
                .putExtra("isFromVideoPlayPage", isFromVideoPlayPage)
        )
        finish()
    }

    private fun insertCode() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("fromPage", fromPage)
            jsonObject.put("pageCode", promotionalChannel)
            jsonObject.put("pageType", pageType)
            // Runs once per onCreate, so a recreated activity reports the page view again.
            insertCodeClickEvent(this, "app_juhai_view_order_pj", jsonObject.toString(), "访问话费订购页面", prevPage ?: "", "")
        } catch (e: Exception) {
        }
    }

    fun finishActivity() {
        // After a first login, MainActivity is started before finishing, so closing leads there
        // rather than back to whatever launched this screen.
        if (isFirstLogin) {
            startActivity(Intent(mContext, MainActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down action is intercepted and consumed, so back runs the close-button logic
        // and the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            binding.ivClose.callOnClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    interface H5Fun {
        fun sendCodeMessage(pageId: String, channelCode: String, type: String)
        fun clickOpenMessage(pageId: String, channelCode: String, type: String)
        fun codeOpenResultMessage(
            pageId: String,
            openStatus: Int,
            msg: String,
            channelCode: String,
            type: String
        )
    }

}
