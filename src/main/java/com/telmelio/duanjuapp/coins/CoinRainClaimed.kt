/*
 * Runs after a coin-rain reward of p coins is claimed: it logs the gain, plays the coin sound,
 * shows the amount, then refreshes the total and the coin-rain task.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType

internal class CoinRainClaimed(
    private val fragment: CoinsFragment,
) : (Int) -> Unit {

    override fun invoke(p: Int) {
        fragment.insertGetCoinsEvent(CoinTaskType.CoinRain, p)
        fragment.playCoinAudio()
        fragment.toast("领取成功，获得${p}金币")
        fragment.getAllCoinCount()
        fragment.updateCoinRainTaskState()
    }

}
