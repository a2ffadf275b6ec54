/*
 * Runs the one-key phone-number login flow and reports its outcome through LoginCallback. The
 * companion initSdk starts the SDK and pre-fetches the number at startup. startOneKeyLogin must
 * run first: it stores the context, page and callback that every later asynchronous step reads,
 * registers with EventBus, shows a loading dialog and opens a half-screen authorization dialog. A
 * token from that dialog goes to oneKeyLogin, which exchanges it with the backend and caches the
 * user. If the user taps login before agreeing, LoginXieyiDialogActivity opens, and its EventBus
 * event brings control back through onMessageEvent.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.homepage.JPushHelper
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.IPUtil
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MobilUtil
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The lifecycleScope passed in runs both the backend login and every analytics upload, so those
 * coroutines are cancelled together with that scope.
 */
class LoginHelper(private val lifecycleScope: LifecycleCoroutineScope) : AppCompatActivity() {
    /**
     * context stays null until startOneKeyLogin sets it. showLoadingDialog and
     * insertCodeClickEvent read it through null-safe calls, so before that call they show no
     * dialog and send empty or null fields.
     */
    var context: Context? = null
    private var fromPage: String? = null
    /**
     * The SDK singleton, so getInstance, initSdk and onMessageEvent all act on the same manager.
     */
    private val instance: OneKeyLoginManager = OneKeyLoginManager.getInstance()
    private var loginCallback: LoginCallback? = null
    private var loadingDialog: LoadingDialog? = null

    fun getInstance(): OneKeyLoginManager {
        return instance
    }

    companion object {
        /**
         * 初始化一键登录sdk并预取号
         */
        fun initSdk(context: Context) {
            // The pre-fetch is nested in the init callback, so it starts only after init reports
            // back. It runs whatever the code is, because only the log text depends on 1022; its
            // own result is only logged.
            OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID") { code, result ->
                L.e(if (code == 1022) "一键登录初始化成功--$result" else "一键登录初始化失败--$result")
                OneKeyLoginManager.getInstance().getPhoneInfo { phoneCode, phoneResult ->
                    L.e(if (phoneCode == 1022) "一键登录预取号成功--$phoneResult" else "一键登录预取号失败--$phoneResult")
                }
            }
        }
    }

    /**
     * 一键登录
     *
     * @param fromPage 哪些页面调取了登录方法
     */
    fun startOneKeyLogin(
        context: Context, fromPage: String, loginCallback: LoginCallback,
    ) {
        this.context = context
        this.fromPage = fromPage
        this.loginCallback = loginCallback
        // An object can be registered with EventBus only once, so a helper that is still
        // registered is not registered again. The registration is what lets onMessageEvent receive
        // the agreement confirmation.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Shown before the auth page is requested; both openLoginAuth callbacks dismiss it.
        showLoadingDialog()
        // The checkbox is cleared on every start, matching setPrivacyState(false), so each attempt
        // needs fresh agreement; onMessageEvent is the only place it is set to true.
        instance.setCheckBoxValue(false)
        //页面事件曝光
        try {
            // A failure while building or sending the exposure event is only printed, so the login
            // still opens.
            val jo = JSONObject()
            jo.put("from_page", fromPage)
            jo.put("login_page", "半屏")
            insertCodeClickEvent(
                this,
                "login_view", jo.toString(), "登录页面曝光", "", ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //自定义验证码登录布局
        val mCodeLoginView = LayoutInflater.from(context)
            .inflate(R.layout.layout_code_login, null) as ConstraintLayout
        val mCodeLoginViewLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        mCodeLoginView.layoutParams = mCodeLoginViewLayoutParams
        // Tapping the code-login text reports onOneKeyLoginFailure, the same signal sent when the
        // auth page fails to open, so callers get one event for both cases.
        mCodeLoginView.findViewById<View>(R.id.codeLoginTv).setOnClickListener { loginCallback.onOneKeyLoginFailure() }
        //获取屏幕宽度
        val screenWidth = AbScreenUtils.getScreenWidth(context, true)
        //5、授权页UI配置
        val uiConfigBuilder = ShanYanUIConfig.Builder()
            //设置授权页为弹窗样式
            .setDialogTheme(true, screenWidth, 300, 0, 0, true)
            //隐藏logo及设置导航栏文本
            .setLogoHidden(true)
            .setNavText("")
            //授权页背景
            .setAuthBGImgPath(context.resources.getDrawable(R.drawable.shape_bg_white_top))
            /*-----------------手机号码样式配置------------------------------------*/
            //授权页号码栏距离与授权页顶部偏移
            .setNumFieldOffsetY(0)
            //手机号码字体大小
            .setNumberSize(20)
            //手机号码字体粗细
            .setNumberBold(true)
            //隐藏原先slogn
            .setSloganHidden(true)
            //登录按钮设置
            //登录按钮资源文件
            .setLogBtnImgPath(context.resources.getDrawable(R.drawable.shape_bg_red))
            //登录按钮文本粗细
            .setLogBtnTextBold(true)
            //登录按钮文本大小
            .setLogBtnTextSize(16)
            //登录按钮文本颜色
            .setLogBtnTextColor(context.resources.getColor(R.color.white))
            //登录按钮高度
            .setLogBtnHeight(48)
            //登录按钮纵向偏移
            .setLogBtnOffsetY(44)
            //协议文本距离授权页底部大小
            .setPrivacyOffsetBottomY(15)
            //协议框内容配置
            .setAppPrivacyOne(
                "用户协议",
                "https://agreements.example/app_embed_common/?id=user-agreement"
            )
            .setAppPrivacyTwo(
                "隐私政策",
                "https://agreements.example/app_embed_common/?id=privacy-policy"
            )
            //关闭未勾选协议时的提示
            .setCheckBoxTipDisable(true)
            //隐私协议checkbox选中状态图片
            //隐私协议checkbox非选中状态图片
            .setUncheckedImgPath(
                context.resources.getDrawable(R.mipmap.ic_check_login_no)
            ) //协议框未选中状态时图标样式
            .setCheckedImgPath(context.resources.getDrawable(R.mipmap.ic_check_login)) //协议框选中状态图标样式
            //是否设置隐私条款左对齐或者居中
            .setPrivacyOffsetGravityLeft(true)
            //隐私协议checkbox宽高
            .setCheckBoxWH(11, 11)
            //协议checkBox在协议的起始X轴和左边的偏移量
            .setCheckBoxMargin(8, 0, 0, 0)
            //checkbox与协议文字位于一个水平线上，设置协议文字相对于checkbox的纵轴位移
            .setcheckBoxOffsetXY(0, 6)
            //协议文字横向偏移
            .setPrivacyOffsetX(35)
            //协议颜色
            .setAppPrivacyColor(
                context.resources.getColor(R.color.gray_c),
                context.resources.getColor(R.color.red)
            )
            //协议文字粗细
            .setPrivacyTextBold(true)
            //是否设置默认协议是否勾选
            .setPrivacyState(false)
            .setRelativeCustomView(mCodeLoginView, false, 0, 0, 0, 0, null)

        // Exact string match: only the home-page pre-login hides the return arrow.
        if (fromPage == "首页前置登录")
            uiConfigBuilder.setNavReturnImgHidden(true)
        instance.setAuthThemeConfig(uiConfigBuilder.build(), null)
        // The first lambda reports whether the page opened, and the second reports the
        // login-button result carrying the token. Both treat code 1000 as success.
        instance.openLoginAuth(
            true,
            { code, result ->
                dismissLoading()
                if (code == 1000) {
                    L.e("一键登录授权页拉取成功--$result")
                } else {
                    L.e("一键登录授权页拉取失败--$result")
                    // When the page fails to open, the EventBus registration is dropped before the
                    // failure callback, so no agreement event can act on a page that never
                    // appeared.
                    EventBus.getDefault().unregister(this)
                    loginCallback.onOneKeyLoginFailure()
                }
            }) { code, result ->
            dismissLoading()
            // Once any token result arrives, later agreement events no longer trigger a login
            // click. The isRegistered guard skips unregistering when the helper is already
            // unregistered.
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
            if (code == 1000) {
                L.e("一键登录获取token成功--$result")
                if (result != null) {
                    // The token is read from the "token" key of the JSON result. A null result
                    // skips the backend login and calls no callback.
                    val token = JSONObject(result).getString("token")
                    // oneKeyLogin is a suspend function, so it runs in the helper's
                    // lifecycleScope.
                    lifecycleScope.launch {
                        oneKeyLogin(context, token)
                    }
                }
            } else {
                L.e("一键登录获取token失败--$result")
                // Any code other than 1000 from the token step goes to onOneKeyLoginBack, which
                // does nothing unless the caller overrides it.
                loginCallback.onOneKeyLoginBack()
            }
        }

        //未勾选协议时点击登录，弹出协议确认页
        instance.setActionListener { type, result, data ->
            if (type == 3 && result == 0) {
                context.startActivity(
                    Intent(
                        context,
                        LoginXieyiDialogActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * First sends login_click, then exchanges the token on the IO dispatcher. Code 200 sends
     * login_success, caches the user, stores the token, registers the push alias and calls
     * onSuccess. Any other code toasts the server message, and an exception toasts a generic
     * failure; neither path calls the callback.
     */
    private suspend fun oneKeyLogin(context: Context, token: String) {
        try {
            val jo = JSONObject()
            jo.put("from_page", fromPage)
            jo.put("login_page", "半屏")
            jo.put("login_method", "一键登录")
            insertCodeClickEvent(
                this,
                "login_click", jo.toString(), "点击登录", "", ""
            )

            // The version name is read and the request is sent off the main thread. The result
            // comes back on the scope's dispatcher for the toasts that follow.
            val res = withContext(Dispatchers.IO) {
                val versionName = AppVersionUtil.getAppVersionName(context)
                return@withContext RetrofitClient.getInstance().apiService.oneKeyLogin(
                    ApiService.OneKeyLoginBody(token, versionName)
                )
            }
            // A null response fails this check and goes to the else branch, where
            // res?.message.toString() yields the text "null".
            if (200 == res?.code) {
                val user = res.result
                insertCodeClickEvent(
                    this,
                    "login_success", jo.toString(), "登录成功", "", ""
                )
                MyToast(context, "登录成功").show()
                UserInfoCache.cache(context, user)
                // The token is saved to SharedPreferences under "TOKEN" to persist, and to
                // Constant.token for the running process.
                SharedPreferencesHelper(context).putString("TOKEN", res.token)
                Constant.token = res.token
                // Assigned before the push alias call and onSuccess, so both run after the new uid
                // is in place.
                Constant.uid = user.id
                JPushHelper(context).setJPushAliasAndTags(true, this.lifecycleScope)
                loginCallback?.onSuccess(user)
            } else {
                Toast.makeText(context, res?.message.toString(), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            MyToast(context, "登录失败").show()
        }
    }

    /**
     * Callers must implement the failure and success callbacks; the back callback is optional.
     */
    abstract class LoginCallback {
        /**
         * 一键登录失败
         */
        abstract fun onOneKeyLoginFailure()

        /**
         * 一键登录成功
         */
        abstract fun onSuccess(userInfo: UserInfo)

        /**
         * 一键登录按钮返回
         */
        open fun onOneKeyLoginBack() {}
    }

    /**
     * With a null context, loadingDialog becomes null and nothing is shown. Each call replaces the
     * earlier reference without dismissing it.
     */
    private fun showLoadingDialog() {
        loadingDialog = context?.run {
            LoadingDialog(this, "")
        }
        loadingDialog?.show()
    }

    /**
     * Does nothing when no dialog was created.
     */
    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    //协议确认后勾选协议并继续登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusNotifyEvent) {
        // Delivered on the main thread, and only while registered: from startOneKeyLogin until a
        // token result, an open failure or onStop. It ticks the checkbox and then presses login in
        // place of the tap the user made before agreeing.
        if (event.result == Constant.LOGIN_AGREE_XIEYI) {
            OneKeyLoginManager.getInstance().setCheckBoxValue(true)
            instance.performLoginClick()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // onStop drops the EventBus registration too, so no agreement event is handled after it
        // runs.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Holds only the most recent analytics job; each call overwrites it.
     */
    private var jobClickEvent: Job? = null

    /**
     * 打点事件
     * @param eventName 事件名
     * @param detailsJson 事件详情 json
     * @param trigger 触发器
     * @param prevPage 上一页
     * @param nextPage 下一页
     */
    private fun <T> insertCodeClickEvent(
        from: T?,
        eventName: String,
        detailsJson: String,
        trigger: String,
        prevPage: String,
        nextPage: String
    ) {
        // ISP, IP, cached user and version are gathered on the scope's dispatcher, then the upload
        // runs on IO.
        jobClickEvent = lifecycleScope.launch {
            val ispName = context?.run { MobilUtil.getIspName(this) }
            if (Constant.IP_ADDRESS.isEmpty())
                // Cached process-wide in Constant.IP_ADDRESS. With a null context it stays empty,
                // so the next event tries the lookup again.
                Constant.IP_ADDRESS = context?.run { IPUtil.getLocalIpAddress(this) } ?: ""
            val user = context?.run { UserInfoCache.getCache(this) }
            val version = context?.run { AppVersionUtil.getAppVersionName(this) }
            withContext(Dispatchers.IO) {
                try {
                    // A null from sends nothing. Page name and source come from the runtime class
                    // of from; every call here passes this, so both name LoginHelper.
                    from?.run {
                        RetrofitClient.getCodeInstance().apiService.insertCode(
                            ApiService.Code(
                                user?.mobile ?: "",
                                Constant.uid,
                                channel = Constant.sourceChannel,
                                subChannel = Constant.channel,
                                pageName = from!!::class.simpleName,
                                source = from!!::class.qualifiedName,
                                eventName = eventName,
                                eventChildCode = detailsJson,
                                provinceName = user?.province ?: "",
                                trigger = trigger,
                                prevPage = prevPage,
                                nextPage = nextPage,
                                subStatus = user?.membershipStatus.toString(),
                                isLogin = user?.loginType.toString(),
                                ip = Constant.IP_ADDRESS,
                                isp = ispName,
                                appVersion = version
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Upload failures are only printed; the login flow never sees them.
                    e.printStackTrace()
                }
            }
        }
    }
}
