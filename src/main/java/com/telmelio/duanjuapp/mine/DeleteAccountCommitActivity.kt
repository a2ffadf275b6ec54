/*
 * Deletes the signed-in account, then signs the app back in as a visitor. The deletion token comes
 * from the launching intent, and the reason comes from the edit field. A confirmation dialog
 * guards the delete request. On success the local session (uid, token, stored TOKEN, cached user
 * info) is wiped before the visitor request runs. The loading dialog opened for the delete is
 * closed only after the visitor step finishes.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityDeleteAccountCommitBinding
import com.telmelio.duanjuapp.homepage.MainActivity
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteAccountCommitActivity : BaseActivity() {
    private lateinit var binding: ActivityDeleteAccountCommitBinding
    /**
     * Overwritten in onCreate by getStringExtra, which yields null when the extra is absent.
     */
    private var logoutToken: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountCommitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        logoutToken = intent.getStringExtra("logoutToken")
        clickListener()
    }

    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.confirmTv.setOnClickListener {
            val tipsDialog = TipsDialog(this@DeleteAccountCommitActivity,
                "注销账号",
                "你的账号将被注销，同时手机号、第三方授权释放。")
            tipsDialog.show()
            // Replaces the dialog's confirm action, so the dialog closes before the request
            // starts.
            tipsDialog.binding.confirmTv.setOnClickListener {
                tipsDialog.dismiss()
                commitVerifyCode(binding.editReason.text.toString())
            }
        }
    }

    private fun commitVerifyCode(reason: String) {
        lifecycleScope.launch {
            try {
                // 显示 Loading
                showLoadingDialog()

                // A null logoutToken makes the non-null assertion throw inside the try; the catch
                // then only closes the loading dialog.
                val baseResult = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.deleteUser(
                        ApiService.DeleteUserBody(
                            Constant.uid,
                            logoutToken!!,
                            reason
                        )
                    )
                }
                // Success requires a non-null result whose code is 200; any other code is treated
                // as a failure.
                if (baseResult != null && 200 == baseResult.code) {
                    toast("注销成功")
                    // The session is cleared before the visitor request, so that request runs with
                    // an empty uid and token.
                    Constant.uid = ""
                    Constant.token = ""
                    SharedPreferencesHelper(this@DeleteAccountCommitActivity).putString(
                        "TOKEN",
                        ""
                    )
                    UserInfoCache.clear(this@DeleteAccountCommitActivity)
                    // The loading dialog stays open here; userVisitor's finally block closes it.
                    userVisitor()
                } else {
                    dismissLoadingDialog()
                    // When baseResult is null, the toast shows the text "null".
                    Toast.makeText(mContext, baseResult?.message.toString(), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                dismissLoadingDialog()
            }
        }
    }

    private fun userVisitor() {
        lifecycleScope.launch {
            try {
                // 调用游客注册/登录接口
                val baseResult = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.userVisitor(
                        ApiService.VisitorBody(
                            AppVersionUtil.getAppVersionName(mContext)
                        )
                    )
                }
                // This checks the success flag rather than the code, and it stores the returned
                // message as the new visitor uid.
                if (baseResult.success) {
                    Constant.uid = baseResult.message
                }
            } catch (e: Exception) {
                // a failed visitor login still returns to the main page
            } finally {
                dismissLoadingDialog()
                // The finally block runs on success, on failure and on exception, so MainActivity
                // is always opened. CLEAR_TOP closes any activities above an existing MainActivity
                // instance in the task.
                startActivity(
                    Intent(
                        this@DeleteAccountCommitActivity,
                        MainActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
        }
    }
}
