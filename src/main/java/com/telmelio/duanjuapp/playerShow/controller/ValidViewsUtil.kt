/*
 * Works out how long a viewer must watch for a view to count as valid, and reports such views to
 * the event-upload API on the IO dispatcher.
 */
package com.telmelio.duanjuapp.playerShow.controller

import android.content.Context

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.utils.AppVersionUtil
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.IPUtil
import com.telmelio.duanjuapp.utils.MobilUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 有效观看相关的工具方法
 */
object ValidViewsUtil {
    /**
     * 计算满足有效观看所需的播放时长
     */
    fun getValidViewsStandard(durationLength: Int): Int {
        // Under 30001 the threshold is a fixed 15000, above 300000 it is a fixed 60000, and in
        // between it is 30%. For example, 200000 gives 200000 * 30 / 100 = 60000.
        val standardInTime: Int = if (durationLength < 30001) {
            1000 * 15
        } else if (durationLength > 300000) {
            1000 * 60
        } else {
            // Only values up to 300000 reach this product, so it stays well inside Int range.
            durationLength * 30 / 100
        }
        return standardInTime
    }

    /**
     * 上报有效观看埋点
     */
    suspend fun insertCodeValidViews(context: Context, detailJson: String) {
        // Runs on the IO dispatcher, and the caller suspends until the upload returns or fails.
        // Any Exception is caught and dropped.
        withContext(Dispatchers.IO) {
            try {
                val userCache = UserInfoCache.getCache(context)
                // The local IP is looked up only while Constant.IP_ADDRESS is empty, and the
                // stored value is reused by later reports.
                if (Constant.IP_ADDRESS.isEmpty()) Constant.IP_ADDRESS =
                    IPUtil.getLocalIpAddress(context)

                val networkName = MobilUtil.getIspName(context)
                val appVersion = AppVersionUtil.getAppVersionName(context)

                val apiService = RetrofitClient.getCodeInstance().apiService
                // With no cached user, mobile and province become empty strings, while subStatus
                // and isLogin become the text null from toString on null.
                apiService.insertCode(
                    ApiService.Code(
                        mobile = userCache?.mobile ?: "",
                        userId = Constant.uid,
                        channel = Constant.sourceChannel,
                        subChannel = Constant.channel,
                        pageName = "PlayerShowFragment",
                        source = "com.telmelio.duanjuapp.playerShow.view.PlayerShowFragment",
                        eventName = "valid_views",
                        eventChildCode = detailJson,
                        provinceName = userCache?.province ?: "",
                        trigger = "满足有效观看的判定标准",
                        prevPage = "",
                        nextPage = "",
                        subStatus = userCache?.membershipStatus.toString(),
                        isLogin = userCache?.loginType.toString(),
                        ip = Constant.IP_ADDRESS,
                        isp = networkName,
                        appVersion = appVersion
                    )
                )
            } catch (e: Exception) {
                // 上报失败时忽略
            }
        }
    }
}
