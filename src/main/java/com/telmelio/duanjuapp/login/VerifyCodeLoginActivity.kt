/*
 * Implements phone-number plus SMS-code login: text watchers keep the send-code and login buttons
 * enabled only for plausible input, a coroutine requests the code, and on success a one-second
 * Timer counts down from 60 while a main-looper Handler redraws the send button. isGettingCode,
 * set while the countdown runs, stops the phone watcher from recoloring that button mid-countdown.
 * Login first requires the agreement checkbox, set directly or through a consent dialog, then
 * calls the login API, stores the token and user in the cache, preferences and Constant, registers
 * push alias and tags, and finishes with result code 1100.
 */
package com.telmelio.duanjuapp.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityVerifyCodeBinding
import com.telmelio.duanjuapp.homepage.JPushHelper
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.WebActivity
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.SpannableStringUtil
import com.telmelio.duanjuapp.widget.LoginXieyiDialog

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class VerifyCodeLoginActivity : BaseActivity() {

    private lateinit var binding: ActivityVerifyCodeBinding
    /**
     * Created in onCreate on the main looper, so countdown ticks posted from the Timer thread
     * update views on the UI thread.
     */
    private var handler: LocalHandler? = null
    /**
     * timer and timerTask are created together by startTimer and cleared together when a code
     * request fails.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * True from startTimer until the countdown reaches zero or a request fails; while true the
     * phone watcher leaves getCodeTv's state to the Handler.
     */
    var isGettingCode = false

    /**
     * Read from the launching intent's "fromPage" extra and sent as "from_page" in both login
     * analytics events; null if the extra is missing.
     */
    var fromPage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.root)

        handler = LocalHandler(Looper.getMainLooper(), this)

        fromPage = intent.getStringExtra("fromPage")

        clickListener()
        initXieyiText()
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener { finish() }
        // The phone field re-evaluates both buttons on every edit; getCodeTv is restyled only when
        // no countdown is running.
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateVerifyCodeLoginBtn()
                if (!isGettingCode) {
                    if (isPhone(binding.phoneEdit.text.toString())) {
                        binding.getCodeTv.setBackgroundResource(R.drawable.shape_bg_red_22)
                        binding.getCodeTv.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.getCodeTv.isEnabled = true
                    } else {
                        binding.getCodeTv.setBackgroundResource(R.drawable.shape_bg_gray_15)
                        binding.getCodeTv.setTextColor(Color.parseColor("#cccccc"))
                        binding.getCodeTv.isEnabled = false
                    }
                }
            }
        })
        // Checks repeat here because the button can still be enabled by the Handler's final tick
        // after the phone text has changed.
        binding.getCodeTv.setOnClickListener {
            val phone = binding.phoneEdit.text.toString()
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (!isPhone(phone)) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            getVerifyCode(phone)
        }
        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateVerifyCodeLoginBtn()
            }
        })
        binding.loginTv.setOnClickListener {
            val phone = binding.phoneEdit.text.toString()
            val code = binding.codeEdit.text.toString()
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            // Order of checks decides which toast the user sees; for example, an empty phone with
            // a 6-digit code reports the phone first.
            if (code.length != 6) {
                toast("请输入6位验证码")
                return@setOnClickListener
            }
            if (!isPhone(phone)) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            // agreeIv's selected state acts as the consent flag; without it login waits for
            // confirmation in the dialog.
            if (binding.agreeIv.isSelected) {
                codeLogin(phone, code)
            } else {
                showXieyiDialog(phone, code)
            }
        }
        binding.agreeIv.setOnClickListener {
            binding.agreeIv.isSelected = !binding.agreeIv.isSelected
        }
    }

    private fun getVerifyCode(phone: String) {
        // Disabled before the request so a second tap cannot start a parallel request; every
        // failure path below re-enables it.
        binding.getCodeTv.isEnabled =false
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val getCodeRes: BaseResult<String> = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .getVerifyCode(1, phone)
                }
                // A non-200 response shows the server message and resets the button and countdown
                // state exactly as the exception path does, so the user can retry at once.
                if (200 != getCodeRes.code) {
                    Toast.makeText(this@VerifyCodeLoginActivity, getCodeRes.message, Toast.LENGTH_SHORT)
                        .show()
                    binding.getCodeTv.isEnabled = true
                    binding.getCodeTv.text = "重新发送"
                    binding.getCodeTv.setTextColor(getResources().getColor(R.color.white))
                    binding.getCodeTv.setBackgroundResource(R.drawable.shape_bg_red_22)
                    isGettingCode = false
                    timer?.cancel()
                    timer = null
                    timerTask = null
                    return@launch
                }

                toast("验证码已发送")
                // The countdown starts only after the server confirms sending, so a failed request
                // never locks the button for 60 seconds.
                startTimer()
                binding.codeEdit.requestFocus()
            } catch (e: Exception) {
                toast("验证码获取失败，请重试")
                binding.getCodeTv.isEnabled = true
                binding.getCodeTv.text = "重新发送"
                binding.getCodeTv.setTextColor(getResources().getColor(R.color.white))
                binding.getCodeTv.setBackgroundResource(R.drawable.shape_bg_red_22)
                isGettingCode = false
                timer?.cancel()
                timer = null
                timerTask = null
            } finally {
                // Runs on success, server error and exception alike, so the loading dialog never
                // stays open.
                dismissLoadingDialog()
            }
        }
    }

    private fun codeLogin(phone: String, code: String) {
        lifecycleScope.launch {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("from_page", fromPage)
                jsonObject.put("login_page", "全屏")
                jsonObject.put("login_method", "验证码登录")
                // The analytics click event is recorded before the request, so it is logged even
                // when login later fails; the launch's coroutine scope is passed as the first
                // argument.
                insertCodeClickEvent(this, "login_click", jsonObject.toString(), "点击登录", "", "")
                showLoadingDialog()
                val loginRes: BaseResult<UserInfo> = withContext(Dispatchers.IO) {
                    val appVersionName = AppVersionUtil.getAppVersionName(this@VerifyCodeLoginActivity)
                    RetrofitClient.getInstance().apiService
                        .codeLogin(ApiService.CodeLoginBody(phone, code, appVersionName))
                }
                // On a non-200 result only the server message is shown; nothing is cached and the
                // screen stays open for another attempt.
                if (200 != loginRes.code) {
                    Toast.makeText(this@VerifyCodeLoginActivity, loginRes.message, Toast.LENGTH_SHORT)
                        .show()
                    return@launch
                }
                insertCodeClickEvent(this, "login_success", jsonObject.toString(), "登录成功", "", "")
                val userInfo: UserInfo = loginRes.result
                UserInfoCache.cache(this@VerifyCodeLoginActivity, userInfo)
                // The token is written to preferences and to Constant, and the user id is also
                // copied to Constant.
                SharedPreferencesHelper(this@VerifyCodeLoginActivity).putString(
                    "TOKEN",
                    loginRes.token
                )
                Constant.token = loginRes.token
                Constant.uid = loginRes.result.id
                val pushHelper = JPushHelper(mContext)
                pushHelper.setJPushAliasAndTags(true, lifecycleScope)
                toast("登录成功")
                // Closes the one-key login screen that may sit under this one, then returns result
                // code 1100 to the caller.
                OneKeyLoginManager.getInstance().finishAuthActivity()
                setResult(1100, Intent())
                finish()
            } catch (e: Exception) {
                toast("登录失败，请重试")

            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Stores consent and logs in with the already validated phone and code only when the dialog's
     * confirm button is tapped; dismissing the dialog another way does neither.
     */
    private fun showXieyiDialog(phone: String, code: String) {
        val loginXieyiDialog = LoginXieyiDialog(this)
        loginXieyiDialog.show()
        loginXieyiDialog.binding.confirmTv.setOnClickListener {
            binding.agreeIv.isSelected = true
            loginXieyiDialog.dismiss()
            codeLogin(phone, code)
        }
    }

    /**
     * Only checks for 11 characters and a non-empty code; the full format and 6-digit rules are
     * enforced later in the login click handler.
     */
    fun updateVerifyCodeLoginBtn() {
        if (binding.phoneEdit.text.length == 11 && binding.codeEdit.text.isNotEmpty()) {
            binding.loginTv.isSelected = true
            binding.loginTv.isEnabled = true
        } else {
            binding.loginTv.isSelected = false
            binding.loginTv.isEnabled = false
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9, so "13812345678"
     * passes while "12812345678" and "1381234567" fail.
     */
    fun isPhone(phone: String): Boolean {
        val regex = "^1[3456789]\\d{9}$"
        return phone.matches(regex.toRegex())
    }

    /**
     * Ticks at once and then every 1000 ms: the task posts 60, 59, … 0, so 61 messages over about
     * 60 seconds, then cancels the timer after posting 0 when second drops to -1.
     */
    fun startTimer() {
        isGettingCode = true
        timer = Timer()
        timerTask = object : TimerTask() {
            var second = 60

            override fun run() {
                val message = Message.obtain()
                message.arg1 = second
                handler?.sendMessage(message)
                second -= 1
                if (second < 0) {
                    isGettingCode = false
                    timer?.cancel()
                }
            }
        }
        timer?.schedule(timerTask, 0, 1000)
    }

    /**
     * Opens the user agreement page in WebActivity; the empty updateDrawState keeps the span from
     * applying the default link color and underline, leaving styling to SpannableStringUtil.
     */
    private val click01: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(
                Intent(this@VerifyCodeLoginActivity, WebActivity::class.java)
                    .putExtra("title", "用户协议")
                    .putExtra(
                        "url",
                        "https://embed.example/app_embed_common/?id=1952630372862861313&channelId=juHaiShortDrama",
                    )
            )
        }

        /*根据ds的设置，来更改样式,一般在此自定义颜色，和是否在文本下面加下划线等操作
                update(@NonNull TextPaint ds)这个方法可以自定义文本颜色，文字大小，是否加下划线等
                 */
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * Same as click01 but opens the privacy policy page.
     */
    private val click02: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(
                Intent(this@VerifyCodeLoginActivity, WebActivity::class.java)
                    .putExtra("title", "隐私政策")
                    .putExtra(
                        "url",
                        "https://embed.example/app_embed_common/?id=1953031488763142146&channelId=juHaiShortDrama",
                    )
            )
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * The first span runs from the first "《" up to but not including "、", covering the first
     * bracketed title; the second runs from the last "《" to the end of the text, covering the
     * second.
     */
    private fun initXieyiText() {
        val xiebleStr =
            SpannableString("未注册手机号验证通过后自动注册，登录即同意《用户协议》、《隐私政策》")
        val start1 = xiebleStr.indexOf("《")
        val end1 = xiebleStr.indexOf("、")
        val start2 = xiebleStr.lastIndexOf("《")
        val end2 = xiebleStr.length
        // 文字颜色
        SpannableStringUtil.spanStrDecorators(xiebleStr, start1, end1)
        SpannableStringUtil.spanStrDecorators(xiebleStr, start2, end2)
        // 点击监听
        xiebleStr.setSpan(click01, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        xiebleStr.setSpan(click02, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置TextView点击
        binding.tvUserLoginMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvUserLoginMessage.text = xiebleStr
        binding.tvUserLoginMessage.highlightColor = Color.TRANSPARENT
    }

    /**
     * Holds the activity weakly, so get() can return null once the activity is collected; every
     * view access is null-safe and then does nothing.
     */
    private class LocalHandler(looper: Looper, activity: VerifyCodeLoginActivity) : Handler(looper) {

        private val weakActivity: WeakReference<VerifyCodeLoginActivity> =
            WeakReference<VerifyCodeLoginActivity>(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val getCodeTv = weakActivity.get()?.binding?.getCodeTv
            // arg1 of 0 is the last tick and restores the red, enabled "resend" state; any other
            // value shows the seconds left on a gray, disabled button.
            if (msg.arg1 == 0) {
                getCodeTv?.text = "重新发送"
                getCodeTv?.setBackgroundResource(R.drawable.shape_bg_red_22)
                getCodeTv?.setTextColor(Color.parseColor("#FFFFFF"))
                getCodeTv?.isEnabled = true
                return
            }
            getCodeTv?.text = "${msg.arg1}秒后重新发送"
            getCodeTv?.setBackgroundResource(R.drawable.shape_bg_gray_15)
            getCodeTv?.setTextColor(Color.parseColor("#CCCCCC"))
            getCodeTv?.isEnabled = false
        }
    }
}
