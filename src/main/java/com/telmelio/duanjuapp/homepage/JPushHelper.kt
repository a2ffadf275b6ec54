/*
 * Registers the device with JPush and reports its registration ID, together with Constant.uid, to
 * the backend, storing "IS_SET_ALIAS" = true in shared preferences once the server accepts it.
 * initJPushSdk is meant to run first. setJPushAliasAndTags then stores a lifecycle scope and
 * either binds at once or polls until an ID appears. Every request runs inside that stored scope
 * with the network call on Dispatchers.IO, so while no scope has been supplied nothing is sent.
 * The alias callback repeats the same bind on success and schedules another setJPushAliasAndTags
 * after a minute on code 6002.
 */
package com.telmelio.duanjuapp.homepage

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleCoroutineScope
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JPushHelper(private val context: Context) {

    /**
     * Counts polling attempts for the registration ID. It lives on the instance, so a later call
     * continues from the earlier count.
     */
    private var reGetTime = 0

    // 添加成员变量保存lifecycleScope
    private var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * Alias result handler: code 0 triggers the same bind as bindRegistrationID, 6002 retries
     * later, and any other code is dropped silently.
     */
    private val mTagAliasCallback = TagAliasCallback { code, alias, tags ->
        if (code == 0) {
            L.e("TAG", "设置别名成功--$alias")
            val registrationID = JPushInterface.getRegistrationID(context)
            L.e("TAG", "registrationID--$registrationID")
            if (!registrationID.isNullOrEmpty()) {
                lifecycleScope?.launch {
                    try {
                        var result: BaseResult<String>? = null
                        withContext(Dispatchers.IO) {
                            result = RetrofitClient.getInstance().apiService.bindPushRegistrationID(
                                ApiService.BindPusBody(registrationID, Constant.uid)
                            )
                        }
                        // result is a var captured by the withContext lambda, so Kotlin cannot
                        // smart-cast it and the !! calls are needed.
                        if (result != null && result!!.success) {
                            L.e("TAG", "绑定 RegistrationID成功--" + result!!.result)
                            SharedPreferencesHelper(context).putBoolean("IS_SET_ALIAS", true)
                        } else {
                            L.e("TAG", "绑定 RegistrationID失败--" + result?.message)
                        }
                    } catch (e: Exception) {
                        L.e("TAG", "绑定 RegistrationID失败--" + e.message)
                    }
                }
            } else {
                L.e("TAG", "获取 RegistrationID失败--$registrationID")
            }
        } else if (code == 6002) {
            // 返回 6002 时一分钟后重试
            Handler(Looper.getMainLooper()).postDelayed({
                // Called without arguments, so it reuses whatever scope was stored earlier.
                setJPushAliasAndTags()
            }, 60000L)
        }
    }

    fun initJPushSdk() {
        JPushInterface.setDebugMode(false)
        // Collection auth is set before init so the SDK starts with it enabled.
        JCollectionAuth.setAuth(context, true)
        JPushInterface.init(context)
    }

    fun setJPushAliasAndTags(isReset: Boolean = false, lifecycleScope: LifecycleCoroutineScope? = null) {
        // A null argument keeps the previously stored scope rather than clearing it, which lets
        // the delayed retry work.
        lifecycleScope?.let { this.lifecycleScope = it }
        L.e("TAG", "设置极光推送别名和标签")
        val registrationID = JPushInterface.getRegistrationID(context)
        L.e("TAG", "registrationID--$registrationID")
        if (!registrationID.isNullOrEmpty()) {
            bindRegistrationID(this.lifecycleScope, registrationID)
        } else {
            L.e("TAG", "获取 RegistrationID失败--$registrationID")
            this.lifecycleScope?.launch {
                // 每 2 秒重新获取 registrationID，最多重试 10 次
                try{
                    // The counter is checked before it is incremented. From 0, the ID is read 11
                    // times with ten 2-second waits, about 20 seconds. If a later call starts with
                    // the count already at 10, it reads only once.
                    while (true) {
                        val registrationID = JPushInterface.getRegistrationID(context)
                        L.e("TAG", "registrationID--$registrationID")
                        if (!registrationID.isNullOrEmpty()) {
                            bindRegistrationID(this@JPushHelper.lifecycleScope, registrationID)
                            break
                        }else if (reGetTime==10){
                            break
                        }
                        reGetTime++
                        delay(2000)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null scope means no request is made and nothing is logged.
     */
    private fun bindRegistrationID(lifecycleScope: LifecycleCoroutineScope?, registrationID: String) {
        lifecycleScope?.launch {
            try {
                var result: BaseResult<String>? = null
                withContext(Dispatchers.IO) {
                    result = RetrofitClient.getInstance().apiService.bindPushRegistrationID(
                        ApiService.BindPusBody(registrationID, Constant.uid)
                    )
                }
                if (result != null && result!!.success) {
                    L.e("TAG", "绑定 RegistrationID成功--" + result!!.result)
                    // The flag is written only when the response is non-null and reports success.
                    SharedPreferencesHelper(context).putBoolean("IS_SET_ALIAS",true)
                } else {
                    L.e("TAG", "绑定 RegistrationID失败--" + result?.message)
                }
            } catch (e: Exception) {
                L.e("TAG", "绑定 RegistrationID失败--" + e.message)
            }
        }
    }
}
