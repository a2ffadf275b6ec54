/*
 * Sends one click-event record to the code API from a new IO coroutine, so the caller returns
 * before the request runs and gets no result back. The record combines the class names of the
 * object t, optional fields read from userInfo, the given event and page values, and shared values
 * from Constant. Any exception inside the coroutine is caught and printed, so failures never reach
 * the caller.
 */
package com.telmelio.duanjuapp.login

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.LoginViewBridge
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.utils.Constant
import com.eldetor.dialog.LoginUiAccessors
import com.eldetor.dialog.ViewHelper
import com.eldetor.dialog.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun HomeLoginHelper.insertCodeClickEvent(
    t: Any?,
    userInfo: UserInfo?,
    eventName: String?,
    detailsJson: String?,
    trigger: String?,
    prevPage: String?,
    nextPage: String,
    ispName: String?,
    appVersionName: String?
) {
    // 开启一个协程上报点击事件
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // A null t sends nothing, because pageName and source are read from its class.
            if (t == null) return@launch
            val api = RetrofitClient.getCodeInstance().apiService
            // Without userInfo, both mobile and provinceName use this value.
            val defaultValue = LoginViewBridge.emptyString()
            // A non-null userInfo supplies mobile, provinceName, subStatus and isLogin; when it is
            // null, subStatus and isLogin become the text "null" through toString on a null value.
            val username = userInfo?.let { ViewHelper.userInfoId(it) } ?: defaultValue
            api.insertCode(
                ApiService.Code(
                    mobile = username,
                    userId = Constant.uid,
                    eventName = eventName,
                    eventChildCode = detailsJson,
                    trigger = trigger,
                    provinceName = userInfo?.let { LoginViewBridge.getProvince(it) } ?: defaultValue,
                    pageName = t!!::class.simpleName,
                    source = t!!::class.qualifiedName,
                    prevPage = prevPage,
                    nextPage = nextPage,
                    subStatus = userInfo?.let { ViewHelper.userInfoCode(it) }.toString(),
                    isLogin = userInfo?.let { ViewUtils.getLoginType(it) }.toString(),
                    ip = Constant.IP_ADDRESS,
                    isp = ispName,
                    appVersion = appVersionName,
                    subChannel = Constant.channel,
                    channel = Constant.sourceChannel
                )
            )
        } catch (e: Exception) {
            // Nothing is retried, so an event that fails here is lost.
            LoginUiAccessors.printStackTrace(e)
        }
    }

}
