/*
 * Immutable record pairing today's display and reward-coin counts with their daily limits.
 */
package com.telmelio.duanjuapp.mine.bean

data class ReportAdResult(
    val dailyDisplayLimit: Int,
    val id: String,
    val rewardCoinsLimit: Int,
    val todayDisplayCount: Int,
    val todayRewardCoinsCount: Int
)
