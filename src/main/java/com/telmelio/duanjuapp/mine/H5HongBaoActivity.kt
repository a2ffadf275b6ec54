/*
 * Hosts a web page in a WebView where the user claims a red-envelope transfer through WeChat, and
 * relays results between that page and native WeChat calls. The page calls the object exposed as
 * "AppBridge" to start a WeChat login or a merchant transfer. WeChat outcomes arrive as EventBus
 * events on the main thread, and onMessageEvent turns them into JavaScript callbacks on the page,
 * a reload, a bill-cancellation request or finishing the activity. Both bridge methods and the
 * login-success callback first check, through isFromAppPage, that the WebView's current page
 * shares scheme and host with url. outBillNo is the state that carries an order from the transfer
 * request to a later cancellation.
 */
package com.telmelio.duanjuapp.mine

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityH5OpenVipBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.bean.TransferData
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.WxApiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class H5HongBaoActivity:BaseActivity() {
    /**
     * Read from the "prevPage" intent extra in onCreate and passed as the source page to every
     * tracking event; a null value becomes an empty string at each use.
     */
    private var prevPage:String? = ""
    /**
     * Counts WX_HONGBAO_SUCCESS events received by this instance.
     */
    private var hongbaoSuccessTimes = 0
    var outBillNo = ""
    private lateinit var binding: ActivityH5OpenVipBinding
    /**
     * The binding must be inflated and set as content before setWindowFullScreen and initWebView
     * use it; the EventBus registration here is paired with the unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityH5OpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)
        EventBus.getDefault().register(this)
        binding.ivClose.setOnClickListener {
             finish()
        }
        prevPage = intent.getStringExtra("prevPage")
        insertCodeClickEvent(this,"app_juhai_view_order_hongbao","","访问红包领取页面",prevPage?:"","")
        initWebView()
    }

    /**
     * Refreshes Constant.token and Constant.uid from stored values each time the activity becomes
     * visible; because onCreate runs before onResume, the URL built in initWebView uses the values
     * Constant held before this first refresh.
     */
    override fun onResume() {
        super.onResume()
        Constant.token = SharedPreferencesHelper(mContext).getString("TOKEN")
        UserInfoCache.getCache(mContext)?.let {
            Constant.uid = it.id
        }
    }

    /**
     * Used both as the page loaded in initWebView and as the origin that isFromAppPage compares
     * against, so changing it changes both.
     */
    private var url = "https://h5.example/app_embed_crbt/pages/redEnvelope/redEnvelope"

    private fun initWebView() {
        // WebView 设置
        binding.webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            allowContentAccess = true
        }

        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = WebChromeClient()

        // 添加 JavaScript 接口
        binding.webview.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun toWxLogin() {
                L.e("TAG","toWxAuth")
                runOnUiThread {
                    if (isFromAppPage()) {
                        WxApiUtils.wxLogin(this@H5HongBaoActivity)
                    }
                }
            }

            @JavascriptInterface
            fun onCreateWxHongBaoOrder(transferData: String) {
                L.e("TAG","createOrder："+transferData.toString())
                runOnUiThread {
                    if (!isFromAppPage()) {
                        return@runOnUiThread
                    }
                    try {
                        // 解析 TransferData 数据
                        val transferDataObj = Gson().fromJson(transferData, TransferData::class.java)

                        // 准备调用微信商户收款的参数
                        val packageInfo = Uri.encode(transferDataObj.packageInfo) // 需要进行URL编码
                        // Kept so that a failed or cancelled transfer (result WX_HONGBAO_FAILURE)
                        // can cancel this bill. It stays empty if no order has arrived.
                        outBillNo = transferDataObj.outBillNo
                        // 调用微信商户收款的API
                        val query =  "mchId=${transferDataObj.mchId}&appId=YOUR_WX_APP_ID&package=$packageInfo"
                        L.e("TAG","query:"+query)
                        WxApiUtils.requestMerchantTransfer(this@H5HongBaoActivity, query)
                        insertCodeClickEvent(this@H5HongBaoActivity,"app_juhai_click_order_hongbao_receive",
                            "","点击领取红包", prevPage?:"", "")


                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast("领取失败")
                    }
                }
            }
        }, "AppBridge")

        // 加载页面
        L.e("TAG","url："+url)
        // Builds the page URL from url plus the user id, token, oaid and channel values held in
        // Constant at this moment.
        val finalUrl = "${url}?userId=${Constant.uid}&token=${Constant.token}&appSource=juHaiShortDrama&oaid=${Constant.oaId}&sourceChannel=${Constant.sourceChannel}&subSourceChannel=${Constant.channel}"
        L.e("TAG","url："+finalUrl.replace("token=${Constant.token}", "token=***"))
        binding.webview.loadUrl(finalUrl)
    }

    /**
     * Compares only the scheme and host of the WebView's current URL with url, ignoring path and
     * port. A different path on the same host passes, an http page fails against an https base,
     * and a null current URL or one without a host returns false.
     */
    private fun isFromAppPage(): Boolean {
        val current = binding.webview.url ?: return false
        val page = Uri.parse(current)
        val base = Uri.parse(url)
        return page.scheme == base.scheme && page.host != null && page.host == base.host
    }

    // 通知 Web 登录成功
    private fun notifyWebLoginSuccess(code: String) {
        if (!isFromAppPage()) {
            return
        }
        binding.webview.evaluateJavascript(
            "javascript:onWxLoginSuccess(${JSONObject.quote(code)})"
        ) { result ->
            Log.e("TAG", result)
        }
    }

    // 通知 Web 登录失败/取消
    private fun notifyWebLoginFailure() {
        binding.webview.evaluateJavascript(
            "javascript:onWxLoginCancel()"
        ) { result ->
            Log.e("TAG", result)
        }
    }
    /**
     * ThreadMode.MAIN delivers events on the main thread, so the WebView can be used directly;
     * results matching none of the four constants are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        if (event.result == Constant.WX_LOGIN_SUCCESS){
            event.code?.let {
                notifyWebLoginSuccess(it) // 通知 Web 登录成功
            }
        }else if (event.result == Constant.WX_LOGIN_FAILURE){
            event.code?.let {
                notifyWebLoginFailure() // 通知 Web 登录失败
            }
        }else if (event.result == Constant.WX_HONGBAO_SUCCESS){
            insertCodeClickEvent(this@H5HongBaoActivity,"app_juhai_click_order_hongbao_receive_success",
                "","点击领取红包", prevPage?:"", "")
            // Worked example: the first success raises the count to 1, which is below 2, so the
            // page reloads to offer another envelope. The second raises it to 2 and the activity
            // finishes. The count starts at 0 for each new instance.
            hongbaoSuccessTimes += 1
            if (hongbaoSuccessTimes < 2){
                toast("系统再送您一个红包")
                binding.webview.reload() // 重新加载页面
            }else{
                MyToast(this,"红包领取成功").show()
               finish()
            }
        }else if (event.result == Constant.WX_HONGBAO_FAILURE){
            cancelTransferBill()
            insertCodeClickEvent(this@H5HongBaoActivity,"app_juhai_click_order_hongbao_receive_failure",
                "","红包领取失败或取消领取", prevPage?:"", "")
            finish()
        }
    }

    /**
     * Sends outBillNo with the app source to the cancel endpoint on the IO dispatcher, inside
     * lifecycleScope. Any exception is swallowed, so a failed cancellation has no visible effect.
     */
    private fun cancelTransferBill() {
        lifecycleScope.launch {
            try {
                var result: BaseResult<String>? = null
                withContext(Dispatchers.IO){
                    result = RetrofitClient.getInstance().apiService.cancelTransferBill(outBillNo,
                        "juHaiShortDrama")
                }

            } catch (e: Exception) {
                // 取消失败时忽略
            }

        }
    }

    /**
     * Destroys the WebView and unregisters from EventBus, so no further events reach this
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
        EventBus.getDefault().unregister(this)
    }
}
