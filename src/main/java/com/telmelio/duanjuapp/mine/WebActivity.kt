/*
 * A simple in-app browser. JavaScript and DOM storage are on, and a bare WebViewClient keeps link
 * navigation inside this WebView instead of handing it to another app. The toolbar arrow and the
 * system back key both go through goBack, so each press pops one page of history, and only a press
 * on the first page closes the activity.
 */
package com.telmelio.duanjuapp.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebViewClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityWebBinding

/**
 * 内置网页：shows the "title" extra in the bar and loads the "url" extra. Back steps through the
 * page history before closing the screen.
 */
class WebActivity : BaseActivity() {
    private lateinit var binding: ActivityWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        binding.titleTv.text = intent.getStringExtra("title") ?: ""
        binding.backIv.setOnClickListener { goBack() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    private fun goBack() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    /**
     * Returning true consumes the back key, so the default handling does not also finish the
     * activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed together with the screen so it does not outlive it.
        binding.webView.destroy()
    }
}
