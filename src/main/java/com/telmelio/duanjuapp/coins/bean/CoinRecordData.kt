/*
 * One page of reward wallet flows plus current balance; list nullable.
 */
package com.telmelio.duanjuapp.coins.bean

data class CoinRecordData(
    val currentBalance: Float,
    val pageNo: Int,
    val pageSize: Int,
    val rewardType: Int,
    val rewardWalletFlowList: List<RewardWalletFlow>?
)
