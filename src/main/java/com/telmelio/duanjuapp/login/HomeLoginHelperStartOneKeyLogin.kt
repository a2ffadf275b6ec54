/*
 * Handles the result of opening the one-key login authorization page. The loading indicator is
 * dismissed first, then the status code and result text are logged. Any code other than 1000 also
 * reports failure to the login callback.
 */
package com.telmelio.duanjuapp.login

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.telmelio.duanjuapp.utils.L
import com.eldetor.dialog.CipherConstants
import com.eldetor.dialog.CipherTables
import com.eldetor.dialog.StringCipher

// 日志前缀的加密文本
private val authStatusText = shortArrayOf(18422, -25384, 32653, 22179, 27262, 28341, -28285, 27455, 23072, 27622,
    23401, 2523, 2523, 17629, -24589, 31910, 21896, 26965, 28062, -27992, 26644, 22795, 21484, -30728, 2800,
    2800)

// 一键登录授权页的结果回调
internal class StartOneKeyLogin(
    private val helper: HomeLoginHelper,
    private val loginCallback: HomeLoginHelper.LoginCallback
) : OpenLoginAuthListener {
    override fun getOpenLoginAuthStatus(code: Int, result: String?) {
        // This runs before the branch, so the indicator is hidden whatever code arrives.
        helper.dismissLoading()
        
        if (code == 1000) {
            L.e(StringCipher.decode(authStatusText, 0, CipherConstants.lengthSeed xor 0xfffffc92.toInt(), 2550) + result)
            
        } else {
            L.e(StringCipher.decode(authStatusText, 13, CipherTables.lengthMask xor 0x7c, 2781) + result)
            // Code 1000 only logs and does not notify the callback here.
            loginCallback.onOneKeyLoginFailure()
        }
    }

}
