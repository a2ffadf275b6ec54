/*
 * Describes one coin task as a mutable bean: task settings, a nested reward-parameter object and a
 * list of log records. Numeric fields start at zero and reference fields at null until assigned,
 * so readers must handle null lists and null nested objects.
 */
package com.telmelio.duanjuapp.coins.bean

class CoinTaskDetail {

    var id: String? = null
    var userId: String? = null
    var channelId: String? = null
    var sourceChannel: String? = null
    var subSourceChannel: String? = null
    var taskGroupType: Int = 0
    var taskType: Int = 0
    var userRange: Int = 0
    var adId: String? = null
    var multipleLimit: Int = 0
    var taskUpdateType: Int = 0
    var taskUpdateValue: String? = null
    var taskUpdateUnit: Int = 0
    var taskRewardLimit: Int = 0
    var taskRewardType: Int = 0
    var hasSuspension: Int = 0
    var maxTaskRewardCount: Int = 0
    var supplementCostCount: Int = 0
    var taskRewardParamsDTO: TaskRewardParamsDTOBean? = null
    /**
     * Typed as Any?, so callers must check the runtime type before using the batch start or end
     * time.
     */
    var batchStartTime: Any? = null
    var batchEndTime: Any? = null
    var taskLogList: MutableList<TaskLogListBean>? = null
    /**
     * Nullable yet defaulting to 0, unlike the other Int fields.
     */
    var subscribeStatus: Int? = 0

    class TaskRewardParamsDTOBean {
        var taskRewardStartCount: Int = 0
        var taskRewardEndCount: Int = 0
        var taskRewardCountList: MutableList<String>? = null
        var taskRewardCountType: Int = 0
        var taskRewardCount: Int = 0
        var taskRewardText: String? = null
        var dramaWatchingTime: Int = 0
    }

    class TaskLogListBean {
        var userId: String? = null
        var taskId: String? = null
        var taskRewardCount: Int = 0
        var num: Int = 0
        var taskCode: String? = null
        var completeTime: Any? = null
        var status: Int = 0

        /**
         * 完成次数
         */
        var completeNum: Int = 0
        var suggestedCompletionTime: String? = null
    }
}
