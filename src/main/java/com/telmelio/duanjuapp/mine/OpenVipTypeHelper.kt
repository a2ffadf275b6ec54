/*
 * Decides how a user is sent to open a VIP membership. toOpenVip stores its arguments in fields,
 * shows a loading dialog, fetches the user's info on the IO dispatcher and caches it. A member
 * gets the isVipOpen callback; a non-member goes on by a global payment switch. With the switch at
 * 1, a server answer chooses either an H5 activity built from a promotional link or the
 * third-party path, and any failure in that request also takes the third-party path. The fields
 * are shared state read by the later private steps, so each toOpenVip call overwrites the values
 * of the one before.
 */
package com.telmelio.duanjuapp.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开通VIP类型判断帮助类
 */
class OpenVipTypeHelper(private val lifecycleScope: LifecycleCoroutineScope) {
    /**
     * Kept so the later coroutine and helper methods, which take no parameters, can reach the
     * caller's context.
     */
    private var context: Context? = null
    private var prevPage = ""
    private var fromPage = ""
    private var isFirstLogin = false
    private var isThirdPayDialog = false
    private var loadingDialog: LoadingDialog? = null
    private var onOpenVipCallBack: OnOpenVipCallBack? = null
    private var isFromVideoPlayPage = false

    /**
     * Only isVipOpen must be implemented; the other two default to doing nothing, so callers
     * override just the outcomes they handle.
     */
    interface OnOpenVipCallBack {
        fun isVipOpen()//已经是会员，不能开通VIP
        fun onJumpToOpenVip() {}
        fun onShowOpenVipDialog() {}
    }

    /**
     * @context:上下文
     * @TAG 开通来源页面,点击哪里进的开通VIP页面
     * @fromPage 上个页面
     * @isFirstLogin 是否首次登录
     * @isThirdPayDialog 三方支付是否以弹窗方式展示
     */
    fun toOpenVip(
        context: Context,
        TAG: String,
        fromPage: String,
        isFirstLogin: Boolean = false,
        isThirdPayDialog: Boolean = false,
        onOpenVipCallBack: OnOpenVipCallBack? = null,
        isFromVideoPlayPage: Boolean = false
    ) {
        // All fields are written before launching, because jumpToOpenVipActivity and the methods
        // after it read this call's values only from these fields.
        this.context = context
        this.prevPage = TAG
        this.fromPage = fromPage
        this.isFirstLogin = isFirstLogin
        this.isThirdPayDialog = isThirdPayDialog
        this.onOpenVipCallBack = onOpenVipCallBack
        this.isFromVideoPlayPage = isFromVideoPlayPage
        lifecycleScope.launch {
            try {
                // The dialog stays up across both network requests; each branch that ends the flow
                // dismisses it.
                showLoadingDialog()

                // 1. 获取最新会员状态
                val userInfoResponse = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getUserInfo(Constant.uid)
                }
                if (userInfoResponse.success) {
                    UserInfoCache.cache(context, userInfoResponse.result)
                    // Only a membershipStatus of exactly 1 counts as a member; every other value
                    // goes on to opening.
                    val isVip = userInfoResponse.result.membershipStatus == 1
                    if (isVip) {
                        // 已经是会员，关闭加载对话框，返回
                        dismissLoadingDialog()
                        onOpenVipCallBack?.isVipOpen()
                    } else {
                        //支付配置开关：0-三方支付，1-运营商计费
                        jumpToOpenVipActivity()
                    }
                } else if (userInfoResponse.isTokenInvalid(userInfoResponse.code)) {
                    // token失效
                    dismissLoadingDialog()
                    // A token-invalid response only shows a toast; no callback is called.
                    MyToast(context, "登录已失效，请重新登录").show()
                } else {
                    dismissLoadingDialog()
                    MyToast(context, "会员状态获取失败，请重试").show()
                }
            } catch (e: Exception) {
                // 当API调用失败时，关闭加载对话框并显示错误信息
                dismissLoadingDialog()
                // Any exception from the request or the caching step ends here with the same toast
                // as a failed response.
                MyToast(context, "会员状态获取失败，请重试").show()
            }
        }
    }

    /**
     * Only a switch value of 1 queries the server for the open type; any other value goes straight
     * to the third-party path.
     */
    private fun jumpToOpenVipActivity() {
        //支付配置开关：0-三方支付，1-运营商计费
        if (Constant.phoneBillPaySwitchStatue == 1) {
            getUserVipOpenType()
        } else {
            jumpToThirdPayActivity()
        }
    }

    private fun getUserVipOpenType() {
        lifecycleScope.launch {
            try {
                // With no cached user or no mobile, an empty string is sent and later placed in
                // the H5 url.
                val mobile = UserInfoCache.getCache(context!!)?.mobile ?: ""
                val version = AppVersionUtil.getAppVersionName(context!!)
                val userVipOpenTypeResponse = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getUserVipOpenType(mobile, version)
                }
                if (userVipOpenTypeResponse.success) {
                    val payStrategy = userVipOpenTypeResponse.result.payStrategy
                    // The H5 path needs both payStrategy 1 and a non-null promotionalLink;
                    // strategy 1 without a link, or any other strategy, falls back to third-party.
                    if (payStrategy == 1) {
                        if (userVipOpenTypeResponse.result.promotionalLink == null) {
                            //去三方支付开通
                            jumpToThirdPayActivity()
                        } else {
                            //去H5运营商计费开通
                            dismissLoadingDialog()
                            val promotionalChannel =
                                userVipOpenTypeResponse.result.promotionalChannel ?: ""
                            val payMoney = userVipOpenTypeResponse.result.payAmount.toString()
                            val pageType = userVipOpenTypeResponse.result.pageType
                            var pageTypeVal = ""
                            // pageType 0 and 1 each map to a fixed label; any other value leaves
                            // pageTypeVal empty.
                            when (pageType) {
                                0 -> pageTypeVal = "破解"
                                1 -> pageTypeVal = "非破解"
                            }
                            // The query is appended after a "?"; for example a link L with mobile
                            // m gives L?mobile=m&oaid=…&uid=…&packageName=…&subSourceChannel=….
                            val url =
                                (userVipOpenTypeResponse.result.promotionalLink + "?mobile=" + mobile + "&oaid=" + Constant.oaId + "&uid=" + Constant.uid
                                        + "&packageName=" + context?.packageName + "&subSourceChannel=" + Constant.channel)
                            context?.startActivity(
                                Intent(context, H5OpenVIPActivity::class.java)
                                    .putExtra("prevPage", prevPage)
                                    .putExtra("fromPage", fromPage)
                                    .putExtra("isFirstLogin", isFirstLogin)
                                    .putExtra("url", url)
                                    .putExtra("promotionalChannel", promotionalChannel)
                                    .putExtra("payMoney", payMoney)
                                    .putExtra("pageType", pageTypeVal)
                                    .putExtra("isFromVideoPlayPage", isFromVideoPlayPage)
                            )
                            // Called only after the H5 activity has been started.
                            onOpenVipCallBack?.onJumpToOpenVip()
                        }
                    } else {
                        //去三方支付开通
                        jumpToThirdPayActivity()
                    }
                } else {
                    //去三方支付开通
                    jumpToThirdPayActivity()
                }
            } catch (e: Exception) {
                //去三方支付开通
                jumpToThirdPayActivity()
            }
        }
    }

    private fun jumpToThirdPayActivity() {
        dismissLoadingDialog()
        // In dialog mode no activity is started; showing the dialog is left entirely to
        // onShowOpenVipDialog.
        if (isThirdPayDialog) {
            onOpenVipCallBack?.onShowOpenVipDialog()
        } else {
            context?.startActivity(
                Intent(context, OpenVipActivity::class.java)
                    .putExtra("prevPage", prevPage)
                    .putExtra("fromPage", fromPage)
                    .putExtra("isFirstLogin", isFirstLogin)
                    .putExtra("isFromVideoPlayPage", isFromVideoPlayPage)
            )
            onOpenVipCallBack?.onJumpToOpenVip()
        }
    }

    private fun showLoadingDialog() {
        // If context is null, loadingDialog becomes null and nothing is shown.
        loadingDialog = context?.let { LoadingDialog(it, "") }.also { dialog ->
            dialog?.show()
        }
    }

    private fun dismissLoadingDialog() {
        // Does nothing when no dialog was created.
        loadingDialog?.dismiss()
    }
}
