/*
 * Drives the account-deletion verification screen: it shows the masked phone number from the
 * intent, requests an SMS code for it and submits the typed code to the server. A successful
 * submit opens DeleteAccountCommitActivity, passing the response message as "logoutToken". After a
 * code is sent, a Timer thread posts a countdown to LocalHandler on the main looper every second,
 * and the handler relabels and disables the resend button until the count reaches zero. The
 * handler is created in onCreate; timer ticks sent while it is still null are dropped.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityDeleteAccountBinding
import com.telmelio.duanjuapp.utils.MobilUtil
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityDeleteAccountBinding
    var userPhone: String? =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)

        setContentView(binding.getRoot())
        initWindow(binding.getRoot())
        userPhone = intent.getStringExtra("userPhone")
        binding.phoneTv.setText(MobilUtil.desensitizePhoneNumber(userPhone));
        clickListener()

        val looper: Looper = Looper.getMainLooper()
        handler = LocalHandler(looper, this@DeleteAccountActivity)
        // The next button is enabled and selected only while the code field is non-empty; the
        // length rules are checked later, on click.
        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (binding.editCode.text.length > 0) {
                    binding.nextTv.isSelected = true
                    binding.nextTv.isEnabled = true
                } else {
                    binding.nextTv.isSelected = false
                    binding.nextTv.isEnabled = false
                }
            }
        })

    }

    private fun clickListener() {
        binding.backIv.setOnClickListener{
            finish()
        }
        binding.getVerifyCodeTv.setOnClickListener{
            // Only an 11-character phone passes. Null, empty or any other length stops here with a
            // toast, which is why userPhone!! below cannot throw.
            if (TextUtils.isEmpty(userPhone) || userPhone?.length!=11){
                toast("手机号不正确")
                return@setOnClickListener
            }
            getVerifyCode(userPhone!!)
        }
        binding.nextTv.setOnClickListener{
            val verifyCode = binding.editCode.text.toString()
            if (verifyCode.isEmpty()){
                toast("请输入验证码")
                return@setOnClickListener
            } else if (verifyCode.length<6){
                toast("请输入6位验证码")
                return@setOnClickListener
            }
            commitVerifyCode(verifyCode)
        }
    }


    /**
     * The request runs on the IO dispatcher and the result is read back on the main thread. Only
     * code 200 counts as success.
     */
    private fun getVerifyCode(phone:String) = lifecycleScope.launch {
        var result: BaseResult<String>? = null
        try {
            withContext(Dispatchers.IO) {
                result = RetrofitClient.getInstance().apiService
                    .getVerifyCode(10, phone)
            }
            if (result != null && result!!.code == 200) {
                toast("验证码已发送")
                startTimer()
                // The resend button turns grey (black_9) while the countdown runs. LocalHandler
                // turns it red when the countdown ends.
                binding.getVerifyCodeTv.setTextColor(
                    resources.getColor(R.color.black_9, theme)
                )
            } else {
                // Shows the server message for a non-200 reply. If result is null, toString on the
                // null message yields the text "null".
                Toast.makeText(
                    mContext,
                    result?.message.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (_: Exception) {
        }
    }
    private fun commitVerifyCode(code:String) = lifecycleScope.launch {
        var result: BaseResult<String>? = null
        try {
            withContext(Dispatchers.IO) {
                val body = ApiService.DeleteUserCommitCodeBody(userPhone!!,code)
                result = RetrofitClient.getInstance().apiService
                    .deleteUserCommitCode(body)
            }
            if (result != null && result!!.code == 200) {
                // The response message, not a data field, is forwarded as the token for the
                // confirmation screen.
                startActivity(Intent(this@DeleteAccountActivity,DeleteAccountCommitActivity::class.java)
                    .putExtra("logoutToken",result!!.message))
            } else {
                Toast.makeText(
                    mContext,
                    result?.message.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (_: Exception) {
        }
    }

    private var timer: Timer? = null
    private var handler: LocalHandler? = null

    private fun startTimer() {
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            // The task fires at once and then every 1000 ms. It sends 60, 59 and so on down to 0,
            // which is 61 messages over about 60 seconds. It cancels the timer after sending 0,
            // when second drops to -1.
            var second = 60
            override fun run() {
                val msg = Message.obtain()
                msg.arg1 = second //将剩余的时间传递给主线程
                handler?.sendMessage(msg)
                second--
                if (second < 0) {
                    timer?.cancel()
                }
            }
        }, 0, 1000)
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity reachable. Every access null-checks it.
     */
    class LocalHandler(looper: Looper, activity: DeleteAccountActivity) : Handler(
        looper
    ) {
        private val weakActivity: WeakReference<DeleteAccountActivity>
        init {
            weakActivity = WeakReference<DeleteAccountActivity>(activity)
        }
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity: DeleteAccountActivity? = weakActivity.get()
            // An arg1 of 0 ends the countdown: the button turns red, reads "重新发送" and is enabled
            // again. Any other value, for example 42, shows "42秒后重新发送" and keeps the button
            // disabled.
            when (msg.arg1) {
                0 -> {
                    if (activity != null) {
                        activity.binding.getVerifyCodeTv.setTextColor(
                            activity.resources.getColor(R.color.red, activity.theme)
                        )
                    }
                    activity?.binding?.getVerifyCodeTv?.setText("重新发送")
                    activity?.binding?.getVerifyCodeTv?.isEnabled = true
                }
                else -> {
                    activity?.binding?.getVerifyCodeTv?.setText(msg.arg1.toString() + "秒后重新发送")
                    activity?.binding?.getVerifyCodeTv?.isEnabled = false
                }
            }

        }
    }
}
