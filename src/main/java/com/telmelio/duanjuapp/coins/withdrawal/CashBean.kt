/*
 * One withdrawal tier: amount, limits, optional corner labels and a mutable status that the list
 * adapter reads.
 */
package com.telmelio.duanjuapp.coins.withdrawal

data class CashBean(
    val id: String,
    val userLimit: Int,
    val relateTaskId: String?,
    val limitCount: Int,
    val superscript: String?,
    val subscript: String?,
    val amount: Float,
    var status: Int
)
