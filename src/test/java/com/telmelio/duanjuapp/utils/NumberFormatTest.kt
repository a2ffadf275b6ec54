/*
 * Checks that getNumberFromatStr cuts instead of rounding: 123456 is 12.3456万, shown as 12.3万.
 * Counts below 100000 stay whole, and -5 shows as "0".
 */
package com.telmelio.duanjuapp.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The counts the player and the details screen show (likes, collects, heat). */
class NumberFormatTest {
    @Test
    fun countsAreShortenedToWanAndYiByCuttingTheFraction() {
        assertEquals("99999", getNumberFromatStr(99999L))
        assertEquals("12.3万", getNumberFromatStr(123456L))
        assertEquals("250万", getNumberFromatStr(2500000L))
        assertEquals("1.2亿", getNumberFromatStr(123456789L))
        assertEquals("0", getNumberFromatStr(-5L))
    }
}
