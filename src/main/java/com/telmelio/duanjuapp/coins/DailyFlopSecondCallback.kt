/*
 * Callback that marks the DailyFlop task for refresh in the fragment and then reloads the total
 * coin count.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType

internal class DailyFlopSecondCallback(
    private val fragment: CoinsFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.updateTaskState(CoinTaskType.DailyFlop)
        fragment.getAllCoinCount()
    }

}
