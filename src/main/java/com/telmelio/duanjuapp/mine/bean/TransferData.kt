/*
 * Immutable record of one transfer bill, with every field, including time and state, held as a
 * string.
 */
package com.telmelio.duanjuapp.mine.bean

data class TransferData(
    val mchId: String,
    val createTime: String,
    val outBillNo: String,
    val packageInfo: String,
    val state: String,
    val transferBillNo: String
)
