/*
 * Drives the per-episode player UI and watch tracking from a Runnable that reposts itself on the
 * view holder's progressHandler every 300 ms. Each tick while the ExoPlayer is playing, it moves
 * the seek bar and notes when buffering has reached the end. It also adds 300 ms to a valid-view
 * counter and fires the adapter's valid-view callback once, and it handles the end of an episode
 * by advancing or looping. For new users it adds to a shared watch-time total and launches at most
 * one coroutine at a time. That coroutine fetches the welfare task, restores the day's cached
 * watch time, submits the reward once the time limit is passed, and shows a dialog.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.newUserTask.NewUserTaskFinishDialog
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils

import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * One instance is bound to a single PlayerVH and its adapter; it reads and writes the holder's
 * flags (isCacheFinish, isUploadValidViews, isLoadNext, normalPlayTime) as per-episode state.
 */
class ProgressUpdater(private val vh: NewEpisodePlayerItemAdapter.PlayerVH, private val adapter: NewEpisodePlayerItemAdapter) :
    Runnable {
    override fun run() { // 每隔300毫秒更新一次进度条
        // Everything except the final repost is skipped while paused or without a player, so
        // counters only advance during actual playback.
        if (vh.mainPlayer?.exoPlayer != null && vh.mainPlayer?.exoPlayer!!.isPlaying) {
            // 获取当前播放时间
            val currentPosition = vh.mainPlayer?.exoPlayer?.currentPosition ?: 0L
            // 更新进度条位置
            vh.binding.seekBar.progress = currentPosition.toInt()

            val bufferedPosition = vh.mainPlayer?.exoPlayer?.bufferedPosition ?: 0L
            val duration = vh.mainPlayer?.exoPlayer?.duration ?: 0L
            // A 100 ms tolerance treats near-equal values as fully buffered, e.g. duration 60000
            // and buffered 59950 give 50, which counts as done.
            if ((abs(bufferedPosition - duration)) < 100) {
                // The flag makes the log fire once per episode rather than every tick.
                if (!vh.isCacheFinish) {
                    vh.isCacheFinish = true
                    Log.e(
                        adapter.TAG,
                        "run: 当前视频" + vh.currentSimpleDrama?.episodeId + "缓冲完成"
                    )
                }
            }

            // 有效播放时长计时
            if (Constant.playSpeedValue == 1f) {
                // Time is counted per tick rather than measured, so each playing tick at 1x speed
                // adds exactly 300 ms; ticks at other speeds add nothing.
                vh.normalPlayTime += 300
                // 有效播放时长达到阈值后立刻上报有效播放
                if (vh.normalPlayTime > vh.validViewsDuration) {
                    // -1 disables the valid-view threshold; isUploadValidViews keeps the callback
                    // to a single call even though normalPlayTime stays above the threshold.
                    if (vh.validViewsDuration != -1 && !vh.isUploadValidViews) {
                        // The home feed reports the recommend drama and other screens report the
                        // simple drama, with the unused argument passed as null.
                        if (adapter.isHome) {
                            adapter.onValidViewFinish?.invoke(null, vh.currentRecommendDrama)
                        } else {
                            adapter.onValidViewFinish?.invoke(vh.currentSimpleDrama, null)
                        }
                        vh.isUploadValidViews = true
                    }
                }
            }
            // 预加载当前接近结束
            if ((vh.durationLength - currentPosition) < 2000 && !vh.isLoadNext) {
                // Set once when fewer than 2000 ms remain, e.g. length 60000 at position 58500
                // leaves 1500, so the next-episode toast shows once.
                vh.isLoadNext = true
                if (adapter.isHome) { // 首页
                    MyToast(vh.context, "即将播放下一集").show()
                }
            }
            // 播放完成
            if ((vh.durationLength - currentPosition) < 600) {
                if (vh.isLoadNext) { // 预加载过下一集的情况，就执行播放下一集，并重置预加载状态
                    val handler = Handler(Looper.getMainLooper())
                    // The 300 ms delay runs on the main looper; the pause, the next-episode
                    // callback with this holder's position, the flag reset and the rewind to 0
                    // then happen together.
                    handler.postDelayed({
                        vh.playerPause()
                        adapter.onPlayNextPlayerListener?.invoke(vh.currentPosition)
                        vh.isLoadNext = false
                        vh.mainPlayer?.exoPlayer?.seekTo(0)
                    }, 300)
                } else { // 否则就重新播放当前集
                    vh.isLoadNext = false
                    vh.mainPlayer?.exoPlayer?.seekTo(0)
                }
            }

            // 新用户特权观看短剧时间计时
            if (Constant.isNewUser) {
                // Constant.watchDramaTime is global, so it accumulates across all players and
                // episodes, not per holder.
                Constant.watchDramaTime += 300
                if (!adapter.isSubmitNewUserTaskDoing) {
                    // The flag is set before launching so later ticks skip starting another
                    // coroutine; the finally block clears it whether the request path succeeds,
                    // returns early or throws.
                    adapter.isSubmitNewUserTaskDoing = true

                    // 处理观看短剧任务
                    (adapter.playerShowFragment as LifecycleOwner).lifecycleScope.launch {
                        try {
                            // The task detail is fetched only when not already held, and only a
                            // successful fetch loads the cached daily watch time.
                            if (Constant.newUserTaskDetail == null) {
                                val response = RetrofitClient.getInstance().apiService
                                    .getWelfareTaskDetail(
                                        Constant.uid, CoinTaskType.NewUserWelfare.value
                                    )
                                if (response.success) {
                                    Constant.newUserTaskDetail =
                                        response.result
                                    // 处理每日观看短剧时间的本地缓存逻辑
                                    val sharedPreferencesHelper =
                                        SharedPreferencesHelper(
                                            vh.context
                                        )
                                    val cacheValue =
                                        sharedPreferencesHelper.getString("Watch_Drama_Duration")
                                    // The cache string has the form "<day>:<milliseconds>"; an
                                    // entry from the server's current day restores the counter,
                                    // and any other day clears the entry and resets the counter to
                                    // 0.
                                    if (cacheValue.isNotEmpty()) {
                                        val split =
                                            cacheValue.split(":").toTypedArray()
                                        if (split[0] == TimeUtils.getDateByTimestamp(
                                                response.timestamp
                                            )
                                        ) {
                                            Constant.watchDramaTime = split[1].toLong()
                                        } else {
                                            // 清除缓存
                                            sharedPreferencesHelper.remove("Watch_Drama_Duration")
                                            Constant.watchDramaTime = 0
                                        }
                                    }
                                } else {
                                    Constant.newUserTaskDetail = null
                                }
                            }

                            if (Constant.newUserTaskDetail == null) {
                                return@launch
                            }
                            val taskRewardParamsDTO =
                                Constant.newUserTaskDetail?.taskRewardParamsDTO
                                    ?: return@launch
                            // dramaWatchingTime is in minutes, e.g. 10 becomes 600000 ms, and the
                            // watch time must strictly exceed this before submitting.
                            val watchDramaTimeLimit =
                                taskRewardParamsDTO.dramaWatchingTime * 60 * 1000L
                            if (Constant.watchDramaTime <= watchDramaTimeLimit) {
                                return@launch
                            }
                            // 仅在任务记录只有一条时继续
                            val taskLogList = Constant.newUserTaskDetail?.taskLogList
                            // Submission continues only when the task has exactly one log entry,
                            // whose taskId is used below.
                            if (taskLogList == null || taskLogList.size != 1) {
                                return@launch
                            }
                            // 判断是否是新用户
                            val isNewUserResponse =
                                RetrofitClient.getInstance().apiService
                                    .judgeNewRegisterStatus(Constant.uid)
                            Constant.isNewUser =
                                (if (isNewUserResponse.success) isNewUserResponse.result else false)!!
                            if (Constant.isNewUser) {
                                // 提交观看任务
                                if (adapter.tempNewUserId == null) {
                                    adapter.tempNewUserId = Constant.uid
                                }
                                // Missing ids fall back to empty strings and a missing reward
                                // count to 0.
                                val logId = Constant.newUserTaskDetail?.id ?: ""
                                val taskId = Constant.newUserTaskDetail?.taskLogList?.get(0)?.taskId ?: ""
                                val coinNum =
                                    Constant.newUserTaskDetail?.taskRewardParamsDTO?.taskRewardCount ?: 0
                                val taskSubmitBody =
                                    ApiService.TaskSubmitBody(
                                        Constant.uid,
                                        logId,
                                        taskId,
                                        coinNum
                                    )
                                val taskSubmitResponse =
                                    RetrofitClient.getInstance().apiService.taskSubmit(taskSubmitBody)
                                if (!taskSubmitResponse.success) {
                                    return@launch
                                }
                                // 弹窗提示
                                val finishDialog =
                                    NewUserTaskFinishDialog(
                                        vh.context,
                                        (coinNum / 100f).toString()
                                    )
                                finishDialog.onConfirmListener = {
                                    finishDialog.dismiss()
                                }
                                finishDialog.show()

                                // 提交完成之后重新判断新用户状态
                                val newUserResponse =
                                    RetrofitClient.getInstance().apiService
                                        .judgeNewRegisterStatus(Constant.uid)
                                // Status is checked again after a successful submit, so a user who
                                // is no longer new stops accruing watch time.
                                Constant.isNewUser =
                                    (if (newUserResponse.success) newUserResponse.result else false)!!

                                // 清除观看时间的本地缓存
                                SharedPreferencesHelper(vh.context)
                                    .remove("Watch_Drama_Duration")
                                // The local cache, the counter and the task detail are all
                                // cleared, so the next tick starts a fresh fetch.
                                Constant.watchDramaTime = 0
                                Constant.newUserTaskDetail = null
                            } else {
                                adapter.isSubmitNewUserTaskDoing = false
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e(adapter.TAG, "run: 处理新用户任务时报错：" + e.message)
                        } finally {
                            adapter.isSubmitNewUserTaskDoing = false
                        }
                    }
                }
            }
        }

        // 下一次更新延迟300毫秒
        vh.progressHandler.postDelayed(this, 300)
    }
}
