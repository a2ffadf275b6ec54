/*
 * Passes the received string to the fragment as a CoinRain ad-shown event.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType

internal class CoinRainAdShown(
    private val fragment: CoinsFragment,
) : (String) -> Unit {

    override fun invoke(p: String) {
        fragment.insertAdShowEvent(CoinTaskType.CoinRain, p)
    }

}
