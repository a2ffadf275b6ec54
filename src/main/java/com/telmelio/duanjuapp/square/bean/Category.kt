/*
 * Immutable category record; sortOrder is typed Any, so its type is unchecked.
 */
package com.telmelio.duanjuapp.square.bean

data class Category(
    val id: String,
    val name: String,
    val sortOrder: Any
)
