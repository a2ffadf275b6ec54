/*
 * Suspends until getCurrentTime returns and hands that Long back unchanged.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.eatTime.getCurrentTime

internal suspend fun loadCurrentTime(): Long = getCurrentTime()
