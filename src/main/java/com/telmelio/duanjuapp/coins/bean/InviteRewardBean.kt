/*
 * One invite reward entry with all fields read-only and non-null; data class equality compares
 * every constructor field.
 */
package com.telmelio.duanjuapp.coins.bean

data class InviteRewardBean(
    val createTime: String,
    val id: String,
    val invitedUserId: String,
    val invitedUserName: String,
    val rewardCount: Int,
    val rewardSource: String,
    val rewardTo: Int,
    val rewardType: Int,
    val updateTime: String,
    val userId: String,
    val userTaskId: String
)
