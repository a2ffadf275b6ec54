/*
 * Holds one coin redemption package plus a mutable isSelected flag.
 */
package com.telmelio.duanjuapp.coins.bean

data class CoinExchangeBean(
    val packageId: String,
    val redeemCount: Int,
    val redeemPrice: Int,
    val redeemType: Any,
    var isSelected: Boolean,
)
