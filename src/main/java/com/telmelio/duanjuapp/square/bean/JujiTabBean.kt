/*
 * Mutable tab record spanning firstJuji to lastJuji, with isChecked defaulting to false.
 */
package com.telmelio.duanjuapp.square.bean

class JujiTabBean(
    var tabName: String,
    var firstJuji: Int,
    var lastJuji: Int,
    var isChecked: Boolean? = false
) {
}
