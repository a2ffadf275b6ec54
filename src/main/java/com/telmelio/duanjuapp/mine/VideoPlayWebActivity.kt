/*
 * Shows a web page in a WebView and hands it one item's data. The CollectBean passed in the "data"
 * extra is turned into JSON with Gson, and after each page load that JSON goes to the page's
 * AppBridge.upDatePlayletInfo function. The page calls back through an object registered under the
 * same AppBridge name, whose back method closes the activity. Its alert dialogs are shown as
 * toasts instead. The activity's resume, pause and destroy callbacks are passed on to the WebView
 * so the page is paused and released along with the screen.
 */
package com.telmelio.duanjuapp.mine

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityVideoPlayWebBinding
import com.telmelio.duanjuapp.mine.bean.CollectBean

import org.json.JSONObject

class VideoPlayWebActivity: BaseActivity() {
    private lateinit var binding: ActivityVideoPlayWebBinding
    private val url: String = "https://shortplay.example/short_play/video?source=APP&t=1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        binding = ActivityVideoPlayWebBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setStartBarUIBlack()
        window.navigationBarColor = Color.parseColor("#120902")

        // If the extra is missing, data is null and Gson turns it into the JSON text null, so the
        // page receives the string "null".
        val data = intent.getParcelableExtra<CollectBean>("data")
        val dataJson = Gson().toJson(data)

        // JavaScript must be on for both the injected bridge and evaluateJavascript to work.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                return super.shouldOverrideUrlLoading(view, request)
            }

            // Hand the page the playlet data once it has finished loading
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // JSONObject.quote turns the JSON into a quoted, escaped string literal, so the
                // page gets text it must parse itself: {"title":"A"} arrives as
                // "{\"title\":\"A\"}". The callback logs the function's result, which is "null"
                // when it returns nothing.
                binding.webView.evaluateJavascript("javascript:AppBridge.upDatePlayletInfo(${JSONObject.quote(dataJson)})") {
                    Log.e("TAG", it)
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Log.e("TAG", "onJsAlert: $message", )
                message?.let { toast(it) }
                result?.confirm()
                // Returning true after confirm marks the alert as handled, so no native dialog is
                // shown and the page's script goes on.
                return true
            }
        }
        // Only methods marked @JavascriptInterface are visible to the page, and the WebView calls
        // them on its own thread, not the main thread.
        binding.webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun back() {
                finish()
            }
        }, "AppBridge")
        // The clients and the bridge are set up before loading, so the first page already sees
        // AppBridge and reaches onPageFinished.
        binding.webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After destroy the WebView must not be used again.
        binding.webView.destroy()
    }

    interface H5Fun {
        fun back()
        fun upDatePlayletInfo()
    }

}
