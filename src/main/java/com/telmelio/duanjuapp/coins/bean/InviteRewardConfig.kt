package com.telmelio.duanjuapp.coins.bean

/**
 * 邀请人奖励规则
 */
data class InviteRewardConfig(
    val rewardType: Int,        // 1:只金额 2:只金币 3:余额+金币
    val rewardCount: Int,       // 奖励数量  rewardType=1,单位是分；rewardType=2,单位是枚
    val completeCondition: Int  // 完成条件：被邀请人完成的单集解锁的数量，比如：3
)
