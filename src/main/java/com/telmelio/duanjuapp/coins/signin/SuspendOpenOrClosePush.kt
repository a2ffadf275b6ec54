/*
 * Sends a subscribe or unsubscribe request for the SignDialog's task and then updates the dialog
 * to match the response. A status of 0 closes the reminder, and any other value opens it. Opening
 * may also submit a reward task and change the sign button's text and signTvType. A failed call
 * returns early with a toast. A response without success leaves all state unchanged.
 */
package com.telmelio.duanjuapp.coins.signin

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast

suspend fun SignDialog.suspendOpenOrClosePush(status: Int, isReward: Boolean, rewardCount:Int) {
    val messageSubscribe = ApiService.MessageSubscribe(Constant.uid, status.toString(), id.toString())
    val response = try {
        RetrofitClient.getInstance().apiService.messageSubscribe(messageSubscribe)
    } catch (e: Exception) {
        MyToast(mContext, "订阅出现异常").show()
        // Returns before touching any state, so subscribeStatus and the switch keep their previous
        // values.
        return
    }
    try {
        if (response.success) {
            if (status == 0) {
                coinTaskDetail.subscribeStatus = 0
                MyToast(mContext, "已关闭提醒").show()
            } else {
                coinTaskDetail.subscribeStatus = 1
                MyToast(mContext, "已打开提醒").show()
                binding.slideButton.isChecked = true
                // The reward submit is issued before the button text changes, so the text is set
                // whatever that submit later returns.
                if (isReward) {
                    val taskSubmitBody = ApiService.TaskSubmitBody(
                        Constant.uid,
                        pushTaskId,
                        "",
                        rewardCount
                    )
                    taskSubmit(taskSubmitBody, CoinTaskType.SignPush.value)
                    // With adSwitchStatue 1, signTvType becomes 2 and the text embeds rewardCount
                    // (a reward of 20 shows 20); otherwise signTvType is -1.
                    if (Constant.adSwitchStatue == 1) {
                        signTvType = 2
                        binding.signTv.text = "看小视频再得${rewardCount}金币"
                    } else {
                        signTvType = -1
                        binding.signTv.text = "明日再来哦"
                    }
                } else {
                    signTvType = -1
                    binding.signTv.text = "明日再来哦"
                }
            }
        } else {
            MyToast(mContext, "订阅失败").show()
        }
    } catch (e: Exception) {
        MyToast(mContext, "订阅出现异常").show()
    }
}
