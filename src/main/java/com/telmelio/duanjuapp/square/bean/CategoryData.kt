/*
 * Groups a category's id, name and styleCode with its CategoryBean sub-entries.
 */
package com.telmelio.duanjuapp.square.bean

class CategoryData(val id: String,
                   val name: String,
                   val subList: List<CategoryBean>,
                   val styleCode: String
) {
}
