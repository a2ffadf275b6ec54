/*
 * Carries the details of a reward for a watched ad: the welfare and task ids, the reward setting
 * type and config, and optional drama and episode ids.
 */
package com.telmelio.duanjuapp.coins.bean

import com.telmelio.duanjuapp.utils.Constant

data class WatchAdRewardExtra(
    var id: String,
    val welfareId: String,          // 福利ID
    val taskId: String,            // 任务ID
    val rewardsSettingType: Int,
    val rewardConfig: RewardConfig? = null,      // 奖励配置
    var transId: String? = null,
    val dramaId: String? = "",
    val episodeId: String? = "",
    val uid: String = Constant.uid,
    val sourceChannel: String = Constant.sourceChannel,         // 渠道
)
