package com.telmelio.duanjuapp.coins.bean

/**
 * Times are strings here, unlike the Long createTime in RewardWalletFlow.
 */
data class InviteTaskInfo(
    val inviteCode: String,

    //  0:任务未开始
    //- 1:任务进行中
    //- 2:待领取
    //- 3:任务已完成
    val status: Int,
    val taskId: String, // 任务ID
    val userTaskId: String, // 用户任务表ID
    val startTime: String,
    val expireTime: String
)
