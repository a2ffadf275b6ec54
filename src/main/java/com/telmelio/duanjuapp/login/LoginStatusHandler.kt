/*
 * A suspend function object that takes a CoroutineScope, so an instance fits where a coroutine
 * block is expected. It ignores the scope and calls helper.getOneKeyLoginStatus with an
 * OneKeyLoginStatus receiver.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * StartOneKeyLoginListener 取得 token 后在 helper 的 lifecycleScope 中运行的登录步骤。
 */
class LoginStatusHandler(
    private val helper: HomeLoginHelper,
    private val context: Context,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(OneKeyLoginStatus()) { helper.getOneKeyLoginStatus(context, token) }
    }
}
