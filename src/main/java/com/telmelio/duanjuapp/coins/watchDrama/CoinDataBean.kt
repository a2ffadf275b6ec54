/*
 * One reward tier: its task state, coin amount and lit-up flag.
 */
package com.telmelio.duanjuapp.coins.watchDrama

import com.telmelio.duanjuapp.coins.bean.TaskState

data class CoinDataBean(
    var state: TaskState,
    val coinCount: Int,
    var isLightUp: Boolean // 标记这个金币是否已经点亮了
)
