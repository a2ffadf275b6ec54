/*
 * Fetches ad settings from the backend and reports the outcome through a callback. Each request
 * runs inside the given lifecycle coroutine scope, with the network call moved to Dispatchers.IO
 * by withContext, and the callback runs after that switch returns. getAdInfo filters the fetched
 * ad by its daily display cap and by the user-range rule, checked against the cached user info.
 * getAdInfoById passes any successful result straight through. reportAdTime sends a watch-time
 * report and only prints failures. Every request carries Constant.uid.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAdInfoHelper(private val lifecycleScope: LifecycleCoroutineScope) {

    //  处理广告获取的结果
    private fun handelResult(result: BaseResult<AdBean>, callback: GetAdCallback, context: Context) {
        // The daily cap is checked before the user range. With todayDisplayCount 3 and
        // dailyDisplayLimit 3 the ad is refused, whatever its range.
        if (result.result.todayDisplayCount < result.result.dailyDisplayLimit) {
            // 判断是否满足用户条件
            if (result.result.showUserRange == 1) {
                //  1 - 全部用户
                callback.onSuccess(result.result)
            } else if (result.result.showUserRange == 2) {
                //  2 - 仅会员用户
                val userInfoBean = UserInfoCache.getCache(context)
                // For the member-only range, a missing cache (no logged-in user) is treated the
                // same as a non-member, so no ad is shown.
                if (userInfoBean == null) {
                    //  用户信息为空，则不显示广告
                    callback.onFailure()
                } else {
                    if (userInfoBean.membershipStatus == 1) {
                        //  获取用户会员信息，如果是会员用户则展示
                        callback.onSuccess(result.result)
                    } else {
                        callback.onFailure()
                    }
                }
            } else if (result.result.showUserRange == 3) {
                //  3 - 仅登录用户
                if (UserInfoCache.getCache(context) == null) {
                    callback.onFailure()
                } else {
                    callback.onSuccess(result.result)
                }
            } else if (result.result.showUserRange == 4) {
                //  4 - 仅非会员用户
                val userInfoBean = UserInfoCache.getCache(context)
                // For the non-member range, logged-out users have no cache and are treated as
                // non-members, so they do get the ad.
                if (userInfoBean == null) {
                    callback.onSuccess(result.result)
                } else {
                    if (userInfoBean.membershipStatus == 1) {
                        //  会员用户不展示
                        callback.onFailure()
                    } else {
                        callback.onSuccess(result.result)
                    }
                }
            }
        } else {
            callback.onFailure()
        }
    }

    //  上报广告观看时长
    fun reportAdTime(adId: String) {
        // Fire and forget: nothing is returned to the caller, and any exception is only printed.
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.reportAdWatchTime(
                        ApiService.ReportAdWatchTimeBody(adId, Constant.uid, 0)
                    )
                }
            } catch (e: Exception) {
                //  上报失败只打印异常
                e.printStackTrace()
            }
        }
    }

    //  广告数据获取接口
    fun getAdInfo(context: Context, adType: String, adPosition: String, callback: GetAdCallback) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getAdData(
                        ApiService.AdDataBody(
                            Constant.uid,
                            adType,
                            adPosition
                        )
                    )
                }

                // A response with success false and a thrown exception both end in onFailure, so
                // callers cannot tell them apart.
                if (result.success) {
                    handelResult(result, callback, context)
                } else {
                    callback.onFailure()
                }
            } catch (e: Exception) {
                callback.onFailure()
            }
        }
    }

    //  根据id获取广告信息
    fun getAdInfoById(adId: String, callback: GetAdCallback) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getAdDataById(Constant.uid, adId)
                }

                // Unlike getAdInfo, this path skips the display-limit and user-range checks and
                // shows whatever ad the server returns.
                if (result.success) {
                    //  需要展示广告
                    callback.onSuccess(result.result)
                } else {
                    callback.onFailure()
                }
            } catch (e: Exception) {
                callback.onFailure()
            }
        }
    }

    interface GetAdCallback {
        fun onSuccess(adBean: AdBean)
        /**
         * The default body is empty, so implementers only need to override onSuccess.
         */
        fun onFailure() {}
    }
}
