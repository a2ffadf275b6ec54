/*
 * Runs the settings screen: links to account, teen mode, about and legal web pages, plus two
 * switches, cache clearing and logout. The small-window playback switch follows the system overlay
 * permission and the IS_BACK_PLAY preference; it is checked once shortly after creation and again
 * on every later resume, which catches the return from the system overlay settings page. The
 * message switch starts from preferences fetched from the server, whose notifyConfig field arrives
 * as a JSON string. Turning it on goes through the notification permission flow, and each change
 * sends the whole NotifyConfig back as JSON. Both network calls run in lifecycleScope behind a
 * loading dialog that is dismissed in finally.
 */
package com.telmelio.duanjuapp.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivitySettingBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.bean.NotifyConfig
import com.telmelio.duanjuapp.mine.bean.UserPianHaoData
import com.telmelio.duanjuapp.teenager.OpenTeenagerActivity
import com.telmelio.duanjuapp.utils.AppCacheUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.widget.ApplyXFCPermissionDialog
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingBinding
    /**
     * Parsed push setting; it stays null until the fetch returns or the message switch is first
     * touched, and the switch listener then creates it with status 0.
     */
    private var notifyConfig: NotifyConfig? = null
    /**
     * Server preference record; its id is sent back when saving, and an empty string is sent while
     * it is still null.
     */
    var userPianHaoData: UserPianHaoData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        clickListener()
        initLoginState()
        initCanDrawOverlays()
        // The cache size is read before the fetch starts and is shown once the fetch has been
        // launched.
        val cacheSize = AppCacheUtil().getCacheSize(mContext)
        getUserPianHao()
        binding.cacheTv.text = cacheSize

    }
    /**
     * Makes the first onResume, which directly follows onCreate, skip the overlay check, because
     * initCanDrawOverlays already sets the switch at startup.
     */
    private var isFirstInter = true
    override fun onResume() {
        super.onResume()
        if (isFirstInter){
            isFirstInter = false
            return
        }
        // On later resumes the switch is still checked only when the user turned it on and the
        // permission dialog sent them to system settings. If they granted the permission, the
        // switch stays on. Without the permission it is turned off here, but the stored flag is
        // left as it is.
        val hasPermission = Settings.canDrawOverlays(mContext)
        if (hasPermission && binding.slideButton.isChecked) {
            // Once overlay permission is present and the switch is on, small-window playback is
            // stored as on, so granting it in system settings completes the switch-on begun in the
            // slide listener.
            SharedPreferencesHelper(mContext).putBoolean("IS_BACK_PLAY", true)
            binding.slideButton.isChecked = true
        }else{
            binding.slideButton.isChecked = false
        }
    }

    /**
     * Logout and the account section are shown only when a cached user exists.
     */
    private fun initLoginState() {
        val user = UserInfoCache.getCache(this)
        if (user != null) {
            //已经登录
            binding.loginOutTv.visibility = View.VISIBLE
            binding.accountLayout.visibility = View.VISIBLE
        }else{
            //未登录
            binding.loginOutTv.visibility = View.GONE
            binding.accountLayout.visibility = View.GONE
        }
    }

    /**
     * After a 100 ms delay on the main looper, the switch is synced with the permission. If the
     * permission is present, only a stored true turns the switch on. If it is absent, the stored
     * flag is reset to false, so a revoked permission can never leave playback recorded as on.
     */
    private fun initCanDrawOverlays() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val hasPermission = Settings.canDrawOverlays(mContext)
            if (hasPermission) {
                val boolean = SharedPreferencesHelper(this).getBoolean("IS_BACK_PLAY")
                binding.slideButton.isChecked = boolean == true
            }else{
                //取消权限
                SharedPreferencesHelper(this).putBoolean("IS_BACK_PLAY", false)
                binding.slideButton.isChecked = false
            }
        }, 100)
    }

    // 设置页面各项点击事件
    private fun clickListener() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.userInfoTv.setOnClickListener {
            startActivity(Intent(this,UserInfoActivity::class.java))
        }
        binding.accountSafeTv.setOnClickListener {
            startActivity(Intent(this,AccountSafeActivity::class.java))
        }
        binding.teenagerLayout.setOnClickListener {
            startActivity(Intent(this,OpenTeenagerActivity::class.java))
        }
        binding.userXieyiTv.setOnClickListener {
            startToWeb("用户协议", "https://h5.example/app_embed_common/?id=1952630372862861313&channelId=juHaiShortDrama")
        }
        binding.yinsiTv.setOnClickListener {
            startToWeb("隐私政策", "https://h5.example/app_embed_common/?id=1953031488763142146&channelId=juHaiShortDrama")
        }
        binding.personalInfoTv.setOnClickListener {
            startToWeb("个人信息收集清单", "https://h5.example/app_embed_common/?id=1953032256194945026&channelId=juHaiShortDrama")
        }
        // Turning the switch on without overlay permission stores nothing yet; the dialog and
        // onResume finish the job. Turning it off always stores false at once.
        binding.slideButton.setOnSlideButtonClickListener {
            if (it){
                if (!Settings.canDrawOverlays(mContext)){
                    showXFCPermissionDialog()
                }else{
                    SharedPreferencesHelper(mContext).putBoolean("IS_BACK_PLAY", true)
                    toast("退出后台时启动小窗口播放")
                }
            }else {
                SharedPreferencesHelper(mContext).putBoolean("IS_BACK_PLAY", false)
                toast("已关闭小窗口播放")
            }
        }
        binding.clearCacheLayout.setOnClickListener {
            //缓存清理
            val dialog = TipsDialog(this, "是否确认清理缓存？")
            dialog.show()
            dialog.binding.confirmTv.setOnClickListener {
                dialog.dismiss()
                //清理缓存并刷新显示
                AppCacheUtil().clearAppCache(mContext, binding.cacheTv)

            }
        }
        binding.aboutTv.setOnClickListener {
            startActivity(Intent(this,AboutActivity::class.java))
        }
        binding.loginOutTv.setOnClickListener {
            showLoginOutDialog()
        }
        //消息通知
        binding.slideButton2.setOnSlideButtonClickListener {
            if (notifyConfig == null) {
                notifyConfig = NotifyConfig(0)
            }
            if (it) {
                notifyConfig?.messagePushStatus = 1 // 1 开启, 0 关闭
                showPermissionDialog()
            } else {
                notifyConfig?.messagePushStatus = 0 // 1 开启, 0 关闭
                notifyConfig?.let { it1 -> savePianhaoConfig(it1) }
            }
        }
    }

    private fun startToWeb(title: String, url: String) {
        startActivity(Intent(this, WebActivity::class.java).putExtra("title", title).putExtra("url", url))
    }

    /**
     * The dialog cannot be cancelled by touching outside or pressing back, so the user must press
     * one of its two buttons. Cancel turns the switch back off. Confirm opens the system overlay
     * page, and the result is read in onResume.
     */
    private fun showXFCPermissionDialog() {
        val dialog = ApplyXFCPermissionDialog(this)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.binding.confirmTv.setOnClickListener {
            dialog.dismiss()
            dialog.dismiss()
            openDrawOverlaySettings(mContext)
        }
        dialog.binding.cancelTv.setOnClickListener {
            dialog.dismiss()
            binding.slideButton.isChecked = false
        }
    }

    /**
     * The action constant is read by reflection from Settings. Any exception, such as a missing
     * field or no activity to open it, ends in a toast telling the user to grant the permission by
     * hand. FLAG_ACTIVITY_NEW_TASK is set because the intent is started from a plain Context.
     */
    private fun openDrawOverlaySettings(context: Context) {
        try {
            val delaredField = Settings::class.java.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
            val intent = Intent(delaredField.get(null).toString())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "请在悬浮窗管理中打开权限", Toast.LENGTH_LONG).show()
        }
    }

    private fun showLoginOutDialog() {
        val dialog = TipsDialog(this, "退出登录", "退出登录后将无法同步观看记录")
        dialog.show()
        dialog.binding.confirmTv.setOnClickListener {
            dialog.dismiss()
            confirmLoginOut()
        }
    }

    /**
     * Clears the token both in preferences and in the in-memory Constant, drops the cached user,
     * and then closes the screen.
     */
    private fun confirmLoginOut() {
        SharedPreferencesHelper(this).putString("TOKEN", "")
        Constant.token = ""
        UserInfoCache.clear(this)
        finish()
    }

    /**
     * Loads the user's preferences with Constant.uid as the authorization argument. When success
     * is false or an exception is thrown, notifyConfig stays null and the switch keeps its
     * default. The loading dialog is dismissed in every case.
     */
    private fun getUserPianHao() {
        showLoadingDialog()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    val authorization = Constant.uid
                    RetrofitClient.getInstance().apiService.getUserPianhaoData(authorization)
                }
                if (response.success) {
                    userPianHaoData = response.result
                    if (response.result.notifyConfig != null) {
                        setUserConfig()
                    }else{
                        notifyConfig = NotifyConfig(0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * The message switch shows on only when the stored status is 1 and the notification permission
     * is granted now. For example, status 1 with the permission revoked shows the switch off.
     */
    private fun setUserConfig() {
        val notifyConfigJson = userPianHaoData?.notifyConfig ?: return // 这是一个 JSON 字符串
        // 解析 JSON 字符串
        notifyConfig = Gson().fromJson(notifyConfigJson, NotifyConfig::class.java)
        // 设置 slideButton 状态
        if (notifyConfig != null){
            if (notifyConfig?.messagePushStatus == 1){
                //在这里需要对权限进行判断 XXPermissions
                if(XXPermissions.isGranted(mContext, Permission.POST_NOTIFICATIONS)) {
                    // 拥有通知权限
                    binding.slideButton2.isChecked = true
                } else {
                    // 没有通知权限
                    binding.slideButton2.isChecked = false
                }
            }else{
                //如果是关闭的状态 我就不去判断权限了
                binding.slideButton2.isChecked = false
            }
        }else{
            //如果返回来的内容是空 我就不去判断权限了
            binding.slideButton2.isChecked = false
        }
    }

    /**
     * If the permission is already granted, the config that was just set to 1 is saved at once.
     * Otherwise an explanation dialog comes first, and the system request is made only from its
     * confirm button.
     */
    private fun showPermissionDialog() {
        //在权限里面如果存在 那么我就直接去开启
        if(XXPermissions.isGranted(mContext, Permission.POST_NOTIFICATIONS)) {
            // 拥有通知权限
            notifyConfig?.let { savePianhaoConfig(it) }
        } else {
            // 没有通知权限
            val dialog = TipsDialog(mContext, "权限请求","为了及时通知您任务进度，剧嗨视频需要您开启通知权限")
            dialog.show()
            dialog.binding.confirmTv.setOnClickListener {
                dialog.dismiss()
                XXPermissions.with(mContext)
                    // 申请单个权限
                    .permission(Permission.POST_NOTIFICATIONS)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            toast("已开启通知权限")
                            notifyConfig?.let { savePianhaoConfig(it) }
                        }

                        // On denial nothing is saved and only the switch is turned back off.
                        // Cancel below does the same.
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            binding.slideButton2.isChecked = false
                        }
                    })

            }
            dialog.binding.cancelTv.setOnClickListener {
                dialog.dismiss()
                binding.slideButton2.isChecked = false
            }
        }

    }

    /**
     * Sends the whole NotifyConfig as JSON together with the preference record id and uid. An
     * unsuccessful response and a thrown exception both give the same failure toast.
     */
    private fun savePianhaoConfig(notifyConfig: NotifyConfig) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()

                val json = Gson().toJson(notifyConfig)

                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.setUserPianHaoPush(Constant.uid, ApiService.PianhaoBody2(
                        userPianHaoData?.id ?:"", Constant.uid, json))
                }
                if (response.success) {
                   toast("设置成功")
                } else{
                    toast("设置失败，请重试")
                }
            } catch (e: Exception) {
                toast("设置失败，请重试")
            } finally {
                dismissLoadingDialog()
            }
        }
    }

}
