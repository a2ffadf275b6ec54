/*
 * Private suspend wrapper that just returns getCurrentTime's timestamp.
 */
package com.telmelio.duanjuapp.coins.eatTime

private suspend fun currentTimeDeferred() = getCurrentTime()
