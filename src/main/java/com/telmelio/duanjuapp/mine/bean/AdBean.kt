/*
 * Holds one ad placement's settings, including its daily display limit alongside the number of
 * times it was already shown today.
 */
package com.telmelio.duanjuapp.mine.bean

data class AdBean(
    val adId: String,
    val adPlatform: String,
    val adPosition: String,
    val adType: String,
    val channelId: String,
    val clientType: String,
    val dailyDisplayLimit: Int,
    val id: String,
    val rewardConfig: String?,
    val showUserRange: Int,
    val today: Int,
    val todayDisplayCount: Int
)
