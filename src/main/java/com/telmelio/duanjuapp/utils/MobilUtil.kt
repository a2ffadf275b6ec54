/*
 * Phone-number helpers that mask the middle four digits of 11-character numbers and generate a
 * random masked number from a fixed prefix list. They also map the SIM operator code from
 * TelephonyManager to a carrier label, returning an empty string for unknown codes.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.telephony.TelephonyManager
import kotlin.random.Random

object MobilUtil {

    val prefixes = arrayOf(
        "130", "131", "132", "133", "134", "135", "136", "137", "138", "139",
        "150", "151", "152", "153", "155", "156", "157", "158", "159",
        "173", "176", "177", "178",
        "180", "181", "182", "183", "184", "185", "186", "187", "188", "189",
        "198", "199"
    )

    fun desensitizePhoneNumber(phoneNumber: String?): String? {
        return if (phoneNumber?.length == 11) {
            phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7)
        } else {
            phoneNumber
        }
    }

    fun getRandomPhoneNumber(): String {
        val randomPrefix = prefixes.random(Random.Default)
        // A 3-digit prefix plus an 8-digit suffix always gives 11 characters, so the masking
        // branch applies and !! cannot fail; e.g. 130 + 10001234 becomes 130****1234.
        val randomSuffix = (10000000..99999999).random(Random.Default)
        return desensitizePhoneNumber(randomPrefix + randomSuffix)!!
    }


    fun getIspName(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return when (manager.simOperator) {
            "46000", "46002", "46004", "46007","46008" -> "Mobile 移动"
            "46001", "46006","46009" -> "Unicom 联通"
            "46003", "46005", "46011" -> "Telecom 电信"
            "46020" -> "Tietong 铁通"
            else -> ""
        }
    }
}
