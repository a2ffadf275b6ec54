/*
 * Stores the logged-in user's profile as JSON in shared preferences and copies parts of it into
 * global Constant fields. cache writes the profile and updates the channel values. It then asks
 * the server whether the user is newly registered and, for new users, loads the new-user welfare
 * task and restores the saved watch duration if it was saved on the server's current day.
 * getCache, clear and isVip work only on the stored USERINFO entry.
 */
package com.telmelio.duanjuapp.login.bean

import android.content.Context
import com.google.gson.Gson
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils

class UserInfoCache {

    companion object {

        /**
         * Suspends for two network calls. The profile is written before the null check, so null
         * data is still serialized and stored.
         */
        suspend fun cache(context: Context?, data: UserInfo?) {
            SharedPreferencesHelper(context).putString("USERINFO", Gson().toJson(data))

            // channel is filled only while it is still empty. sourceChannel is overwritten on
            // every call unless it equals "defaultA".
            if (Constant.channel.isNullOrEmpty()) {
                Constant.channel = data?.subSourceChannel ?: ""
            }
            if (Constant.sourceChannel != "defaultA") {
                Constant.sourceChannel = data?.sourceChannel ?: "default"
            }
            if (data == null) return

            Constant.uid = data.id

            // If either request throws, the user is treated as not new, and newUserTaskDetail and
            // watchDramaTime keep their earlier values.
            try {
                val newUserStatus = RetrofitClient.getInstance().apiService.judgeNewRegisterStatus(data.id)
                if (newUserStatus.success) {
                    Constant.isNewUser = newUserStatus.result
                    if (!newUserStatus.result) {
                        SharedPreferencesHelper(context).remove("Watch_Drama_Duration")
                    }
                } else {
                    Constant.isNewUser = false
                }

                if (Constant.isNewUser) {
                    val res = RetrofitClient.getInstance().apiService.getWelfareTaskDetail(Constant.uid, CoinTaskType.NewUserWelfare.value)
                    if (res.success) {
                        Constant.newUserTaskDetail = res.result
                        // Stored as "<date>:<duration>"; only valid for the server's current day
                        val str = SharedPreferencesHelper(context).getString("Watch_Drama_Duration")
                        if (str.isNotEmpty()) {
                            // For example, a stored "<date>:1200" sets watchDramaTime to 1200 when
                            // the date matches. A value without a colon or with a non-numeric
                            // duration throws, and the catch below handles it.
                            val parts = str.split(":")
                            if (parts[0] == TimeUtils.getDateByTimestamp(res.timestamp)) {
                                Constant.watchDramaTime = parts[1].toLong()
                            } else {
                                SharedPreferencesHelper(context).remove("Watch_Drama_Duration")
                                Constant.watchDramaTime = 0
                            }
                        }
                    } else {
                        Constant.newUserTaskDetail = null
                    }
                }
            } catch (e: Exception) {
                Constant.isNewUser = false
            }
        }

        fun getCache(context: Context): UserInfo? {
            val str = SharedPreferencesHelper(context).getString("USERINFO")
            if (str.isEmpty()) return null
            return Gson().fromJson(str, UserInfo::class.java)
        }

        fun clear(context: Context) {
            SharedPreferencesHelper(context).remove("USERINFO")
        }

        /**
         * A membershipStatus of 1 is the only VIP value; with no cached profile the user is not
         * VIP.
         */
        fun isVip(context: Context): Boolean {
            val cache = getCache(context)
            if (cache == null) return false
            return cache.membershipStatus == 1
        }
    }

}
