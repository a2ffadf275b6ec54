/*
 * Describes one coin task; titleRes and infoRes default to -1, and taskState starts as un_finish.
 */
package com.telmelio.duanjuapp.coins.bean

data class CoinTask(
    var coinTaskType: CoinTaskType,
    val title: String,
    var maxCoinCount: String,
    var info: String,
    var actionText: String,
    val userRange: Int,
    var taskState: TaskState = TaskState.un_finish,
    var titleRes: Int = -1,
    var infoRes: Int = -1
)
