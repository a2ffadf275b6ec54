package com.telmelio.duanjuapp.coins.bean

/**
 * inviteRewardConfig holds a JSON array of InviteRewardConfig, read by getInviteRewardConfigList;
 * invitedRewardConfig holds a single such object. inviteType is the only var, so it can change
 * after construction.
 */
data class InviteTaskBean(
    val channelId: String, // 渠道
    val completeLimit: Int, // 最近约可完成几次任务
    val createBy: Any, // 创建人
    val createTime: String, // 创建时间
    val cycleTime: Int, // 周期时间
    val cycleType: Int, // -1表示长期，3:每月最多几次，4:每天最多几次
    val id: String, // 任务ID
    val inviteRewardConfig: String,
    // inviteType=2：奖励规则
    //[{"completeCondition":3,"rewardCount":3000,"rewardType":3},{"completeCondition":5,"rewardCount":5000,"rewardType":2},{"completeCondition":10,"rewardCount":1000,"rewardType":2},{"completeCondition":30,"rewardCount":300,"rewardType":2},{"completeCondition":100,"rewardCount":100,"rewardType":2}]
    val invitedRewardConfig: String,
    // {"completeCondition":1,"rewardCount":500,"rewardType":1}
    val sourceChannel: String, // 渠道
    val status: Int, // 1：启用，0：禁用
    val taskName: String, // 任务名称：
    val taskOrder: Int, // 排序
    val taskRemark: String, // 备注
    val updateBy: Any, // 更新人
    val updateTime: String, // 更新时间
    val userLimit: Int, // 限制任务几次
    var inviteType: Int // 1:短剧分享拉新任务, 2:自己的邀请码 3：别人的邀请码
)
