/*
 * Callback that refreshes the Eat task state and then reloads the fragment's total coin count.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.coins.bean.CoinTaskType

internal class EatTaskFinished(
    private val fragment: CoinsFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.updateTaskState(CoinTaskType.Eat)
        fragment.getAllCoinCount()
    }

}
