package com.telmelio.duanjuapp.coins

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.addWidget.addWidget
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.AddWidget
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.Booking
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.CoinRain
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.DailyFlop
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.Eat
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.FinishFiveDrama
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.Share
import com.telmelio.duanjuapp.coins.bean.CoinTaskType.WatchTheAD
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.coins.booking.BookingDialog
import com.telmelio.duanjuapp.coins.eatTime.EatTimeDialog
import com.telmelio.duanjuapp.coins.eatTime.EatTimeUtils
import com.telmelio.duanjuapp.coins.flipCard.FlipCardDialog
import com.telmelio.duanjuapp.coins.redpacketrain.RedPacketRainDialog
import com.telmelio.duanjuapp.login.LoginHelper
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipActivity
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.TimeUtils
import com.telmelio.duanjuapp.widget.ShareDialog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Coin task page. Each tapped task type runs its own gate (task info, limits, login, membership)
 * before it shows a dialog or starts a flow.
 */
class CoinsFragment : BaseFragment(), View.OnClickListener {

    // DATA
    internal var shareGetCoinTaskInfo: CoinTaskDetail? = null
    /**
     * Once true, Share taps only show a toast and return before the click event is recorded.
     */
    internal var shareGetCoinTaskComplete = false
    private var isCanAddWidget = false
    /**
     * While true, CoinRain taps are ignored before any click event is recorded.
     */
    private var isCoinRainTaskStartTime = false
    internal var coinRainGetCoinTaskInfo: CoinTaskDetail? = null
    internal var watchAdGetCoinTaskInfo: CoinTaskDetail? = null
    /**
     * Booking awaits this only when its task has logs, so it must be assigned before that branch
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var networkTimeDeferred: Deferred<Long>
    /**
     * If this is still null when tapped, the user gets a toast saying the task detail could not be
     * fetched.
     */
    private var bookingTaskDeferred: Deferred<CoinTaskDetail>? = null
    private var dailyFlopTaskDeferred: Deferred<CoinTaskDetail>? = null

    var eatTimeUtils: EatTimeUtils? = null

    // Handles a tapped coin task by its type: checks limits and user range,
    // then opens the matching dialog or starts its flow.
    internal fun onClickEventType(coinTaskType: CoinTaskType) {
        when (coinTaskType) {
            Share -> {
                // With no task info the tap does nothing, and no click event is recorded.
                val cTaskInfo = shareGetCoinTaskInfo ?: return    // 判断任务信息对象是否为null
                // 判断当前任务是否已完成
                if (shareGetCoinTaskComplete) {
                    toast("任务已完成")
                    return
                }

                // Recorded only after the completion check, so taps on a finished task are not
                // counted.
                insertTaskCLickEvent(coinTaskType)

                val context = mContext
                // userRange 0 hides the task, 1 needs any logged-in user, 2 needs a member, and
                // any other value shows a toast.
                when (cTaskInfo.userRange) {
                    0 -> return
                    1 -> {    // 全部用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            // The completion flag is a Boolean, so the login callback gets its
                            // value as it is at this moment.
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                checkTaskUserRange1(shareGetCoinTaskComplete, context, this)    // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        ShareDialog(activity as Activity, isShowCloseButton = true).show()
                    }
                    2 -> {    // 会员用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                checkTaskUserRange2(shareGetCoinTaskComplete, context, this) // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }
                        // 判断用户会员状态
                        when (cache.membershipStatus) {
                            0      -> {    // 未成为会员跳转开通会员页面
                                context.startActivity(
                                    Intent(context, OpenVipActivity::class.java)
                                        .putExtra("prevPage", "CoinsFragment")
                                        .putExtra("fromPage", "福利中心")
                                )
                                return
                            }
                            1      -> {}    // 注册会员可见
                            else -> {
                                MyToast(context, "用户会员类型异常").show()
                                return
                            }
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        ShareDialog(activity as Activity, isShowCloseButton = true).show()
                    }
                    else -> {
                        MyToast(context, "任务使用范围未知").show()
                        return
                    }
                }
            }

            WatchTheAD -> {
                // Only logs with status 1 count toward the limit. For example, 3 completed logs
                // against a taskRewardLimit of 3 shows the "come back tomorrow" toast.
                val completeCount =
                    watchAdGetCoinTaskInfo?.taskLogList?.count { it.status == 1 } ?: 0
                if (completeCount >= watchAdGetCoinTaskInfo?.taskRewardLimit!!) {
                    toast("明天再来哦")
                    return
                }

                insertTaskCLickEvent(coinTaskType)

                // 任务返回的广告位ID
                val adId = watchAdGetCoinTaskInfo?.adId.takeIf { !it.isNullOrBlank() } ?: return

                // 计算奖励金币数
                val rewardCoins: Int = watchAdGetCoinTaskInfo?.taskRewardParamsDTO
                    ?.let {
                        // Type 2 picks a random amount. Random.nextInt(start, end) excludes end,
                        // so 10 and 20 give 10..19. Equal bounds return start directly because
                        // nextInt needs end greater than start.
                        when (it.taskRewardCountType) {
                            2 -> {    // 奖励金币范围
                                val startCount = it.taskRewardStartCount
                                val endCount =
                                    watchAdGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardEndCount
                                        ?: 0
                                if (startCount == endCount) {
                                    startCount
                                } else {
                                    Random.nextInt(startCount, endCount)
                                }
                            }
                            else -> {    // 取奖励列表的第一个值
                                // Other types use the first list entry as an Int. A missing list
                                // gives 0, and an entry that fails to parse is caught and also
                                // gives 0.
                                try {
                                    watchAdGetCoinTaskInfo?.taskRewardParamsDTO?.taskRewardCountList?.get(0)?.toInt()
                                        ?: 0
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                            }
                        }
                    } ?: return
                L.e("TAG", "rewardCoins:" + rewardCoins)
                val rewardConfig = RewardConfig(rewardCoins, 1, 1)

                handleWatchVideoAd(
                    adId,
                    WatchAdRewardExtra(
                        adId,
                        watchAdGetCoinTaskInfo?.id ?: "",
                        "",
                        2,
                        rewardConfig
                    )
                )
            }

            Eat -> {
                insertTaskCLickEvent(coinTaskType)
                lifecycleScope.launch {
                    // The dialog shows only once eatTimeUtils holds a task detail. Otherwise the
                    // tap is recorded and nothing else happens.
                    if (eatTimeUtils?.coinTaskDetail != null) {
                        val dialog = EatTimeDialog(eatTimeUtils?.coinTaskDetail!!)
                        dialog.setOnDismissListener(eatTimeDismissListener(this@CoinsFragment))
                        dialog.show(childFragmentManager, "EatTimeDialog")
                        insertTaskNextWindowEvent(coinTaskType)
                    }
                }
            }

            Booking -> {
                insertTaskCLickEvent(coinTaskType)
                lifecycleScope.launch {
                    // Suspends until the booking detail has loaded. lifecycleScope cancels this if
                    // the fragment's lifecycle is destroyed first.
                    val bookingTaskDetail = bookingTaskDeferred?.await()
                    if (bookingTaskDetail == null) {
                        MyToast(mContext, "无法获取任务详情").show()
                        return@launch
                    }
                    // 列表为空或记录为零
                    val taskLogList = bookingTaskDetail.taskLogList
                    // With no logs yet, the dialog opens without fetching network time.
                    if (taskLogList.isNullOrEmpty()) {
                        val dialog = BookingDialog(bookingTaskDetail)
                        dialog.setOnDismissListener(bookingDismissListener1(dialog, this@CoinsFragment))
                        dialog.show(childFragmentManager, "bookingDialog")
                        insertTaskNextWindowEvent(coinTaskType)
                        return@launch
                    }
                    // Network time, not the device clock, decides whether today is a log's
                    // suggested completion date.
                    val timestamp = networkTimeDeferred.await()
                    // Only exactly one or two logs are handled. Any other count does nothing.
                    when (taskLogList.size) {
                        1 -> {
                            // If today is not the suggested date, the tap has no visible effect.
                            if (TimeUtils.getDateByTimestamp(timestamp) == taskLogList.getOrNull(0)?.suggestedCompletionTime) {
                                val taskLogListBean = taskLogList.getOrNull(0)
                                // Status 1 means today's booking is done, so the dialog is shown.
                                // Otherwise the reward is submitted directly without a dialog.
                                if (taskLogListBean != null && taskLogListBean.status == 1) {
                                    val dialog = BookingDialog(bookingTaskDetail)
                                    dialog.setOnDismissListener(bookingDismissListener2(dialog, this@CoinsFragment))
                                    dialog.show(childFragmentManager, "bookingDialog")
                                    insertTaskNextWindowEvent(coinTaskType)
                                } else {
                                    if (taskLogListBean != null) {
                                        val param = ApiService.TaskSubmitBody(
                                            userId = Constant.getUid(),
                                            id = bookingTaskDetail.id ?: "",
                                            taskId = taskLogListBean.taskId ?: "",
                                            taskRewardCount = taskLogListBean.taskRewardCount
                                        )
                                        submitBookingTaskCoin(param)
                                    } else {
                                        MyToast(mContext, "数据错误").show()
                                    }
                                }
                            }
                        }
                        2 -> {
                            // Every log dated today that is still at status 0 is submitted, so
                            // both logs are submitted if both match.
                            taskLogList.forEach {
                                if (TimeUtils.getDateByTimestamp(timestamp) == it.suggestedCompletionTime
                                    && it.status == 0
                                ) {
                                    val param = ApiService.TaskSubmitBody(
                                        userId = Constant.getUid(),
                                        id = bookingTaskDetail.id ?: "",
                                        taskId = it.taskId ?: "",
                                        taskRewardCount = it.taskRewardCount
                                    )
                                    submitBookingTaskCoin(param)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            DailyFlop -> {
                insertTaskCLickEvent(coinTaskType)
                lifecycleScope.launch {
                    val dailyFlopTaskDetail = dailyFlopTaskDeferred?.await()
                    if (dailyFlopTaskDetail == null) {
                        MyToast(mContext, "无法获取任务详情").show()
                        return@launch
                    }
                    // When the log count reaches taskRewardLimit, the tap stops silently.
                    if ((dailyFlopTaskDetail.taskLogList?.size ?: 0) >= dailyFlopTaskDetail.taskRewardLimit) return@launch

                    when (dailyFlopTaskDetail.taskRewardParamsDTO?.taskRewardCountType) {
                        // Type 1 needs exactly three reward values. Any other count shows a toast
                        // and no dialog.
                        1 -> {    // 需要三个奖励值
                            val rewardList =
                                dailyFlopTaskDetail.taskRewardParamsDTO?.taskRewardCountList
                            if (rewardList.isNullOrEmpty() || rewardList.size != 3) {
                                MyToast(mContext, "奖励数据出错").show()
                                return@launch
                            }

                            val dialog = FlipCardDialog(dailyFlopTaskDetail)
                            dialog.setOnDismissListener(flipCardDismissListener2(this@CoinsFragment))
                            dialog.show(childFragmentManager, "FlipCardDialog")
                            insertTaskNextWindowEvent(coinTaskType)
                        }
                        2 -> {    // 奖励金币范围
                            val dialog = FlipCardDialog(dailyFlopTaskDetail)
                            // The range type uses a different dismiss listener from the
                            // three-value type.
                            dialog.setOnDismissListener(flipCardDismissListener1(this@CoinsFragment))
                            dialog.show(childFragmentManager, "FlipCardDialog")
                            insertTaskNextWindowEvent(coinTaskType)
                        }
                        else -> return@launch
                    }
                }
            }

            FinishFiveDrama -> {
                insertTaskCLickEvent(coinTaskType)
                goToWatchDrama()
            }

            AddWidget -> {
                // Until widget adding is allowed, the tap is ignored and not recorded.
                if (!isCanAddWidget) return

                Constant.setCoinsFragment(this)
                insertTaskCLickEvent(coinTaskType)
                addWidget(mContext)
            }

            CoinRain -> {
                // Checked before the task info and before the click is recorded, so a started rain
                // ignores taps entirely.
                if (isCoinRainTaskStartTime) return

                val cTaskInfo = coinRainGetCoinTaskInfo ?: return    // 判断任务信息对象是否为null

                insertTaskCLickEvent(coinTaskType)

                val context = mContext
                when (cTaskInfo.userRange) {
                    0 -> return
                    1 -> {    // 全部用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                checkTaskUserRange3(isCoinRainTaskStartTime, context, this)    // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        val dialog = RedPacketRainDialog(cTaskInfo)
                        dialog.show(childFragmentManager, "HongBaoYuDialog")
                        dialog.setOnRedPacketGetListener(redPacketGetListener(this))
                        dialog.setOnAdShowEvent(adShowListener(this))
                        dialog.setOnAdShowCompleteEvent(adShowCompleteListener(this))
                    }
                    2 -> {    // 会员用户可见
                        val cache = UserInfoCache.getCache(context)    // 获取本地登录状态
                        if (cache == null) {
                            MyToast(context, "请先登录").show()
                            val scope = lifecycleScope
                            LoginHelper(scope).startOneKeyLogin(
                                context,
                                "福利中心",
                                checkTaskUserRange4(isCoinRainTaskStartTime, context, this) // 一键登录成功反检测登录状态
                            )    // 跳转到一键登录
                            return
                        }
                        // 判断用户会员状态
                        when (cache.membershipStatus) {
                            0      -> {    // 未成为会员跳转开通会员页面
                                context.startActivity(
                                    Intent(context, OpenVipActivity::class.java)
                                        .putExtra("prevPage", "CoinsFragment")
                                        .putExtra("fromPage", "福利中心")
                                )
                                return
                            }
                            1      -> {}    // 注册会员可见
                            else -> {
                                MyToast(context, "用户会员类型异常").show()
                                return
                            }
                        }

                        insertTaskNextWindowEvent(coinTaskType)

                        val dialog = RedPacketRainDialog(cTaskInfo)
                        dialog.show(childFragmentManager, "HongBaoYuDialog")
                        dialog.setOnRedPacketGetListener(redPacketGetListener(this))
                        dialog.setOnAdShowEvent(adShowListener(this))
                        dialog.setOnAdShowCompleteEvent(adShowCompleteListener(this))
                    }
                    else -> {
                        MyToast(context, "任务使用范围未知").show()
                        return
                    }
                }
            }
            else                      -> MyToast(mContext, "任务类型错误").show()
        }
    }
}
