/*
 * Ad callback for the open-box task that stores the reward count from the submit body on the
 * fragment and starts the watch-ad flow for coinsCount coins.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum

internal class TaskSubmitAdCallback(
    private val fragment: CoinsFragment,
    private val taskSubmitBody: ApiService.TaskSubmitBody,
    private val coinsCount: Int,
) : (Int) -> Unit {

    override fun invoke(date: Int) {
        fragment.watchAdGetCoinsCount = taskSubmitBody.rewardCount
        // If boxGetCoinTaskInfo is null, a null adId is passed on.
        val it = fragment.boxGetCoinTaskInfo
        fragment.watchAdGetCoins(coinsCount, it?.adId, AdPositionEnum.OpenBox.value, true)
    }

}
