/*
 * Holds one selectable category whose isSelect flag defaults to false and can change in place.
 */
package com.telmelio.duanjuapp.mine.bean

data class PianHaoItemBean(
    val categoryName: String,
    val categoryId: String,
    var isSelect: Boolean? = false
)
