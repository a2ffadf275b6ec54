/*
 * Formatting helpers for counts and decimal strings.
 */
package com.telmelio.duanjuapp.utils

import java.math.BigDecimal

object NumberUtils {

    fun formatNumberToWan(number: Int): String {
        // Values of 10000 and up are divided by 10000 and shown to one decimal place followed by
        // 万; e.g. 12345 gives 1.2万.
        return if (number >= 10000) {
            "${String.format("%.1f", number / 10000.0)}万"
        } else {
            number.toString()
        }
    }


    /**
     * 去除数字字符串末尾的0
     * 100.920000 -> 100.92
     * 100.000000 -> 100
     */
    fun stripTrailingZeros(value: String): String {
        return try {
            //stripTrailingZeros方法移除（strip）多余的后缀零（trailing zeros）
            val decimal = BigDecimal(value)
            val stripped = decimal.stripTrailingZeros()
            // toPlainString avoids exponent form, which stripTrailingZeros produces for 100
            // (1E+2).
            stripped.toPlainString()
        } catch (e: Exception) {
            ""
        }
    }
}
