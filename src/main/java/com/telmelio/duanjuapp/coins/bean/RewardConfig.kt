package com.telmelio.duanjuapp.coins.bean

/**
 * 任务奖励规则
 */
data class RewardConfig(
    val rewardCount: Int, // 金额/金币个数
    val rewardType: Int, // 1:只金额 2:只金币 3:余额+金币
    val watchCount: Int // 完成条件：被邀请人完成的单集解锁的数量，比如：3
)
