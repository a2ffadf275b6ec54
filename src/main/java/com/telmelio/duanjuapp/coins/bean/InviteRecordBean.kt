/*
 * One invite record; all fields non-null, with only userName and rewardCount reassignable.
 */
package com.telmelio.duanjuapp.coins.bean

data class InviteRecordBean(
    val createTime: String,
    val id: String,
    val inviteUserId: String,
    val taskId: String,
    val updateTime: String,
    val userId: String,
    var userName: String,
    var rewardCount: Int,
    val userTaskId: String
)
