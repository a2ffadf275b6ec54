package com.telmelio.duanjuapp.coins.watchDrama

import android.util.Log
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.TaskState

fun coinTaskDetailToCoinDataBeanList(coinTaskDetail: CoinTaskDetail, watchDramaCoinCount: Int): ArrayList<CoinDataBean> {
    val resultList = ArrayList<CoinDataBean>()
    // A count that fails to parse is logged and dropped, so later steps move down one index.
    coinTaskDetail.taskRewardParamsDTO?.taskRewardCountList?.forEach { countString ->
        try {
            resultList.add(CoinDataBean(TaskState.un_finish, Integer.parseInt(countString), false))
        } catch (e: Exception) {
            Log.e("TAG", "loadData: 出现异常的数据转换")
        }
    }
    // 根据taskLogList来更新resultList的数据
    if (resultList.isNotEmpty()) {
        // 一条一条数据改状态
        try {
            coinTaskDetail.taskLogList?.forEach {
                // num is 1-based; a num of 0 or less throws, and the catch then skips the
                // remaining logs.
                if (it.num - 1 < resultList.size) {
                    // 0是未点亮 1是已点亮
                    resultList[it.num - 1].isLightUp = it.status != 0
                    resultList[it.num - 1].state = TaskState.finished
                }
            }
        } catch (e: Exception) {
            e.apply { Log.e("TAG", "loadData: 数据下标可能越界") }
        }
        // 待完成的数据
        var coinNeeds = 0
        // Only steps without a log add to the running sum. Example: counts 100 and 200 with 250
        // watched mark the first finished but not the second, which needs 300.
        resultList.forEach {
            if (it.state == TaskState.un_finish) {
                coinNeeds += it.coinCount
                it.state = if (watchDramaCoinCount >= coinNeeds) {
                    TaskState.finished
                } else {
                    TaskState.un_finish
                }
            }
        }
    }
    return resultList
}

/**
 * The first step with no log decides: true when watchDramaCoinCount is at least that step's own
 * count, not a running sum. It is false when every step is logged or the reward list is null. A
 * non-numeric count throws here.
 */
fun isCanGetCoins(coinTaskDetail: CoinTaskDetail, watchDramaCoinCount: Int): Boolean {
    coinTaskDetail.taskLogList.apply {
        coinTaskDetail.taskRewardParamsDTO?.taskRewardCountList?.forEachIndexed { index, countStr ->
            var isXiFinished = false
            if (this != null) {
                for (xi in this) {
                    // 减一的原因是索引从0开始
                    if (index == xi.num - 1) {
                        // 这个进度的金币已经被领取了
                        isXiFinished = true
                        break
                    }
                }
            }
            if (isXiFinished) {
                return@forEachIndexed
            }

            // 第一个没被领取的进度决定结果：观看时长不小于这个进度的金币，证明这个进度可领
            return watchDramaCoinCount > Integer.parseInt(countStr) ||
                watchDramaCoinCount == Integer.parseInt(countStr)
        }
    }
    return false
}
