/*
 * Immutable per-user settings record where only preferenceConfig may be null, while notifyConfig
 * is always present.
 */
package com.telmelio.duanjuapp.mine.bean

data class UserPianHaoData(
    val channelId: String,
    val createTime: String,
    val id: String,
    val notifyConfig: String,
    val preferenceConfig: String?,
    val userId: String
)
