/*
 * Parcelable category entry with a nullable styleCode and a mutable isSelect flag that defaults to
 * false.
 */
package com.telmelio.duanjuapp.square.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBean(val id: String,
                        val name: String,
                        val styleCode: String?,
                        var isSelect:Boolean? = false
) : Parcelable
