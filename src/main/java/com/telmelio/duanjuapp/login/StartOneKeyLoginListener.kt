/*
 * Handles the result of a one-key login attempt delivered through the OneKeyLoginListener
 * interface. Every call first refreshes the home UI through the helper. A code of 1000 leads to
 * one JSON field being read from the result and handed to a LoginStatusHandler coroutine. Any
 * other code is logged and reported to the optional callback as a failure.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.telmelio.duanjuapp.login.bean.LoginViewBridge
import com.telmelio.duanjuapp.utils.L
import com.eldetor.dialog.LoginUiAccessors
import com.eldetor.dialog.StringDecoder
import com.eldetor.dialog.ViewHelper
import com.eldetor.dialog.ViewUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

// Encoded texts, each read by offset, length and key through a decoder helper
private val ENCODED_STRINGS = shortArrayOf(
    17486, -24736, 31797, 21787, -30215, 22936, 2618, 2593, 2597, 2603, 2592,
    26718, 22737, 2659, 2659, 1402, 1377, 1381, 1387, 1376, 19485, -26829, 29798, 23880, -32342, 20939, 617,
    626, 630, 632, 627, 23340, -28872, 560, 560
)

class StartOneKeyLoginListener(
    private val helper: HomeLoginHelper,
    private val callback: HomeLoginHelper.LoginCallback?,
    private val context: Context
) : OneKeyLoginListener {

    override fun getOneKeyLoginStatus(
        code: Int,
        result: String?,
    ) {
        LoginUiAccessors.refreshHome(helper)
        // Only 1000 counts as success; every other code, including negative ones, takes the
        // failure branch.
        if (code == 1000) {
            L.e(
                StringBuilder(
                    LoginViewBridge.decode(ENCODED_STRINGS, 0, LoginViewBridge.seed xor 0xfffffd1b.toInt(), 2638)
                ).append(result).toString()
            )
            // A null result skips the follow-up, so no coroutine starts; JSONObject throws
            // JSONException if the text is not valid JSON.
            if (result != null) {
                val resultValue = ViewUtils.getJsonString(
                    JSONObject(result),
                    StringDecoder.decodeShorts(ENCODED_STRINGS, 15, StringDecoder.seed xor 0x3d2, 1294)
                )
                helper.lifecycleScope.launch(
                    block = LoginStatusHandler(
                        helper,
                        context,
                        resultValue
                    )
                )
            }
        } else {
            L.e(
                StringBuilder(
                    LoginUiAccessors.decodeShorts(ENCODED_STRINGS, 20, ViewHelper.xorKeyC xor 0xfffffc90.toInt(), 541)
                ).append(result).toString()
            )
            // The nullable callback is passed through unchanged.
            LoginUiAccessors.onOneKeyLoginFailure(callback)
        }
    }
}
