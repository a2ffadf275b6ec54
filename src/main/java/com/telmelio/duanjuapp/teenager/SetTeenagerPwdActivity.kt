/*
 * Runs a four-digit password screen whose mode comes from the "type" intent extra: 0 collects a
 * password twice and saves it, while other values verify an existing one. The code input view's
 * listener stores the digits in firstPwd or secondPwd and toggles the confirm button's selected
 * state. The click handler uses that state as its "ready" flag before calling the API. Saving and
 * checking both run the request on the IO dispatcher inside lifecycleScope, wrapped in the loading
 * dialog. A successful check either clears the IS_TEENAGER flag and returns to MainActivity, or
 * resets today's counter and opens TeenagerMainActivity.
 */
package com.telmelio.duanjuapp.teenager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivitySetTeenagerPwdBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.playerShow.view.PlayerShowActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.KeyBoardUtil
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.verification.VerificationCodeView
import com.telmelio.duanjuapp.widget.TipsDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 青少年模式页(type = 0 设置 / 1 关闭 / 2 进入)
 */
class SetTeenagerPwdActivity : BaseActivity() {
    private lateinit var binding: ActivitySetTeenagerPwdBinding
    /**
     * Changes only in mode 0: it is false while the first entry is collected and true once the
     * confirmation entry starts, and it decides which of firstPwd and secondPwd onComplete fills.
     */
    private var isConfirmPwd = false
    private var type = 0
    /**
     * In verify modes isConfirmPwd never becomes true, so this field holds the password being
     * checked.
     */
    private var firstPwd = ""
    private var secondPwd = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetTeenagerPwdBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initWindow(binding.getRoot())

        // A missing extra defaults to 0, the save flow. Any value other than 0, 1 or 2 keeps the
        // layout's default texts but still takes the verify branch in clickListener, with status
        // 1.
        type = intent.getIntExtra("type", 0)
        when (type) {
            0 -> {
                // 设置青少年模式密码
            }

            1 -> {
                // 关闭青少年模式
                binding.titleTv.setText("关闭青少年模式")
                binding.descTv.setText("请输入开启青少年模式时设置的密码")
                binding.confirmTv.setText("确定")
                binding.forgetPwdLayout.setVisibility(View.VISIBLE)
            }

            2 -> {
                // 继续使用青少年模式
                binding.titleTv.setText("继续使用青少年模式")
                binding.descTv.setText("请输入开启青少年模式时设置的密码")
                binding.confirmTv.setText("确定")
                binding.forgetPwdLayout.setVisibility(View.VISIBLE)
            }
        }

        clickListener()

        binding.verificationCodeView.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View?, content: String?) {
                // The button is selected only at exactly four characters, so deleting a digit
                // after completion deselects it and the click handler refuses to continue.
                if (content != null && content.length == 4) {
                    binding.confirmTv.setSelected(true)
                } else {
                    binding.confirmTv.setSelected(false)
                }
            }

            override fun onComplete(view: View?, content: String?) {
                KeyBoardUtil.hideKeyBoard(this@SetTeenagerPwdActivity)
                if (!isConfirmPwd) {
                    firstPwd = content.toString()
                } else {
                    secondPwd = content.toString()
                }
                binding.confirmTv.setSelected(true)
            }
        })
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener { finish() }

        // Mode 0 example: entering 1234 and tapping switches to the confirm stage and clears the
        // field. Entering 1234 again and tapping calls savePassword("1234", 1). Entering 1235
        // instead only shows the mismatch toast and keeps the confirm stage and firstPwd, so just
        // the second entry is retried.
        binding.confirmTv.setOnClickListener {
            if (type == 0) {
                if (binding.confirmTv.isSelected()) {
                    if (isConfirmPwd) {
                        if (firstPwd == secondPwd) {
                            // 请求接口保存密码到服务器
                            savePassword(secondPwd, 1)
                        } else {
                            toast("两次密码输入不一致")
                        }
                    } else {
                        toast("请再次输入密码")
                        isConfirmPwd = true
                        binding.verificationCodeView.setEmpty()
                        binding.titleTv.setText("确认密码")
                        binding.descTv.setText("请再次确认密码")
                        // Deselecting means the confirmation entry must reach four digits again
                        // before the next tap is accepted.
                        binding.confirmTv.setSelected(false)
                        binding.confirmTv.setText("确认")
                    }
                } else {
                    toast("请设置密码")
                }
            } else {
                // 密码校验
                if (binding.confirmTv.isSelected()) {
                    // Mode 1 sends status 0 and every other verify mode sends status 1. Both send
                    // firstPwd, because secondPwd is filled only in mode 0.
                    if (type == 1) {
                        checkPassword(firstPwd, 0)
                    } else {
                        checkPassword(firstPwd, 1)
                    }
                } else {
                    toast("请输入密码")
                }
            }
        }

        // This layout is made visible only in modes 1 and 2.
        binding.forgetPwdLayout.setOnClickListener {
            showKefuDialog()
        }
    }

    // 提示联系客服
    private fun showKefuDialog() {
        val dialog = TipsDialog(
            mContext, "客服热线：400-000-0000",
            "— 客服工作时间：9:00—18:00 —"
        )
        dialog.show()
        // The listener is attached after show(). It dismisses the dialog and then opens the dialer
        // with the number filled in, without placing the call.
        dialog.binding.confirmTv.setOnClickListener {
            dialog.dismiss()
            // 打开系统拨号
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:400-000-0000"))
            startActivity(intent)
        }
    }

    /**
     * Sends Constant.uid with the password and status. On success it opens TeenagerMainActivity
     * while this screen stays on the back stack; on a failed response it shows the server's
     * message. The finally block hides the loading dialog on every path.
     */
    private fun savePassword(password: String, status: Int) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val response =
                    withContext(Dispatchers.IO) {
                        RetrofitClient.getInstance().apiService.teenagerSavePwd(
                            ApiService.TeenagerPwdBody(
                                Constant.uid,
                                password,
                                status
                            )
                        )
                    }
                if (response.success) {
                    // 密码保存成功,跳转到青少年模式首页
                    startActivity(Intent(mContext, TeenagerMainActivity::class.java))
                } else {
                    toast(response.message)
                }
            } catch (e: Exception) {
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    private fun checkPassword(password: String, status: Int) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                val response =
                    withContext(Dispatchers.IO) {
                        RetrofitClient.getInstance().apiService.teenagerCheckPwd(
                            ApiService.TeenagerPwdBody(
                                Constant.uid,
                                password,
                                status
                            )
                        )
                    }
                if (response.success) {
                    // Branches on the activity's type, not on the status that was sent.
                    if (type == 1) {
                        // 密码校验通过,关闭青少年模式
                        val preferencesHelper = SharedPreferencesHelper(mContext)
                        preferencesHelper.putBoolean("IS_TEENAGER", false)
                        // Finishes the teenager home and player screens through their static
                        // references when they are set. MainActivity is then started with NEW_TASK
                        // and CLEAR_TOP, and this screen finishes.
                        TeenagerMainActivity.teenagerMainActivity?.finish()
                        PlayerShowActivity.playerShowActivity?.finish()
                        startActivity(
                            Intent(mContext, MainActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                        finish()
                    } else {
                        // 密码校验通过,进入青少年模式
                        // 清零当天的记录
                        val currentDate: String = OverTimeUtil.getCurrentDate()
                        // The key is the OverTimeUtil prefix followed by today's date string, so
                        // only today's counter is set to 0 and keys for earlier days are left
                        // unchanged.
                        val getDateKey: String = OverTimeUtil.PREF_KEY_PREFIX + currentDate
                        val preferencesHelper1 = SharedPreferencesHelper(
                            mContext
                        )
                        preferencesHelper1.putInt(getDateKey, 0)
                        startActivity(
                            Intent(mContext, TeenagerMainActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                        finish()
                    }
                } else {
                    toast("密码输入错误，请重新输入")
                    // After a rejected password the code view is emptied, so the user retypes all
                    // four digits.
                    binding.verificationCodeView.setEmpty()
                }
            } catch (e: Exception) {
            } finally {
                dismissLoadingDialog()
            }
        }
    }
}
