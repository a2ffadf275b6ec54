/*
 * Runs the half-screen one-key login from outside the login screen. startOneKeyLogin keeps the
 * caller's context, source page and callback in fields, shows a loading dialog, sets up the
 * authorization dialog with an inflated code-login view, and opens it. It passes this helper to
 * the listener objects. loginWithToken is a suspend call: it fills a Ref on the IO dispatcher
 * through OneKeyLogin and, on code 200, stores the user, token and uid before it calls onSuccess.
 * The helper stays registered on EventBus from each start until the agreement event arrives.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.homepage.JPushHelper
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * 首次进入 APP 和个人中心的一键登录，流程同 LoginHelper：授权页结果交给 StartOneKeyLogin，token 交给
 * StartOneKeyLoginListener，再由 LoginStatusHandler 在 lifecycleScope 中调用一键登录接口。
 */
class HomeLoginHelper(val lifecycleScope: LifecycleCoroutineScope) {
    var context: Context? = null
    private var fromPage: String? = null
    /**
     * Set by startOneKeyLogin. While it is null, loginWithToken still stores the login but tells
     * no one.
     */
    private var loginCallback: LoginCallback? = null
    private var loadingDialog: LoadingDialog? = null
    private val instance: OneKeyLoginManager = OneKeyLoginManager.getInstance()

    /**
     * 一键登录
     *
     * @param fromPage 哪些页面调取了登录方法
     */
    fun startOneKeyLogin(context: Context, fromPage: String, loginCallback: LoginCallback) {
        // Stored first because clickEvent reads context and fromPage from these fields, and it
        // reports nothing while context is null.
        this.context = context
        this.fromPage = fromPage
        this.loginCallback = loginCallback
        // Registered until the agreement is confirmed (onMessageEvent).
        EventBus.getDefault().register(this)
        loadingDialog = LoadingDialog(context, "")
        loadingDialog?.show()
        // 协议默认不勾选：未勾选时点击登录会弹出协议确认页
        instance.setCheckBoxValue(false)
        // Sent with no login_method key because loginMethod is null.
        clickEvent("login_view", "登录页面曝光", null)

        //自定义验证码登录布局
        val codeLoginView = LayoutInflater.from(context)
            .inflate(R.layout.layout_code_login, null) as ConstraintLayout
        codeLoginView.findViewById<View>(R.id.codeLoginTv).setOnClickListener(HomeLoginClickListener(loginCallback))
        // The dialog width is the screen width in dp. The privacy state starts unchecked, like the
        // check box set above.
        val uiConfig = ShanYanUIConfig.Builder()
            .setDialogTheme(true, AbScreenUtils.getScreenWidth(context, true), 300, 0, 0, true)
            .setPrivacyState(false)
            .setRelativeCustomView(codeLoginView, false, 0, 0, 0, 0, null)
            .build()
        instance.setAuthThemeConfig(uiConfig, null)
        instance.openLoginAuth(true, StartOneKeyLogin(this, loginCallback), StartOneKeyLoginListener(this, loginCallback, context))
        instance.setActionListener(HomeLoginActionListener(context))
    }

    /**
     * Nothing else in this class closes the loading dialog. If no dialog was created, the call
     * does nothing.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 用一键登录的 token 登录：成功时缓存用户和 token 后回调 onSuccess，失败只提示。
     */
    suspend fun loginWithToken(context: Context, token: String) {
        try {
            clickEvent("login_click", "点击登录", "一键登录")
            val result = Ref.ObjectRef<BaseResult<UserInfo>>()
            // Only the request leaves the caller's dispatcher. The toasts and the callback below
            // run after withContext returns to it.
            withContext(Dispatchers.IO) {
                OneKeyLogin().oneKeyLogin(context, result, token)
            }
            // Stays null if the request set nothing, and then the else branch runs.
            val res: BaseResult<UserInfo>? = result.element
            if (200 == res?.code) {
                val user = res.result
                clickEvent("login_success", "登录成功", "一键登录")
                MyToast(context, "登录成功").show()
                // The cache, the TOKEN preference and the Constant fields are all written before
                // onSuccess, so the callback already sees them.
                UserInfoCache.cache(context, user)
                SharedPreferencesHelper(context).putString("TOKEN", res.token)
                Constant.token = res.token
                Constant.uid = user.id
                JPushHelper(context).setJPushAliasAndTags(true, lifecycleScope)
                loginCallback?.onSuccess(user)
            } else {
                Toast.makeText(context, res?.message.toString(), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            MyToast(context, "登录失败").show()
        }
    }

    //协议确认后勾选协议并继续登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        // Other events are ignored and leave the subscription in place.
        if (event.result == Constant.LOGIN_AGREE_XIEYI) {
            EventBus.getDefault().unregister(this)
            instance.setCheckBoxValue(true)
            instance.performLoginClick()
        }
    }

    // 登录打点
    private fun clickEvent(eventName: String, trigger: String, loginMethod: String?) {
        val context = context ?: return
        // org.json drops a null value, so a null fromPage leaves out from_page. Example: fromPage
        // "mine" and loginMethod "一键登录" give
        // {"from_page":"mine","login_page":"半屏","login_method":"一键登录"}.
        val jo = JSONObject().put("from_page", fromPage).put("login_page", "半屏")
        if (loginMethod != null) jo.put("login_method", loginMethod)
        insertCodeClickEvent(
            this, UserInfoCache.getCache(context), eventName, jo.toString(), trigger, "", "",
            MobilUtil.getIspName(context), AppVersionUtil.getAppVersionName(context)
        )
    }

    /**
     * onOneKeyLoginBack has an empty default, so implementers need only write the other two.
     */
    interface LoginCallback {
        /**
         * 一键登录失败
         */
        fun onOneKeyLoginFailure()

        /**
         * 一键登录成功
         */
        fun onSuccess(userInfo: UserInfo)

        /**
         * 一键登录按钮返回
         */
        fun onOneKeyLoginBack() {}
    }
}
