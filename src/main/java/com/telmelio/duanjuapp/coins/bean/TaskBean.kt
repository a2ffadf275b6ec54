/*
 * Holds one coin task's id, type, user range and maximum reward count.
 */
package com.telmelio.duanjuapp.coins.bean

data class TaskBean(
    val id: String,
    val taskType: Int,
    val userRange: Int,
    val maxTaskRewardCount: Int
)
