/*
 * Pairs a category identifier with its display name, both strings.
 */
package com.telmelio.duanjuapp.playerShow.bean

data class CategoryBean(
    val categoryId: String,
    val categoryName: String
)
