/*
 * Invoked with no arguments, it refreshes the DailyFlop task state and then reloads the fragment's
 * total coin count.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType

internal class DailyFlopFirstCallback(
    private val fragment: CoinsFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.updateTaskState(CoinTaskType.DailyFlop)
        fragment.getAllCoinCount()
    }

}
