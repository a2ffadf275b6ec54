/*
 * Turns a task's inviteRewardConfig JSON array into InviteRewardConfig objects with Gson.
 */
@file:JvmName("InviteTaskBeanKt")

package com.telmelio.duanjuapp.coins.bean

import com.google.gson.Gson

fun getInviteRewardConfigList(bean: InviteTaskBean): List<InviteRewardConfig> {
    if (bean.inviteRewardConfig.isBlank()) return emptyList()
    try {
        return Gson().fromJson(
            bean.inviteRewardConfig,
            Array<InviteRewardConfig>::class.java
        ).toList()
    } catch (e: Exception) {
        // A parse failure is only printed, so the caller gets an empty list.
        e.printStackTrace()
    }
    return emptyList()
}
