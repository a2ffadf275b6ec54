/*
 * Shows a dialog-style login screen where the user types a phone number and a six-digit SMS code.
 * Text watchers on both fields turn the get-code and login buttons on or off as the input changes.
 * Asking for a code calls the API on the IO dispatcher; a 200 reply starts a one-second timer, and
 * its messages reach a main-looper handler that redraws the countdown. Login first needs the
 * agreement box ticked or the agreement dialog confirmed. It then sends tracking events, stores
 * the user, token and uid, sets push alias and tags, and finishes with result 1100. A global
 * layout listener lifts the content while the soft keyboard is open.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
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
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityVerifyCodeDialogBinding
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

class VerifyCodeLoginDialogActivity : BaseActivity(){
    private lateinit var binding: ActivityVerifyCodeDialogBinding
    /**
     * True while a code countdown runs. The phone watcher skips restyling the get-code button
     * while this is set, so typing cannot re-enable it mid-countdown. Set in startTimer and
     * cleared when the timer ends or the request fails.
     */
    var isGettingCode = false
    private var handler: LocalHandler? = null
    private var fromPage: String? = null
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Gap between the visible frame bottom and the decor bottom, measured while the keyboard is
     * hidden. It is subtracted when the keyboard shows, so the margin covers only the keyboard.
     */
    private var contentToBottomHeight = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the binding is inflated, so the inflated views use this theme.
        setTheme(R.style.VerifyCodeLoginTheme)
        binding= ActivityVerifyCodeDialogBinding.inflate(layoutInflater)
        // Bound to the main looper, because the TimerTask runs on the Timer's own thread and must
        // not touch views directly.
        handler  = LocalHandler(Looper.getMainLooper(),this)
        fromPage = intent.getStringExtra("fromPage")
        clickListener()
        initXieyiText()
        setContentView(binding.root)

        // 监听软键盘弹出问题
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val screenHeight = window.decorView.height
            val heightDifference = screenHeight - r.bottom
            // More than 15% of the height hidden means the keyboard is open. Example: height 2400,
            // r.bottom 1500 gives a difference of 900, above 360. With contentToBottomHeight 100,
            // the bottom margin becomes 800.
            if (heightDifference>screenHeight*0.15){//键盘弹出状态 设置高度
                val params= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                params.bottomMargin=heightDifference-contentToBottomHeight
                binding.llContent.layoutParams=params
            }else{
                //键盘收起状态
                contentToBottomHeight =heightDifference
                val params= LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                params.bottomMargin=0
                binding.llContent.layoutParams=params
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // onTouchEvent only gets touches that no view consumed. A touch beyond the window edge
        // closes the screen like a tap outside a dialog.
        if(event!=null&&isOutOfBounds(mContext, event)){
            finish()
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun isOutOfBounds(context: Context, event: MotionEvent) : Boolean{
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop =  ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window.decorView
        // Coordinates are window-relative, and the slop widens the bounds. With slop 16 and width
        // 1080, x = 1090 stays inside but x = 1100 counts as outside.
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.edtPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Always refreshes the login button. The get-code button is restyled only when no
            // countdown owns it.
            override fun afterTextChanged(s: Editable?) {
                updateVerifyCodeLoginBtn()
                if (!isGettingCode){
                    if (isPhone(binding.edtPhone.text.toString())){
                        binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_red_22)
                        binding.tvGetVerifyCode.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvGetVerifyCode.isEnabled = true
                    }else{
                        binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_gray_15)
                        binding.tvGetVerifyCode.setTextColor(Color.parseColor("#cccccc"))
                        binding.tvGetVerifyCode.isEnabled = false
                    }
                }
            }
        })

        // Repeats the watcher's checks so that an empty number and a malformed number get
        // different toasts.
        binding.tvGetVerifyCode.setOnClickListener {
            val phone = binding.edtPhone.text.toString()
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

        binding.edtVerifyCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateVerifyCodeLoginBtn()
            }
        })

        binding.tvVerifyCodeLogin.setOnClickListener {
            val phone = binding.edtPhone.text.toString()
            val inputVerifyCode = binding.edtVerifyCode.text.toString()

            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (inputVerifyCode.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            // updateVerifyCodeLoginBtn only needs a non-empty code, so this check is what enforces
            // exactly six characters.
            if (inputVerifyCode.length != 6){
                toast("请输入6位验证码")
                return@setOnClickListener
            }
            if (!isPhone(phone)) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            // An unticked agreement routes through the dialog, which ticks the box and then logs
            // in with the same arguments.
            if (binding.ivAgree.isSelected){
                codeLogin(phone, inputVerifyCode)
            }else{
                showXieyiDialog(phone, inputVerifyCode)
            }
        }

        binding.ivAgree.setOnClickListener {
            binding.ivAgree.isSelected = !binding.ivAgree.isSelected
        }
    }

    private fun getVerifyCode(phone: String) {
        // Disabled at once so repeated taps cannot send several requests. It is re-enabled only on
        // failure; on success the countdown keeps it off.
        binding.tvGetVerifyCode.isEnabled = false
        lifecycleScope.launch {
            try {
                var result : BaseResult<String>? = null
                withContext(Dispatchers.IO) {
                    result =
                        RetrofitClient.getInstance().apiService.getVerifyCode(1, phone)
                }
                // Any code other than 200, including a null result, is a failure. The button goes
                // back to the enabled "resend" look.
                if (result?.code == 200) {
                    toast("验证码已发送")
                    startTimer()
                    binding.edtVerifyCode.requestFocus()
                } else {
                    toast("${result?.message}")
                    binding.tvGetVerifyCode.isEnabled = true
                    binding.tvGetVerifyCode.text = "重新发送"
                    binding.tvGetVerifyCode.setTextColor(resources.getColor(R.color.white))
                    binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_red_22)
                    isGettingCode = false
                    // Also drops any timer left from an earlier successful request.
                    timer?.cancel()
                    timer = null
                    timerTask = null
                }
            } catch (e: Exception) {
                Log.e("TAG", "getVerifyCode: $e")
                binding.tvGetVerifyCode.isEnabled = true
                binding.tvGetVerifyCode.text = "重新发送"
                binding.tvGetVerifyCode.setTextColor(resources.getColor(R.color.white))
                binding.tvGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_red_22)
                isGettingCode = false
                timer?.cancel()
                timer = null
                timerTask = null
            }
        }
    }

    private fun codeLogin(phone: String, code: String) {
        lifecycleScope.launch {
            try {
                // The same properties string is used for both the click event and the success
                // event.
                val json=JSONObject()
                json.put("from_page",fromPage)
                json.put("login_page","半屏")
                json.put("login_method","验证码登录")
                val properties: String = json.toString()
                // login_click is recorded before the request; login_success is recorded only after
                // a 200 reply.
                insertCodeClickEvent(this,"login_click",properties,
                    "点击登录","","")
                var result: BaseResult<UserInfo>? = null
                withContext(Dispatchers.IO) {
                    // The app version name goes into CodeLoginBody with the phone and code.
                    val verName = AppVersionUtil.getAppVersionName(this@VerifyCodeLoginDialogActivity)
                    result = RetrofitClient.getInstance().apiService.codeLogin(ApiService.CodeLoginBody(phone, code, verName))
                }
                if (result?.code == 200) {
                    val userInfo = result!!.result
                    insertCodeClickEvent(this,"login_success",properties,
                        "登录成功","","")
                    // Constant.token and Constant.uid are set before JPushHelper runs, and the
                    // token is also saved under "TOKEN" in shared preferences.
                    UserInfoCache.cache(this@VerifyCodeLoginDialogActivity, userInfo)
                    SharedPreferencesHelper(this@VerifyCodeLoginDialogActivity).putString("TOKEN", result!!.token)
                    Constant.token = result!!.token
                    Constant.uid = userInfo.id
                    JPushHelper(mContext).setJPushAliasAndTags(true, lifecycleScope)
                    toast("登录成功")
                    // Closes the one-key login screen of the SDK, then hands result 1100 to the
                    // caller before finishing.
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                    setResult(1100, Intent())
                    finish()
                } else {
                    toast("${result?.message}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun  showXieyiDialog(phone: String, code: String) {
        val loginXieyiDialog = LoginXieyiDialog(this)
        loginXieyiDialog.show()
        loginXieyiDialog.binding.confirmTv.setOnClickListener {
            // Ticking the box here means a later login tap goes straight to codeLogin.
            binding.ivAgree.isSelected = true
            loginXieyiDialog.dismiss()
            codeLogin(phone, code)
        }
    }

    fun updateVerifyCodeLoginBtn() {
        // Checks only the length, not the isPhone pattern. For example, "12345678901" enables the
        // button, but the click handler then rejects its format.
        if (binding.edtPhone.text.length == 11
            && binding.edtVerifyCode.text.isNotEmpty()) {
            binding.tvVerifyCodeLogin.isSelected = true
            binding.tvVerifyCodeLogin.isEnabled = true
        } else {
            binding.tvVerifyCodeLogin.isSelected = false
            binding.tvVerifyCodeLogin.isEnabled = false
        }
    }

    fun isPhone(phone: String): Boolean {
        // 11位手机号，以1开头，第二位为3-9
        val regex = "^1[3456789]\\d{9}\$"
        // "13812345678" matches; "12812345678" fails because the second digit is 2.
        return phone.matches(regex.toRegex())
    }



    /**
     * Scheduled with delay 0 and period 1000 ms. The first run sends 60 at once and the run at
     * about 60 s sends 0. After that, second drops to -1 and the timer cancels itself, so 61
     * messages go out in total. isGettingCode is cleared on the timer thread.
     */
    fun startTimer() {
        isGettingCode = true
        timer = Timer()
        timerTask = object: TimerTask(){
            var second = 60
            override fun run() {
                val msg = Message.obtain()
                // arg1 holds the seconds left; the handler treats 0 as the end of the countdown.
                msg.arg1 = second //存数据
                handler?.sendMessage(msg)
                --second
                if (second < 0){
                    isGettingCode = false
                    timer?.cancel()
                }
            }
        }
        timer?.schedule(timerTask,0,1000)
    }



    /**
     * Holds the activity weakly so queued messages do not keep a finished screen in memory. If it
     * has been collected, the ?. chain makes every update do nothing.
     */
    private class LocalHandler(looper: Looper, activity: VerifyCodeLoginDialogActivity): Handler(looper) {
        private var weakActivity: WeakReference<VerifyCodeLoginDialogActivity>? = null
        init {
            weakActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val textView = weakActivity?.get()?.binding?.tvGetVerifyCode
            // 0 restores the red, enabled "resend" state; any other value shows "N秒后重新发送" in gray
            // and disabled.
            if (msg.arg1 == 0){
                textView?.text = "重新发送"
                textView?.setBackgroundResource(R.drawable.shape_bg_red_22)
                textView?.setTextColor(Color.parseColor("#FFFFFF"))
                textView?.isEnabled = true
            }else{
                textView?.text = "${msg.arg1}秒后重新发送"
                textView?.setBackgroundResource(R.drawable.shape_bg_gray_15)
                textView?.setTextColor(Color.parseColor("#CCCCCC"))
                textView?.isEnabled = false
            }
        }
    }

    private fun initXieyiText() {
        var xieyiStr = "未注册手机号验证通过后自动注册，登录即同意《用户协议》、《隐私政策》"
        val spannableString = SpannableString(xieyiStr)
        // The first link runs from the first 《 to the first 》. The +1 is needed because span ends
        // are exclusive. The second runs from the last 《 to the string end, which takes in the
        // closing 》 because it is the last character.
        val firstIndex01=xieyiStr.indexOf("《")
        val firstIndex01js=xieyiStr.indexOf("》")
        val secLastIndex02=xieyiStr.lastIndexOf("《")
        val secLastIndex02js=xieyiStr.length
        SpannableStringUtil.spanStrDecorators(spannableString, firstIndex01, firstIndex01js+1)
        SpannableStringUtil.spanStrDecorators(spannableString, secLastIndex02, secLastIndex02js)
        spannableString.setSpan(click01, firstIndex01, firstIndex01js+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(click02, secLastIndex02, secLastIndex02js, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans never get taps.
        binding.tvUserLoginMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvUserLoginMessage.text = spannableString
        binding.tvUserLoginMessage.highlightColor = Color.TRANSPARENT//设置点击后的颜色为透明，否则会一直出现高亮
    }

    /**
     * Property initializers run when the activity object is built, so this is already set when
     * onCreate calls initXieyiText, even though it is declared further down.
     */
    private val click01= object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(
                Intent(this@VerifyCodeLoginDialogActivity, WebActivity::class.java)
                    .putExtra("title", "用户协议").putExtra("url","https://h5.example/app_embed_common/?id=1952630372862861313&channelId=juHaiShortDrama"))
        }

        // An empty body skips ClickableSpan's default link colour and underline, so the look comes
        // only from spanStrDecorators.
        override fun updateDrawState(ds: TextPaint) {

        }
    }
    /**
     * Opens the privacy policy page in WebActivity, built the same way as click01.
     */
    private val click02= object : ClickableSpan() {
        override fun onClick(widget: View) {
            startActivity(
                Intent(this@VerifyCodeLoginDialogActivity, WebActivity::class.java)
                    .putExtra("title", "隐私政策").putExtra("url","https://h5.example/app_embed_common/?id=1953031488763142146&channelId=juHaiShortDrama"))
        }

        override fun updateDrawState(ds: TextPaint) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from posting to the handler after the screen is gone.
        timer?.cancel()
        timer = null
        timerTask = null
    }
}
