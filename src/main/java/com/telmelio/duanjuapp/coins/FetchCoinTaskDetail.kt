/*
 * Fetches the detail of one welfare task for the current Constant.uid.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.utils.Constant

/**
 * Returns the result only when the response reports success. An unsuccessful response and any
 * thrown exception both yield null, so callers cannot tell the two apart.
 */
suspend fun fetchCoinTaskDetail(taskType: Int): CoinTaskDetail? {
    try {
        val response = RetrofitClient.getInstance().apiService.getWelfareTaskDetail(
            Constant.uid, taskType
        )
        return if (response.success) {
            val result = response.result
            result
        } else {
            null
        }
    } catch (_: Exception) {
    }
    return null
}
