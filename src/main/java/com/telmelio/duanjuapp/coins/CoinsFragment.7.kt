package com.telmelio.duanjuapp.coins

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTask
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.TaskState
import com.telmelio.duanjuapp.coins.eatTime.EatTimeUtils
import com.telmelio.duanjuapp.coins.eatTime.MealActionType
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import com.telmelio.duanjuapp.utils.TimeUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class CoinsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentCoinsBinding
    // 网络时间
    private lateinit var networkTimeDeferred : Deferred<Long>

    var coinTaskList: ArrayList<CoinTask>? = null
    var adapter: CoinTaskAdapter? = null

    private var sp: SharedPreferencesHelper? = null
    private var addWidgetTaskDetail: CoinTaskDetail? = null
    // 吃饭任务的完成情况
    var eatTimeUtils: EatTimeUtils? = null

    // 预约和翻卡的两个网络请求
    private var bookingTaskDeferred: Deferred<CoinTaskDetail>? = null
    private var dailyFlopTaskDeferred: Deferred<CoinTaskDetail>? = null

    // 是否可以添加小组件，根据本地存的日期判断设置
    private var isCanAddWidget = false

    /**
     * Refreshes the right-hand button of one task row. Does nothing without an adapter or when
     * that task's view holder is not in coinTaskVHMap. AddWidget, Booking and DailyFlop start a
     * request on lifecycleScope, so their buttons change after this returns. Other task types are
     * ignored.
     */
    fun updateTaskState(taskType: CoinTaskType) {
        if (adapter == null) return
        when (taskType) {
            // 吃饭任务状态
            CoinTaskType.Eat -> {
                adapter!!.coinTaskVHMap[CoinTaskType.Eat.value]?.binding?.textInfo?.let { tv ->
                    eatTimeUtils?.updateEatTaskInfo(tv, object : Function0<Unit> {
                        override fun invoke() {
                            // Runs after eatTimeUtils has updated textInfo. It writes taskState
                            // back into coinTaskList so the list data matches the button shown. If
                            // coinTaskDetail is null, textCoins shows the text "null".
                            coinTaskList?.forEach { coinTask ->
                                if (coinTask.coinTaskType == CoinTaskType.Eat) {
                                    // 更新左边领取的钱
                                    adapter!!.coinTaskVHMap[CoinTaskType.Eat.value]?.binding?.textCoins?.text = eatTimeUtils?.coinTaskDetail?.maxTaskRewardCount.toString()
                                    // 更新右边领取的按钮
                                    val tvToGet = adapter!!.coinTaskVHMap[CoinTaskType.Eat.value]?.binding?.textToGet

                                    // 已经领取了
                                    if (eatTimeUtils?.mealActionType == MealActionType.NotPickUp) {
                                        // NotPickUp marks the task finished. Every other meal
                                        // state marks it unfinished with a "领金币" button.
                                        coinTask.taskState = TaskState.finished
                                        tvToGet?.text = "去看看"
                                        tvToGet?.setTextColor(tv.context.resources.getColor(R.color.checked_red))
                                        tvToGet?.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                    } else {
                                        // 未完成
                                        coinTask.taskState = TaskState.un_finish
                                        tvToGet?.text = "领金币"
                                        tvToGet?.setTextColor(tv.context.resources.getColor(R.color.white))
                                        tvToGet?.setBackgroundResource(R.drawable.shape_bg_red_8)
                                    }
                                }
                            }
                        }
                    })
                }
            }
            // 添加小组件
            CoinTaskType.AddWidget -> {
                adapter!!.coinTaskVHMap[CoinTaskType.AddWidget.value]?.binding?.let { binding ->
                    lifecycleScope.launch {
                        try {
                            RetrofitClient.getInstance().apiService.getWelfareTaskDetail(Constant.uid, CoinTaskType.AddWidget.value).apply {
                                if (this.success) {
                                    addWidgetTaskDetail = result
                                    // Created on first use and reused on later calls.
                                    if (sp == null) sp = SharedPreferencesHelper(mContext)

                                    // 本地记录的完成任务日期，跨天会重开
                                    if (sp?.getString("add_widget_state").isNullOrEmpty()) {
                                        // 可以添加小组件，并把当天日期保存在常量里
                                        isCanAddWidget = true
                                        // A missing or empty stored date leaves the task open.
                                        binding.textToGet.text = "去添加"
                                        binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                                        binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                        // Constant.addWidgetTime receives today's date each time
                                        // the task is shown as open.
                                        Constant.addWidgetTime = TimeUtils.getDateByTimestamp(this.timestamp)

                                    } else {
                                        val stateTime = sp?.getString("add_widget_state")
                                        // true说明任务完成了
                                        if (TimeUtils.getDateByTimestamp(this.timestamp) == stateTime) {
                                            // The day comes from the server's timestamp, not the
                                            // device clock. A stored date equal to today marks the
                                            // task done; any other stored date is a past day and
                                            // reopens it.
                                            isCanAddWidget = false
                                            binding.textToGet.text = "已完成"
                                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)

                                        } else {
                                            isCanAddWidget = true
                                            binding.textToGet.text = "去添加"
                                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                            Constant.addWidgetTime = TimeUtils.getDateByTimestamp(this.timestamp)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // 请求失败时不更新按钮
                        }
                    }
                }
            }

            // 预约领金币
            CoinTaskType.Booking -> {
                adapter!!.coinTaskVHMap[CoinTaskType.Booking.value]?.binding?.let { binding ->
                    lifecycleScope.launch {
                        bookingTaskDeferred = justGetTaskDetailFromNetwork(CoinTaskType.Booking.value)
                        val detail = bookingTaskDeferred?.await() ?: return@launch

                        // 有没有返回数据
                        if (detail.taskLogList.isNullOrEmpty()) {
                            binding.textToGet.text = "去预约"
                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                            return@launch
                        }

                        // Awaited only after the empty-list check, so a booking with no records
                        // never waits for network time. networkTimeDeferred is lateinit and must
                        // be assigned before this point, or the access throws.
                        val networkTime = networkTimeDeferred.await()

                        // 任务返回数据有一条的情况
                        if (detail.taskLogList?.size == 1) {
                            // 是不是今天预约的
                            if (detail.taskLogList?.get(0)?.suggestedCompletionTime == TimeUtils.getDateByTimestamp(networkTime)) {
                                // With one record dated today, status 1 offers a new booking and
                                // any other status offers the coins. A single record for another
                                // date shows as booked. Dates are compared as strings, so
                                // suggestedCompletionTime must use the same format as
                                // TimeUtils.getDateByTimestamp.
                                if (detail.taskLogList?.get(0)?.status == 1) {
                                    binding.textToGet.text = "去预约"
                                    binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                                    binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                                } else {
                                    binding.textToGet.text = "领金币"
                                    binding.textToGet.setTextColor(mContext.resources.getColor(R.color.white))
                                    binding.textToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                                }
                            } else {
                                binding.textToGet.text = "已预约"
                                binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                                binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)
                            }
                        } else if (detail.taskLogList?.size == 2) {
                            // 遍历返回的两条预约记录
                            detail.taskLogList?.forEach { bookingItem ->

                                if (bookingItem.suggestedCompletionTime == TimeUtils.getDateByTimestamp(networkTime)) {
                                    // Both records write the same button, so the record later in
                                    // the list decides the final text. A today record whose status
                                    // is not 0 writes nothing and keeps whatever text was set
                                    // before it.
                                    if (bookingItem.status == 0) {
                                        // 未领取
                                        binding.textToGet.text = "领金币"
                                        binding.textToGet.setTextColor(mContext.resources.getColor(R.color.white))
                                        binding.textToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                                    }
                                } else {
                                    // 不是今天的预约
                                    binding.textToGet.text = "已预约"
                                    binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                                    binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)
                                }
                            }

                        } else {
                            // Three or more records are only logged; the button keeps its previous
                            // text.
                            Log.e(TAG, "updateTaskState: 预约领金币任务数据出错")
                        }

                    }
                }
            }
            // 每日翻卡
            CoinTaskType.DailyFlop -> {
                adapter!!.coinTaskVHMap[CoinTaskType.DailyFlop.value]?.binding?.let { binding ->
                    lifecycleScope.launch {
                        dailyFlopTaskDeferred = justGetTaskDetailFromNetwork(CoinTaskType.DailyFlop.value)
                        val dailyFlopDetail = dailyFlopTaskDeferred?.await() ?: return@launch

                        // 达到上限没
                        if ((dailyFlopDetail.taskLogList?.size ?: 0) < dailyFlopDetail.taskRewardLimit) {
                            // A null log list counts as zero. With taskRewardLimit 3, two logs
                            // show "去翻卡" and three show "已完成".
                            binding.textToGet.text = "去翻卡"
                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.checked_red))
                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                        } else {
                            binding.textToGet.text = "已完成"
                            binding.textToGet.setTextColor(mContext.resources.getColor(R.color.black_81))
                            binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)
                        }

                    }
                }
            }
            else ->{}
        }
    }
}
