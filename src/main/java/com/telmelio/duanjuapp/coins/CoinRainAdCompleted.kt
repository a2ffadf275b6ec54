/*
 * Records the string handed to this callback as a CoinRain ad-show-complete event on the fragment.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType

internal class CoinRainAdCompleted(
    private val fragment: CoinsFragment,
) : (String) -> Unit {

    override fun invoke(p: String) {
        fragment.insertAdShowCompleteEvent(CoinTaskType.CoinRain, p)
    }

}
