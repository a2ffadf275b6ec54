/*
 * Holds one meal slot's window, task id, coin count and three mutable flags that EatTimeViewLayout
 * reads.
 */
package com.telmelio.duanjuapp.coins.eatTime

data class MealSignDean(
    val mealTimeType: MealTimeType,
    val taskId: String,
    val coinCount: Int,
    var isSign: Boolean = false,
    var isItTime:Boolean = false,
    var isOutDate:Boolean = false
)
