/*
 * Describes one VIP product with its prices, service days, badges and a selection flag; the
 * prices, badge texts and flag are nullable.
 */
package com.telmelio.duanjuapp.mine.bean

/**
 * As a data class, its equals and hashCode include the mutable isSelected, so toggling that flag
 * changes both.
 */
data class VipPriceBean(
    val actualPrice: Double?,
    val availableCount: Int,
    val channelId: String,
    val createBy: Any,
    val createTime: String,
    val externalProductCode: Any,
    val externalRightsChannel: Any,
    val foreverStatus: Int,
    val id: String,
    val orderBy: Int,
    val payMerchantType: String,
    val productBadgeText: String?,
    val productName: String,
    val productOriginalPrice: Double?,
    val productShelfTime: String,
    val serviceDays: Int,
    val serviceType: Int,
    val sourceChannel: String,
    val status: Int,
    val sysOrgCode: Any,
    val updateBy: Any,
    val updateTime: Any,
    val userLimit: Any,//限购
    val recomBadgeText: String?,//推荐
    var isSelected: Boolean? = false // 是否选中
)
