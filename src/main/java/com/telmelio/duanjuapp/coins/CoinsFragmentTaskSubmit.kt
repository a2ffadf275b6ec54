/*
 * Submits a completed coin task to the server and, on success, runs the reward flow for a share
 * task or an open-box task. The share branch logs the event, shows a success dialog and reloads
 * the share task detail. The open-box branch plays a sound, logs events, reloads the coin total,
 * stores the next allowed open time, refreshes the box state, and then shows an OpenCoinBoxDialog
 * whose counting animation starts near the reward. An unsuccessful response or any other assetType
 * changes nothing, and the loading dialog is dismissed in every outcome.
 */
package com.telmelio.duanjuapp.coins

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.dialog.OpenCoinBoxDialog
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper

/**
 * The branch is chosen by the assetType argument, compared with CoinTaskType values, not by a
 * field of taskSubmitBody.
 */
suspend fun CoinsFragment.submitTaskAndReward(taskSubmitBody: ApiService.TaskSubmitBody, assetType: Int) {
    try {
        val response = RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
        if (response.success) {
            if (assetType == CoinTaskType.Share.value) {
                insertGetCoinsEvent(CoinTaskType.Share, taskSubmitBody.rewardCount)
                showGetCoinSuccessDialog("恭喜你获得奖励", taskSubmitBody.rewardCount)
                getTaskDetail(CoinTaskType.Share.value)
            } else if (assetType == CoinTaskType.OpenBox.value) {
                //播放收取点券/零钱的声音
                playCoinAudio()
                insertTaskNextWindowEvent(CoinTaskType.OpenBox)

                insertGetCoinsEvent(CoinTaskType.OpenBox, taskSubmitBody.rewardCount)
                getAllCoinCount()

                // The next box opens 20 minutes (1,200,000 ms) after this reward. The time is
                // stored before updateBoxTaskState runs.
                val TWENTY_MINUTE: Long = 20 * 60 * 1000
                SharedPreferencesHelper(mContext).putLong("NEXT_OPEN_BOX_TIME", (System.currentTimeMillis() + TWENTY_MINUTE))
                updateBoxTaskState()
                //开箱动画起始数值相对奖励数的随机浮动范围
                var boxInterval: Int = 10
                // The float range grows with the reward: below 100 it stays 10, 100–499 gives 50,
                // 500–999 gives 100 and 1000–2999 gives 500. At 3000 or more it is 0, so the
                // animation starts exactly at the reward.
                if (taskSubmitBody.rewardCount >= 100 && taskSubmitBody.rewardCount < 500) {
                    boxInterval = 50
                } else if (taskSubmitBody.rewardCount >= 500 && taskSubmitBody.rewardCount < 1000) {
                    boxInterval = 100
                } else if (taskSubmitBody.rewardCount >= 1000 && taskSubmitBody.rewardCount < 3000) {
                    boxInterval = 500
                } else if (taskSubmitBody.rewardCount >= 3000) {
                    boxInterval = 0
                }
                // The start is drawn from reward − interval up to reward + interval and truncated.
                // For example, reward 200, interval 50 and random 0.3 give 200 − 50 + 30 = 180.
                val startCount: Int = (taskSubmitBody.rewardCount - boxInterval + (Math.random() * boxInterval * 2)).toInt()
                openCoinBoxDialog = OpenCoinBoxDialog(
                    taskSubmitBody.rewardCount,
                    startCount,
                    boxGetCoinTaskInfo
                )
                openCoinBoxDialog?.show(getChildFragmentManager(),
                    "OpenCoinBoxDialog")
                // The listener gets the same startCount the dialog was built with. It is attached
                // after show() is called.
                openCoinBoxDialog?.onOpenCoinBoxSuccessListener = TaskSubmitAdCallback(this, taskSubmitBody, startCount)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        dismissLoadingDialog()
    }
}
