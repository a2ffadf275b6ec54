/*
 * Fetches one welfare task's detail for the current uid and reflects it on the coins screen. The
 * response is cached in a per-task field of the fragment, and the matching row is looked up in
 * adapter.coinTaskVHMap by task type value to rewrite its progress text and, once the daily limit
 * is reached, its button style. For the open-box task, when isOpenTask is set, the same call also
 * checks login and VIP eligibility and then submits a randomly sized reward through taskSubmit. As
 * a suspend extension it must run inside a coroutine, and a row whose view holder is not in the
 * map is silently left unchanged.
 */
package com.telmelio.duanjuapp.coins

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import kotlin.random.Random

// 获取任务详情
internal suspend fun CoinsFragment.getTaskDetailBody(taskType: Int, isOpenTask: Boolean) {
    // Every failure, including a network error, a null adapter hitting !! or a failed cast, lands
    // in the catch below, so the row keeps whatever it showed before.
    try {
        // 1、获取任务详情
        val api = RetrofitClient.getInstance().apiService
        val taskDetailResponse =
            api.getWelfareTaskDetail(Constant.uid, taskType)
        // A response without success is ignored entirely: no field is cached and no row changes.
        if (taskDetailResponse.success) {
            val taskDetailRes = taskDetailResponse.result
            // 2、处理任务完成情况
            if (taskType == CoinTaskType.WatchTheAD.value) {
                // 根据具体的任务类型来填充数据和做相应的处理
                // 看广告任务
                watchAdGetCoinTaskInfo = taskDetailRes
                // A null log list leaves both the progress text and the button untouched.
                taskDetailRes.taskLogList?.let { logList ->
                    var completeCount = 0
                    logList.forEach {
                        // Only entries whose status is 1 count, so statuses [1, 0, 1] with a limit
                        // of 5 make the row read (2/5) and the button keeps its normal style.
                        if (it?.status == 1) {
                            completeCount += 1
                        }
                    }

                    // The cast is nullable, so a task type missing from the map skips the text
                    // update instead of throwing.
                    val watchTheADTaskVH =
                        adapter!!.coinTaskVHMap[CoinTaskType.WatchTheAD.value] as CoinTaskAdapter.CoinTaskVH?
                    val textView = watchTheADTaskVH?.binding?.textInfo
                    L.e("TAG", "textView：$textView")
                    textView?.text =
                        "每天可点${taskDetailRes.taskRewardLimit}次，已完成(${completeCount}/${taskDetailRes.taskRewardLimit})"
                    // Greater-or-equal also covers counts above the limit, such as 6 completed of
                    // 5.
                    if (completeCount >= taskDetailRes.taskRewardLimit) {
                        // 完成了任务，把去完成按钮置为已完成样式
                        val watchTheADTaskVH =
                            adapter!!.coinTaskVHMap[CoinTaskType.WatchTheAD.value] as CoinTaskAdapter.CoinTaskVH?
                        val textToGet = watchTheADTaskVH?.binding?.textToGet
                        L.e("TAG", "textToGet：$textToGet")
                        textToGet?.text = "已完成"
                        textToGet?.setBackgroundResource(R.drawable.shape_bg_gray_f0)
                        textToGet?.setTextColor(mContext.resources.getColor(R.color.black_81))
                    }
                }

            } else if (taskType == CoinTaskType.Share.value) {

                // Every log entry counts here whatever its status, unlike the watch-ad task.
                val completeCount = taskDetailRes.taskLogList?.size ?: 0
                // 根据具体的任务类型来填充数据和做相应的处理
                // 分享任务
                val shareTaskVH =
                    adapter!!.coinTaskVHMap[CoinTaskType.Share.value] as CoinTaskAdapter.CoinTaskVH?
                if (completeCount >= taskDetailRes.taskRewardLimit) {
                    // When complete, shareGetCoinTaskInfo is not reassigned and keeps whatever an
                    // earlier call stored.
                    shareGetCoinTaskComplete = true
                    // 完成了任务，把去完成按钮置为已完成样式
                    val shareTaskVH =
                        adapter!!.coinTaskVHMap[CoinTaskType.Share.value] as CoinTaskAdapter.CoinTaskVH?
                    val textToGet = shareTaskVH?.binding?.textToGet
                    textToGet?.text = "已完成"
                    textToGet?.setBackgroundResource(R.drawable.shape_bg_gray_f0)
                    textToGet?.setTextColor(mContext.resources.getColor(R.color.black_81))
                } else {
                    shareGetCoinTaskComplete = false
                    shareGetCoinTaskInfo = taskDetailRes
                }

                // The progress text is written in both branches, so three logs with a limit of 3
                // show (3/3) next to the finished button.
                shareTaskVH?.binding?.textInfo?.text =
                    "每天分享给朋友，领金币奖励($completeCount/${taskDetailRes.taskRewardLimit})"


            } else if (taskType == CoinTaskType.CoinRain.value) {
                // 金币雨任务
                coinRainGetCoinTaskInfo = taskDetailRes

                // Only the maximum reward is shown, and a null reward params object makes the
                // interpolated text read 最高null.
                val coinRainTaskVH =
                    adapter!!.coinTaskVHMap[CoinTaskType.CoinRain.value] as CoinTaskAdapter.CoinTaskVH?
                coinRainTaskVH?.binding?.textCoins?.text =
                    "最高${taskDetailRes.taskRewardParamsDTO?.taskRewardEndCount}"

                // The field is assigned before this call, so any read of coinRainGetCoinTaskInfo
                // during the state update sees this response.
                updateCoinRainTaskState()
            } else if (taskType == CoinTaskType.OpenBox.value) {
                // 开宝箱任务
                boxGetCoinTaskInfo = taskDetailRes

                // The box row is refreshed on every fetch, while the claim flow below runs only
                // when the caller asked to open the task.
                updateBoxTaskState()
                if (isOpenTask) {
                    insertTaskCLickEvent(CoinTaskType.OpenBox)
                    val oneKeyLoginCallback = OpenBoxVipLoginCallback(mContext, false, this)
                    // Branches that return abort the claim, and only range 1 with a cached user or
                    // range 2 with membershipStatus 1 fall through to the reward submission.
                    when (taskDetailRes.userRange) {
                        0 -> {
                            // 0未知
                            return
                        }
                        1 -> {
                            // 1全部用户-》领取宝箱
                            if (UserInfoCache.getCache(mContext) == null) {
                                MyToast(mContext, "请先登录").show()
                                // The range-1 login uses OpenBoxLoginCallback, while range 2 uses
                                // the VIP variant built above.
                                val loginHelper = LoginHelper(lifecycleScope)
                                loginHelper.startOneKeyLogin(
                                    mContext,
                                    "福利中心",
                                    OpenBoxLoginCallback(false, mContext, this)
                                )
                                return
                            }
                        }
                        2 -> {
                            // 2VIP用户
                            // 校验登录
                            val userInfoCache = UserInfoCache.getCache(mContext) ?: run {
                                MyToast(mContext, "请先登录").show()
                                val loginHelper = LoginHelper(lifecycleScope)
                                loginHelper.startOneKeyLogin(
                                    mContext,
                                    "福利中心",
                                    oneKeyLoginCallback
                                )
                                return
                            }
                            when (userInfoCache.membershipStatus) {
                                // A non-member is sent to the VIP purchase screen, and no reward
                                // is submitted on this call.
                                0 -> {
                                    mContext.startActivity(
                                        Intent(
                                            mContext,
                                            OpenVipActivity::class.java
                                        ).apply {
                                            putExtra("prevPage", "CoinsFragment")
                                            putExtra("fromPage", "福利中心")
                                        })
                                    return
                                }
                                1 -> {
                                    // 会员正常开通中
                                }
                                else -> {
                                    MyToast(mContext, "用户会员类型异常").show()
                                    return
                                }
                            }
                        }
                        else -> {
                            MyToast(mContext, "任务使用范围未知").show()
                            return
                        }
                    }
                    // 领取随机数量金币奖励
                    val rewardStartCount =
                        boxGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardStartCount ?: 0
                    // Missing params default both bounds to 0, which takes the equal-bounds branch
                    // and submits a reward of 0.
                    val rewardEndCount =
                        boxGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardEndCount ?: 0
                    val rewardCount = if (rewardStartCount == rewardEndCount) {
                        rewardStartCount
                    } else {
                        // nextInt excludes its upper bound, hence the +1, and minOf and maxOf
                        // accept reversed bounds, so start 50 and end 10 still yield a value from
                        // 10 to 50 inclusive.
                        Random.nextInt(minOf(rewardStartCount, rewardEndCount), maxOf(rewardStartCount, rewardEndCount) + 1)
                    }
                    val taskSubmitBody = ApiService.TaskSubmitBody(
                        Constant.uid,
                        boxGetCoinTaskInfo?.id ?: "",
                        "",
                        rewardCount
                    )
                    // Each call that reaches this point draws a fresh random amount and submits it
                    // once.
                    taskSubmit(CoinTaskType.OpenBox.value, taskSubmitBody)
                }
            } else if (taskType == CoinTaskType.FinishFiveDrama.value) {

                // Progress comes from completeNum of the first log entry only, and an empty or
                // null list counts as 0.
                val completeCount = taskDetailRes.taskLogList?.firstOrNull()?.completeNum ?: 0
                // 根据具体的任务类型来填充数据和做相应的处理
                // 看完5部短剧任务
                if (completeCount >= taskDetailRes.taskRewardLimit) {
                    // 完成了任务，把去完成按钮置为已完成样式
                    val finishFiveDramaTaskVH =
                        adapter!!.coinTaskVHMap[CoinTaskType.FinishFiveDrama.value] as CoinTaskAdapter.CoinTaskVH?
                    val textToGet = finishFiveDramaTaskVH?.binding?.textToGet
                    textToGet?.text = "已完成"
                    textToGet?.setBackgroundResource(R.drawable.shape_bg_gray_f0)
                    textToGet?.setTextColor(mContext.resources.getColor(R.color.black_81))
                }

                // The progress text is rewritten even before completion, so a completeNum of 2
                // with a limit of 5 gives (2/5).
                val finishFiveDramaTaskVH =
                    adapter!!.coinTaskVHMap[CoinTaskType.FinishFiveDrama.value] as CoinTaskAdapter.CoinTaskVH?
                val textInfo = finishFiveDramaTaskVH?.binding?.textInfo
                textInfo?.text =
                    "看完${taskDetailRes.taskRewardLimit}部短剧，达成看剧达人成就" + "(${completeCount}/${taskDetailRes.taskRewardLimit})"

            }
        }
    } catch (e: Exception) {
        // Errors are only printed, so the caller cannot tell a failed fetch from one that changed
        // nothing.
        e.printStackTrace()
        L.e("TAG", "getWelfareTaskDetail error:${e.message}")
    }
}
