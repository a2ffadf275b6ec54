/*
 * Fetches the latest play history for the current Constant.uid, sending the buffer's whole text as
 * the drama id parameter. The caller builds that text.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.utils.Constant

/**
 * 请求最新播放历史（根据dramaId字符串）
 * 仅返回Result对象，不处理任何业务逻辑
 */
internal suspend fun requestLastedHistoryByBuffer(bufferString: StringBuffer): BaseResult<List<LastedHistory>> {
    return RetrofitClient.getInstance().apiService.lastedHistoryList(
        Constant.uid,
        bufferString.toString()
    )
}
