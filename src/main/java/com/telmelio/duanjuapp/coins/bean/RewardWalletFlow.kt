/*
 * Holds one reward wallet flow entry, whose reward count is a Float.
 */
package com.telmelio.duanjuapp.coins.bean

data class RewardWalletFlow(
    val createTime: Long,
    val id: String,
    val receiveRewardSource: Int,
    val rewardCount: Float,
)
