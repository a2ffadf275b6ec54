/*
 * Drives a phone-number login by SMS code. The phone field's watcher styles and enables the
 * get-code button, and tapping it sends a request. A successful send starts a Timer that counts
 * down from 60 once a second. The Timer posts each count to a main-looper Handler, which redraws
 * the button. The login button checks both fields and the agreement toggle (opening the agreement
 * dialog if it is unticked), then calls codeLogin, which saves the returned token and finishes
 * with result code 1100. The agreement text below the form gets two clickable spans that open
 * WebActivity.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityVerifyCodeBinding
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

class VerifyCodeLoginActivity : BaseActivity() {
    private lateinit var binding: ActivityVerifyCodeBinding
    /**
     * True from startTimer until the countdown sends its last tick; while true, the phone watcher
     * leaves the get-code button's look and enabled state to the countdown.
     */
    private var isGettingCode = false
    /**
     * Timer and task are kept so a failed code request can cancel the countdown and clear them.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var handler: LocalHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets, so content stays clear of the bars after
        // enableEdgeToEdge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Bound to the main looper so countdown ticks from the Timer thread can touch views.
        handler = LocalHandler(Looper.getMainLooper(), this)
        clickListener()
        initXieyiText()
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.edtPhone.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            // Reruns the login-button check on every edit. The get-code button is enabled only for
            // a number matching isPhone; for example, "1381234567" (10 digits) disables it.
            override fun afterTextChanged(p0: Editable?) {
                updateVerifyCodeLoginBtn()
                if (!isGettingCode) {
                    if (isPhone(binding.edtPhone.text.toString())) {
                        binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_button)
                        binding.tvGetVerifyCode.setTextColor(resources.getColor(R.color.main_black))
                        binding.tvGetVerifyCode.isEnabled = true
                    } else {
                        binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_gray_get_code)
                        binding.tvGetVerifyCode.setTextColor(Color.parseColor("#999999"))
                        binding.tvGetVerifyCode.isEnabled = false
                    }
                }
            }
        })
        //获取验证码
        binding.tvGetVerifyCode.setOnClickListener {
            // Empty input and bad format give separate toasts, though the watcher normally keeps
            // the button disabled for both.
            val phone = binding.edtPhone.text.toString()
            if (phone.isEmpty()){
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (!isPhone(phone)){
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            getVerifyCode(phone)
        }
        binding.edtVerifyCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                updateVerifyCodeLoginBtn()
            }
        })
        binding.tvVerifyCodeLogin.setOnClickListener {
            val phone = binding.edtPhone.text.toString()
            val code = binding.edtVerifyCode.text.toString()
            if (phone.isEmpty()){
                toastShort("请输入手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()){
                toastShort("请输入验证码")
                return@setOnClickListener
            }
            // Checks run in order: phone present, code present, exactly 6 characters, phone
            // format. Only then is the agreement toggle consulted.
            if (code.length != 6){
                toastShort("请输入6位验证码")
                return@setOnClickListener
            }
            if (!isPhone(phone)){
                toastShort("请输入正确的手机号")
                return@setOnClickListener
            }
            // The selected state of ivAgree is the agreement checkbox. When it is unticked, the
            // dialog must be confirmed before logging in.
            if (binding.ivAgree.isSelected){
                codeLogin(phone, code)
            }else{
                showXieyiDialog(phone, code)
            }
        }
        // Tapping flips the selected state, so it toggles like a checkbox.
        binding.ivAgree.setOnClickListener {
            binding.ivAgree.isSelected = !binding.ivAgree.isSelected
        }
    }

     /**
     * 获取验证码
     */
    private fun getVerifyCode(phone: String){
        // Disabled before the request so repeated taps cannot send duplicates while it is in
        // flight.
        binding.tvGetVerifyCode.isEnabled = false
        lifecycleScope.launch {
            try {
                val loginResult = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService
                        .getVerifyCode(phone)
                }
                // Only a response code of 200 starts the countdown; the button stays disabled
                // until the countdown ends.
                if (200 == loginResult?.code) {
                    toast("验证码已发送")
                    startTimer()
                    binding.edtVerifyCode.requestFocus()
                } else {
                    // A rejected request and a thrown exception both restore the button to a
                    // tappable "resend" state and clear any countdown state.
                    toastShort(loginResult?.message.toString())
                    binding.tvGetVerifyCode.isEnabled = true
                    binding.tvGetVerifyCode.text = "重新发送"
                    binding.tvGetVerifyCode.setTextColor(resources.getColor(R.color.main_black))
                    binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_button)
                    isGettingCode = false
                    timer?.cancel()
                    timer = null
                    timerTask = null
                }
            } catch (e: Exception) {
                toast("验证码获取失败，请重试")
                Log.e("TAG", "getVerifyCode: $e")
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = "重新发送"
                binding.tvGetVerifyCode.setTextColor(resources.getColor(R.color.main_black))
                binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_button)
                isGettingCode = false
                timer?.cancel()
                timer = null
                timerTask = null
            }
        }
    }

    /**
     * 验证码登录
     */
    private fun codeLogin(phone: String, code: String){
        lifecycleScope.launch {
            // A network or parsing exception shows a toast and ends the coroutine without touching
            // the UI state.
            val loginResult = try {
                withContext(Dispatchers.IO){
                    RetrofitClient.getInstance().apiService.codeLogin(phone, code)
                }
            } catch (e: Exception) {
                toastShort("登录失败，请重试")
                Log.e("TAG", "codeLogin: $e")
                return@launch
            }
            // A null result or any code other than 200 falls to the else branch and shows the
            // server message.
            if(200 == loginResult?.code){
                loginResult.result
                // The token and phone are written to preferences, and the token is also kept in
                // Constant.token for in-memory use.
                SharedPreferencesHelper(this@VerifyCodeLoginActivity).putString("TOKEN",
                    loginResult.token)
                // 保存手机号
                SharedPreferencesHelper(this@VerifyCodeLoginActivity).putString("USER_PHONE",
                    phone)
                Constant.token = loginResult.token
                toastShort("登录成功")
                // Result code 1100 with an empty Intent tells the caller the login succeeded.
                setResult(1100, Intent())
                finish()
            }else{
                toastShort(loginResult?.message.toString())
            }
        }
    }

    private fun showXieyiDialog(phone:String, code: String){
        val xieyiDialog = LoginXieyiDialog(this)
        xieyiDialog.show()
        // Confirming only dismisses and logs in; the ivAgree toggle is not changed, so the next
        // attempt asks again.
        xieyiDialog.binding.confirmTv.setOnClickListener {
            xieyiDialog.dismiss()
            codeLogin(phone, code)
        }
    }

    private fun updateVerifyCodeLoginBtn(){
        // Only checks for 11 characters and a non-empty code. Format and the exact 6-digit length
        // are enforced on click.
        if (binding.edtPhone.text.length == 11 && binding.edtVerifyCode.text.isNotEmpty()) {
            binding.tvVerifyCodeLogin.isSelected = true
            binding.tvVerifyCodeLogin.isEnabled = true
        } else {
            binding.tvVerifyCodeLogin.isSelected = false
            binding.tvVerifyCodeLogin.isEnabled = false
        }
    }

    /**
     * 判断手机号
     */
    private fun isPhone(phone: String): Boolean {
        // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more digits. For
        // example, "13812345678" passes and "12812345678" fails.
        return phone.matches("^1[3456789]\\d{9}\$".toRegex())
    }

    /**
     * 启动计时器
     */
    private fun startTimer() {
        // Set before scheduling, so the phone watcher stops restyling the button from the first
        // tick.
        isGettingCode = true
        timer = Timer()
        val task = object : TimerTask() {
            // Ticks are sent for 60 down to 0, which is 61 messages one second apart. The first is
            // sent immediately because the delay is 0.
            var second = 60
            override fun run() {
                val msg = Message.obtain()
                msg.arg1 = second
                handler?.sendMessage(msg)
                second--
                if (second < 0) {
                    isGettingCode = false
                    timer?.cancel()
                }
            }
        }
        timerTask = task
        timer?.schedule(task, 0, 1000)
    }

    /**
     * Holds the activity weakly, so queued ticks do not keep a finished activity alive; ticks
     * arriving after that are ignored via the null-safe calls.
     */
    private class LocalHandler constructor(
        looper: Looper,
        activity: VerifyCodeLoginActivity
    ) : Handler(looper) {
        private val weakActivity: WeakReference<VerifyCodeLoginActivity> =
            WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val act = weakActivity.get()
            val verifyCodeTv = act?.binding?.tvGetVerifyCode
            // Zero marks the end of the countdown and re-enables the button. Any other value shows
            // the remaining seconds and keeps the button disabled.
            if (msg.arg1 == 0) {
                verifyCodeTv?.text = "重新发送"
                verifyCodeTv?.setBackgroundResource(R.drawable.shape_bg_button)
                verifyCodeTv?.setTextColor(Color.parseColor("#242933"))
                verifyCodeTv?.isEnabled = true
            } else {
                verifyCodeTv?.text = msg.arg1.toString() + "秒后重新发送"
                verifyCodeTv?.setBackgroundResource(R.drawable.shape_bg_gray_get_code)
                verifyCodeTv?.setTextColor(Color.parseColor("#999999"))
                verifyCodeTv?.isEnabled = false
            }
        }
    }

    private val click01: ClickableSpan = object : ClickableSpan() {
        // An empty updateDrawState leaves the paint untouched, so ClickableSpan's default link
        // colour and underline are not applied.
        override fun updateDrawState(ds: TextPaint) {
        }
        override fun onClick(widget: View) {
            val intent = Intent(this@VerifyCodeLoginActivity, WebActivity::class.java)
            intent.putExtra("title", "用户协议").
            putExtra("url", "https://app.example/pages/pact/userPact")
            startActivity(intent)
        }
    }
    /**
     * Same as click01, but opens the privacy policy page.
     */
    private val click02: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {}
        override fun onClick(widget: View) {
            val intent = Intent(this@VerifyCodeLoginActivity, WebActivity::class.java)
            intent.putExtra("title", "隐私政策").
            putExtra("url", "https://app.example/pages/pact/thePrivacy")
            startActivity(intent)
        }
    }

    /**
     * 设置协议文字点击事件
     */
    private fun initXieyiText() {
        //富文本
        val mss = SpannableString(getString(R.string.login_xieyi_text))
        // The resource string must contain the 《 and 、 marks. The first span runs from the first 《
        // up to, but not including, 、, and the second from the last 《 to the end of the text.
        val index_a = mss.indexOf("《")
        val index_b = mss.indexOf("、")
        val index_c = mss.lastIndexOf("《")
        val len = mss.length
        SpannableStringUtil.spanStrDecorators(mss, index_a, index_b)
        SpannableStringUtil.spanStrDecorators(mss, index_c, len)
        // Both spans use exclusive bounds, so text inserted at their edges is not included.
        // LinkMovementMethod, set below, is required for the spans to receive taps.
        mss.setSpan(click01, index_a, index_b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mss.setSpan(click02, index_c, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvUserLoginMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvUserLoginMessage.text = mss
    }
}
