/*
 * Works out, from the clock and the server's meal-subsidy task list, whether a meal reward can be
 * claimed now, whether missed ones can be made up after an ad, or how long until the next meal
 * window, and writes the result to a TextView. Both update methods run the same way: they cancel
 * their own earlier CountDownTimer, then read the time and fetch the list through getEatTimeData
 * inside a main-dispatcher coroutine. They match the time against the MealTimeType windows, set
 * mealActionType, and show either fixed text or a ticking countdown. When a countdown ends,
 * onFinish calls the same method again, so the display refreshes itself at each window boundary
 * until releaseInFragment or releaseInDialog cancels the matching timer.
 */
package com.telmelio.duanjuapp.coins.eatTime

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import com.bytedance.sdk.open.aweme.utils.GsonUtil
import com.google.gson.Gson
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.SharedPreferencesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.telmelio.duanjuapp.api.RetrofitClient

/**补贴时间检测和自动更新页面数据*/
class EatTimeUtils(val context: Context, val scope: CoroutineScope) {

    /**
     * BreakfastStartTime is used as a count of hours. Multiplying by 3600 * 1000 turns it into
     * milliseconds: 5 * 3600 * 1000 = 18,000,000 ms. That amount is added after NightSnack.end to
     * get the wait for the next breakfast.
     */
    companion object {
        const val BreakfastStartTime = 5 // 早饭补贴开始时间
    }

    /**
     * Owned by updateEatTaskInfo. That method cancels it at the start of every call and replaces
     * it when a countdown is needed, and releaseInFragment cancels it for good.
     */
    internal var eatTaskInfoTimer: CountDownTimer? = null
    /**
     * Owned by updateBottomButtonInfo in the same way as eatTaskInfoTimer. Only releaseInDialog
     * cancels it from outside.
     */
    internal var eatTimeDialogBottomTimer: CountDownTimer? = null

    /**
     * Both update methods write this, so it reflects whichever call finished last. PickUp means
     * the current meal is open and unclaimed, AddPickUp means the ad make-up text is shown, and
     * NotPickUp means a countdown to the next meal is running.
     */
    var mealActionType = MealActionType.NotPickUp // 默认等待领取状态
    /**
     * Replaced only when getEatTimeData gets a successful response. A failed or thrown request
     * leaves the previous detail in place.
     */
    var coinTaskDetail: CoinTaskDetail? = null // 福利任务详情
    /**
     * Holds at most one entry per taskCode that getEatTimeData recognises. Both update methods
     * assign the fetch result back to this field, and the fetch clears and refills the same list
     * object. The isItTime and isOutDate flags set during classification are stored on these
     * shared entries.
     */
    var mealSignList: ArrayList<MealSignDean>? = null // 用餐记录列表

    /**
     * updateEatTaskInfo sets these fields and decrements them from its timer. updateBottomButtonInfo
     * keeps its own local countdown values.
     */
    internal var hour: Int = 23
    /**
     * Keep in mind that these start values are overwritten before any timer starts, because the
     * countdown branch computes hour, min and sec from taskEndTime first.
     */
    internal var min: Int = 59
    internal var sec: Int = 59

    /**
     * 更新补贴任务提示信息
     * 是否需要领取早中晚
     * 需要，怎么领
     * 不需要，还有多久领哪餐
     * */
    fun updateEatTaskInfo(textView: TextView, onUpdateAfterListener: (() -> Unit)? = null) {
        // Cancelling first means at most one eatTaskInfoTimer writes to the text. Without it, an
        // older timer would keep ticking and decrementing the same hour, min and sec fields, so
        // the shown time would drop two seconds per second.
        eatTaskInfoTimer?.let {
            it.cancel()
            eatTaskInfoTimer = null
        }
        // The coroutine runs on the main dispatcher because it writes TextView text and builds the
        // CountDownTimer. The two async blocks let the clock read and the network fetch proceed
        // concurrently before either result is awaited.
        scope.launch(Dispatchers.Main) {
            val millis = async(Dispatchers.IO) {
                System.currentTimeMillis()
            }
            // No dispatcher is given here, so this async inherits Main. getEatTimeData suspends on
            // the network call instead of blocking the thread.
            val signListDef = async { getEatTimeData() }
            val inputTime = millis.await() // 时间戳
            // getEatTimeData returns this same field on failure, so a failed fetch keeps the
            // entries from an earlier successful one. It is null only if no fetch has ever
            // succeeded.
            mealSignList = signListDef.await()

            // With no data, a toast is shown and the coroutine returns. No countdown starts and
            // onUpdateAfterListener is not called. The previous timer was already cancelled above,
            // so the TextView keeps its last text.
            if (mealSignList.isNullOrEmpty()) { // 暂无数据
                MyToast(context, "获取数据失败").show()
                return@launch
            }

            var taskText = "" // 下一个补贴的名称
            var countNumber = 0 // 下一个补贴的金币数量
            // -1 is the sentinel for no countdown. Branches that write claim or make-up text
            // directly leave it at -1, so the block after the when starts no timer.
            var taskEndTime: Long = -1 // 不需要倒计时则为 -1

            // The branches are checked in order and the first match wins. Each window end appears
            // both as an inclusive `..` bound and as the start of the next `until` gap, so a time
            // exactly at an end is treated as still inside the window. A time matching no branch
            // leaves taskEndTime at -1 and the text unchanged.
            when {
                // Before the breakfast window only a countdown is shown. For example, if
                // Breakfast.start is 30 minutes away, taskEndTime becomes 1,800,000 ms.
                inputTime in getTimeMills(0) until MealTimeType.Breakfast.start -> { // 0点到早饭补贴开始之前
                    taskText = "早饭补贴"
                    countNumber = getMealSignBean(MealTimeType.Breakfast)?.coinCount ?: 0
                    mealActionType = MealActionType.NotPickUp
                    taskEndTime = MealTimeType.Breakfast.start - inputTime // 早饭补贴开始时间
                }

                // Inside a window, an unclaimed current meal always takes priority. The text is
                // set directly and no countdown runs. Once it is claimed, the countdown moves on
                // to lunch.
                inputTime in MealTimeType.Breakfast.start..MealTimeType.Breakfast.end -> { // 早饭补贴时间内
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    breakFastSignBean?.isItTime = true
                    if (breakFastSignBean?.isSign != true) { // 未领取早饭补贴
                        mealActionType = MealActionType.PickUp
                        textView.text = "早饭补贴发放中"
                    } else {
                        taskText = "午饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Lunch)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Lunch.start - inputTime // 午饭补贴开始时间
                    }
                }

                // Breakfast is marked out of date. Make-up by ad is offered only when
                // Constant.adSwitchStatue is 1 and breakfast is unclaimed. Otherwise it counts
                // down to lunch as if breakfast had been claimed.
                inputTime in MealTimeType.Breakfast.end until MealTimeType.Lunch.start -> { // 早饭补贴结束->午饭补贴开始
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    if (breakFastSignBean?.isSign == true) {
                        taskText = "午饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Lunch)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Lunch.start - inputTime
                    } else if (Constant.adSwitchStatue == 1) { // 看激励广告补领
                        mealActionType = MealActionType.AddPickUp
                        textView.text = "现在可补领${breakFastSignBean?.coinCount}金币"
                    } else {
                        taskText = "午饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Lunch)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Lunch.start - inputTime
                    }
                }

                // Priority runs as follows: an unclaimed lunch first; then, if breakfast is done,
                // count down to dinner; then ad make-up for breakfast alone; otherwise count down
                // to dinner.
                inputTime in MealTimeType.Lunch.start..MealTimeType.Lunch.end -> { // 午饭补贴
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isItTime = true
                    if (lunchSignBean?.isSign != true) { // 未领取午饭补贴
                        mealActionType = MealActionType.PickUp
                        countNumber = lunchSignBean?.coinCount ?: 0
                        textView.text = "午饭补贴发放中"
                    } else if (breakFastSignBean?.isSign == true) {
                        taskText = "晚饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Dinner.start - inputTime
                    } else if (Constant.adSwitchStatue == 1) { // 看激励广告补领
                        mealActionType = MealActionType.AddPickUp
                        textView.text = "现在可补领${breakFastSignBean?.coinCount}金币"
                    } else {
                        taskText = "晚饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Dinner.start - inputTime
                    }
                }

                // The make-up text sums the coins of every missed meal. For example, an unclaimed
                // breakfast of 10 coins and a claimed lunch of 20 gives "现在可补领10金币". A missing
                // entry contributes 0.
                inputTime in MealTimeType.Lunch.end until MealTimeType.Dinner.start -> { // 午饭结束到晚饭开始之间
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    if (breakFastSignBean?.isSign == true && lunchSignBean?.isSign == true) {
                        taskText = "晚饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Dinner.start - inputTime
                    } else if (Constant.adSwitchStatue == 1) { // 看激励广告补领未领取的补贴
                        mealActionType = MealActionType.AddPickUp
                        textView.text = "现在可补领${
                            (if (breakFastSignBean?.isSign != true) breakFastSignBean?.coinCount ?: 0 else 0) +
                                    (if (lunchSignBean?.isSign != true) lunchSignBean?.coinCount ?: 0 else 0)
                        }金币"
                    } else {
                        taskText = "晚饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Dinner.start - inputTime
                    }
                }

                // Unlike breakfast and lunch, dinner is not marked out of date here, because this
                // is still its window. The make-up sum includes dinner only through the third
                // term.
                inputTime in MealTimeType.Dinner.start..MealTimeType.Dinner.end -> { // 晚饭补贴
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    val dinnerSignBean = getMealSignBean(MealTimeType.Dinner)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    dinnerSignBean?.isItTime = true
                    if (dinnerSignBean?.isSign != true) { // 未领取晚饭补贴
                        mealActionType = MealActionType.PickUp
                        countNumber = dinnerSignBean?.coinCount ?: 0
                        textView.text = "晚饭补贴发放中"
                    } else if (breakFastSignBean?.isSign == true && lunchSignBean?.isSign == true) {
                        taskText = "夜宵补贴"
                        countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.NightSnack.start - inputTime
                    } else if (Constant.adSwitchStatue == 1) { // 看激励广告补领未领取的补贴
                        mealActionType = MealActionType.AddPickUp
                        textView.text = "现在可补领${
                            (if (breakFastSignBean?.isSign != true) breakFastSignBean?.coinCount ?: 0 else 0) +
                                    (if (lunchSignBean?.isSign != true) lunchSignBean?.coinCount ?: 0 else 0) +
                                    (if (!dinnerSignBean.isSign) dinnerSignBean.coinCount else 0)
                        }金币"
                    } else {
                        taskText = "夜宵补贴"
                        countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.NightSnack.start - inputTime
                    }
                }

                // All three earlier meals are now out of date. The countdown to NightSnack.start
                // runs only if all three were claimed, or if ads are switched off.
                inputTime in MealTimeType.Dinner.end until MealTimeType.NightSnack.start -> { // 晚饭结束到夜宵开始之间
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    val dinnerSignBean = getMealSignBean(MealTimeType.Dinner)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    dinnerSignBean?.isOutDate = true
                    dinnerSignBean?.isItTime = false
                    if (breakFastSignBean?.isSign == true && lunchSignBean?.isSign == true && dinnerSignBean?.isSign == true) {
                        taskText = "夜宵补贴"
                        countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.NightSnack.start - inputTime
                    } else if (Constant.adSwitchStatue == 1) { // 看激励广告补领未领取的补贴
                        mealActionType = MealActionType.AddPickUp
                        textView.text = "现在可补领${
                            (if (breakFastSignBean?.isSign != true) breakFastSignBean?.coinCount ?: 0 else 0) +
                                    (if (lunchSignBean?.isSign != true) lunchSignBean?.coinCount ?: 0 else 0) +
                                    (if (dinnerSignBean?.isSign != true) dinnerSignBean?.coinCount ?: 0 else 0)
                        }金币"
                    } else {
                        taskText = "夜宵补贴"
                        countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.NightSnack.start - inputTime
                    }
                }

                // An unclaimed night snack is offered first. Once it is claimed, a countdown to
                // the next breakfast runs unless ads are on and an earlier meal is still missing,
                // in which case the missing coins are summed as make-up text.
                inputTime in MealTimeType.NightSnack.start..MealTimeType.NightSnack.end -> { // 夜宵补贴
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    val dinnerSignBean = getMealSignBean(MealTimeType.Dinner)
                    val nightSnackSignBean = getMealSignBean(MealTimeType.NightSnack)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    dinnerSignBean?.isOutDate = true
                    dinnerSignBean?.isItTime = false
                    nightSnackSignBean?.isItTime = true

                    if (nightSnackSignBean?.isSign == true) {
                        if (breakFastSignBean?.isSign == true && lunchSignBean?.isSign == true && dinnerSignBean?.isSign == true) {
                            taskText = "早饭补贴"
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.Breakfast)?.coinCount ?: 0
                            // This counts to five hours after NightSnack.end. For example, if the
                            // window ends in 30 minutes, 1,800,000 + 18,000,000 = 19,800,000 ms,
                            // shown as 05:30:00.
                            taskEndTime = MealTimeType.NightSnack.end - inputTime + BreakfastStartTime * 3600 * 1000 // 次日早饭补贴开始时间
                        } else if (Constant.adSwitchStatue != 1) {
                            taskText = "早饭补贴"
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.Breakfast)?.coinCount ?: 0
                            taskEndTime = MealTimeType.NightSnack.end - inputTime + BreakfastStartTime * 3600 * 1000
                        } else { // 看激励广告补领未领取的补贴
                            mealActionType = MealActionType.AddPickUp
                            textView.text = "现在可补领${
                                (if (breakFastSignBean?.isSign != true) breakFastSignBean?.coinCount ?: 0 else 0) +
                                        (if (lunchSignBean?.isSign != true) lunchSignBean?.coinCount ?: 0 else 0) +
                                        (if (dinnerSignBean?.isSign != true) dinnerSignBean?.coinCount ?: 0 else 0)
                            }金币"
                        }
                    } else { // 未领取夜宵补贴
                        mealActionType = MealActionType.PickUp
                        countNumber = nightSnackSignBean?.coinCount ?: 0
                        textView.text = "夜宵补贴发放中"
                    }
                }
            }

            // 需要倒计时则启动倒计时
            if (taskEndTime != -1L) {
                val countDownTime: Long = taskEndTime

                val seconds = countDownTime / 1000
                // This splits milliseconds into h:m:s using integer division. For example,
                // 5,430,500 ms gives 5430 s and hour 1. Then (5,430,500 − 3,600,000) / 60,000
                // gives min 30, and (1,830,500 − 1,800,000) / 1000 gives sec 30, so the display is
                // 01:30:30. The products hour * 3600 * 1000 are computed as Int before the Long
                // subtraction.
                hour = (seconds / 60 / 60).toInt()
                min = ((countDownTime - hour * 3600 * 1000) / 1000 / 60).toInt()
                sec =
                    ((countDownTime - hour * 3600 * 1000 - min * 60 * 1000) / 1000).toInt()

                // The timer ticks once a second for one second less than the computed wait. onTick
                // fires right after start, so the first tick shows the full h:m:s value. If the
                // wait is 1000 ms or less, millisInFuture is not positive, so CountDownTimer goes
                // straight to onFinish and the method runs again.
                eatTaskInfoTimer = object : CountDownTimer(countDownTime - 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The text is written before decrementing, so each tick shows the value
                        // the fields held until then. The fields, not millisUntilFinished, drive
                        // the display.
                        textView.text = "$taskText " + String.format("%02d:%02d:%02d", hour, min, sec)
                        // 逐秒递减剩余时间
                        if (sec > 0) {
                            sec--
                        } else {
                            sec = 59
                            if (min > 0) {
                                min--
                            } else {
                                min = 59
                                hour--
                            }
                        }
                    }

                    // When the wait ends, the whole method runs again. It re-fetches the list and
                    // reclassifies the new time, which is how the display moves into the next
                    // window without outside help.
                    override fun onFinish() {
                        updateEatTaskInfo(textView, onUpdateAfterListener)
                    }
                }
                eatTaskInfoTimer?.start()
            }

            // The listener is called after mealActionType and the text for this pass are settled,
            // whether or not a countdown started. Callers can therefore read mealActionType here.
            // It is skipped only on the empty-data return above.
            onUpdateAfterListener?.invoke()
        }
    }

    // 更新弹窗底部提示
    /**
     * 展示按钮文字
     * 当前补贴可以领取-提示领取，
     * 有需要看广告补领的补贴-提示补领
     * 否则倒计时到下一个补贴
     * */
    @SuppressLint("SetTextI18n")
    fun updateBottomButtonInfo(textView: TextView, onUpdateAfterListener: (() -> Unit)? = null) {
        // Same reset as in updateEatTaskInfo, but for the bottom-button timer, so the two displays
        // can run side by side without cancelling each other.
        eatTimeDialogBottomTimer?.let {
            it.cancel()
            eatTimeDialogBottomTimer = null
        }

        scope.launch(Dispatchers.Main) {
            val millis = async(Dispatchers.IO) { System.currentTimeMillis() }
            // Here the fetch runs on IO rather than inheriting Main. Both results are still
            // awaited on Main before any view is touched.
            val signListDef = async(Dispatchers.IO) { getEatTimeData() }
            val inputTime = millis.await() // 时间戳
            mealSignList = signListDef.await()

            if (mealSignList.isNullOrEmpty()) { // 暂无数据
                MyToast(context, "获取数据失败").show() // 获取数据失败
                return@launch
            }

            Log.e("TAG", "updateBottomButtonInfo: ${mealSignList?.size}")

            var taskText = "" // 任务文本
            var countNumber = 0 // 奖励的金币数量
            var taskEndTime: Long = -1 // 如果没有结束时间，则任务结束倒计时为 -1

            // The windows and their order match updateEatTaskInfo, but the text here includes coin
            // counts. Make-up offers only one missed meal at a time, choosing the earliest
            // unclaimed one, instead of a sum.
            when {
                inputTime in getTimeMills(0) until MealTimeType.Breakfast.start -> { // 0点到早饭补贴开始之前
                    taskText = "早饭补贴"
                    countNumber = getMealSignBean(MealTimeType.Breakfast)?.coinCount ?: 0
                    mealActionType = MealActionType.NotPickUp
                    taskEndTime = MealTimeType.Breakfast.start - inputTime // 早饭补贴开始时间
                }
                inputTime in MealTimeType.Breakfast.start..MealTimeType.Breakfast.end -> { // 早饭补贴时间内
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    breakFastSignBean?.isItTime = true
                    if (breakFastSignBean?.isSign == true) { // 已领取早饭补贴
                        taskText = "午饭补贴"
                        countNumber = getMealSignBean(MealTimeType.Lunch)?.coinCount ?: 0
                        mealActionType = MealActionType.NotPickUp
                        taskEndTime = MealTimeType.Lunch.start - inputTime // 午饭补贴开始时间
                    } else { // 未领取早饭补贴
                        mealActionType = MealActionType.PickUp
                        textView.text = "领早饭补贴${breakFastSignBean?.coinCount}金币"
                    }
                }
                // Breakfast can be made up only when adSwitchStatue is 1. With ads off, the
                // countdown to lunch runs even though breakfast was missed.
                inputTime in MealTimeType.Breakfast.end until MealTimeType.Lunch.start -> { // 早饭补贴结束->午饭补贴开始
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    if (breakFastSignBean?.isSign != true) { // 未领取早饭补贴
                        if (Constant.adSwitchStatue != 1) { // 无广告，补贴下一餐
                            taskText = "午饭补贴"
                            taskEndTime = MealTimeType.Lunch.start - inputTime // 午饭补贴开始时间
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.Lunch)?.coinCount?:0
                        } else {
                            mealActionType = MealActionType.AddPickUp
                            textView.text = "补领早饭补贴${breakFastSignBean?.coinCount}金币"
                        }
                    } else { // 已领取早饭补贴
                        taskText = "午饭补贴"
                        taskEndTime = MealTimeType.Lunch.start - inputTime // 午饭补贴开始时间
                        mealActionType = MealActionType.NotPickUp
                        countNumber = getMealSignBean(MealTimeType.Lunch)?.coinCount?:0
                    }
                }
                // An unclaimed lunch is offered first. After it is claimed, a missed breakfast is
                // offered for make-up when ads are on. Otherwise the countdown to dinner runs.
                inputTime in MealTimeType.Lunch.start..MealTimeType.Lunch.end -> { // 午饭补贴
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast) // 检查早饭是否领取
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch) // 检查午餐是否领取
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isItTime = true
                    if (lunchSignBean?.isSign != true) { // 未领取午饭补贴
                        // 提醒 领取当前餐
                        mealActionType = MealActionType.PickUp
                        countNumber = lunchSignBean?.coinCount?:0
                        textView.text = "领午饭补贴${lunchSignBean?.coinCount}金币"
                    } else { // 已领取午饭补贴
                        if (breakFastSignBean?.isSign == true) { // 早饭已领取
                            taskText = "晚饭补贴"
                            taskEndTime = MealTimeType.Dinner.start - inputTime // 晚饭补贴开始时间
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount?:0
                        } else {
                            if (Constant.adSwitchStatue != 1) { // 无广告，补贴下一餐
                                taskText = "晚饭补贴"
                                taskEndTime = MealTimeType.Dinner.start - inputTime // 晚饭补贴开始时间
                                mealActionType = MealActionType.NotPickUp
                                countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount?:0
                            } else {
                                mealActionType = MealActionType.AddPickUp
                                textView.text = "补领早饭补贴${breakFastSignBean?.coinCount}金币"
                            }
                        }
                    }
                }
                // Breakfast is checked before lunch, so with both missed only breakfast is
                // offered. Lunch is offered on a later call, once breakfast has been claimed.
                inputTime in MealTimeType.Lunch.end until MealTimeType.Dinner.start -> { // 午饭结束到晚饭开始之间
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    if (breakFastSignBean?.isSign != true) { //早饭未领取，如果有广告补领早饭
                        if (Constant.adSwitchStatue != 1) { // 无广告，补贴下一餐
                            taskText = "晚饭补贴"
                            taskEndTime = MealTimeType.Dinner.start - inputTime // 晚饭补贴开始时间
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount?:0
                        } else {
                            mealActionType = MealActionType.AddPickUp
                            textView.text = "补领早饭补贴${breakFastSignBean?.coinCount}金币"
                        }
                    } else {
                        if (lunchSignBean?.isSign != true) { //早饭已领取，午饭未领取，如果有广告补领午饭
                            if (Constant.adSwitchStatue != 1) { // 无广告，补贴下一餐
                                taskText = "晚饭补贴"
                                taskEndTime = MealTimeType.Dinner.start - inputTime // 晚饭补贴开始时间
                                mealActionType = MealActionType.NotPickUp
                                countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount?:0
                            } else {
                                mealActionType = MealActionType.AddPickUp
                                textView.text = "补领午饭补贴${lunchSignBean?.coinCount}金币"
                            }
                        } else { // 早饭和午饭都领取了，补贴下一餐
                            taskText = "晚饭补贴"
                            taskEndTime = MealTimeType.Dinner.start - inputTime // 晚饭补贴开始时间
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.Dinner)?.coinCount?:0
                        }
                    }
                }
                // Dinner, if unclaimed, is offered first. After that, the earliest missed meal is
                // offered for make-up when ads are on, otherwise the countdown to the night snack
                // runs.
                inputTime in MealTimeType.Dinner.start..MealTimeType.Dinner.end -> { // 晚饭补贴
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    val dinnerSignBean = getMealSignBean(MealTimeType.Dinner)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    dinnerSignBean?.isItTime = true
                    if (dinnerSignBean?.isSign != true) { // 未领取晚饭补贴
                        mealActionType = MealActionType.PickUp
                        countNumber = dinnerSignBean?.coinCount ?: 0
                        textView.text = "领晚饭补贴${dinnerSignBean?.coinCount}金币"
                    } else { // 已领取晚饭补贴
                        if (breakFastSignBean?.isSign != true) { // 未领取早饭补贴，看广告否
                            if (Constant.adSwitchStatue != 1) { // 无广告，等待夜宵补贴
                                taskText = "夜宵补贴"
                                countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                                mealActionType = MealActionType.NotPickUp
                                taskEndTime = MealTimeType.NightSnack.start - inputTime // 夜宵补贴开始时间
                            } else {
                                mealActionType = MealActionType.AddPickUp
                                textView.text = "补领早饭补贴${breakFastSignBean?.coinCount}金币"
                            }
                        } else { // 早饭已领取
                            if (lunchSignBean?.isSign != true) { // 未领取午饭补贴，看广告否
                                if (Constant.adSwitchStatue != 1) { // 无广告，等待夜宵补贴
                                    taskText = "夜宵补贴"
                                    taskEndTime = MealTimeType.NightSnack.start - inputTime // 夜宵补贴开始时间
                                    mealActionType = MealActionType.NotPickUp
                                    countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                                } else {
                                    mealActionType = MealActionType.AddPickUp
                                    textView.text = "补领午饭补贴${lunchSignBean?.coinCount}金币"
                                }
                            } else { // 早饭和午饭都领取了，等待夜宵补贴
                                taskText = "夜宵补贴"
                                taskEndTime = MealTimeType.NightSnack.start - inputTime // 夜宵补贴开始时间
                                mealActionType = MealActionType.NotPickUp
                                countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount?:0
                            }
                        }
                    }
                }
                // The make-up order is breakfast, then lunch, then dinner, each checked only when
                // the one before it is claimed. The countdown to the night snack runs when all are
                // claimed or when ads are off.
                inputTime in MealTimeType.Dinner.end until MealTimeType.NightSnack.start -> { // 晚饭结束到夜宵开始之间
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    val dinnerSignBean = getMealSignBean(MealTimeType.Dinner)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    dinnerSignBean?.isOutDate = true
                    dinnerSignBean?.isItTime = false
                    if (breakFastSignBean?.isSign != true) { // 未领取早饭补贴，看广告否
                        if (Constant.adSwitchStatue != 1) { // 无广告，等待夜宵补贴
                            taskText = "夜宵补贴"
                            taskEndTime = MealTimeType.NightSnack.start - inputTime // 夜宵补贴开始时间
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                        } else {
                            mealActionType = MealActionType.AddPickUp
                            textView.text = "补领早饭补贴${breakFastSignBean?.coinCount}金币"
                        }
                    } else { // 早饭已领取
                        if (lunchSignBean?.isSign != true) { // 未领取午饭补贴，看广告否
                            if (Constant.adSwitchStatue != 1) { // 无广告，等待夜宵补贴
                                taskText = "夜宵补贴"
                                taskEndTime = MealTimeType.NightSnack.start - inputTime // 夜宵补贴开始时间
                                mealActionType = MealActionType.NotPickUp
                                countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                            } else {
                                mealActionType = MealActionType.AddPickUp
                                textView.text = "补领午饭补贴${lunchSignBean?.coinCount}金币"
                            }
                        } else if (dinnerSignBean?.isSign == true) { // 早中晚都领取了，等待夜宵补贴
                            taskText = "夜宵补贴"
                            taskEndTime = MealTimeType.NightSnack.start - inputTime // 夜宵补贴开始时间
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                        } else { // 早饭和午饭都领取了，晚饭未领取，看广告否
                            if (Constant.adSwitchStatue != 1) { // 无广告，等待夜宵补贴
                                taskText = "夜宵补贴"
                                taskEndTime = MealTimeType.NightSnack.start - inputTime // 夜宵补贴开始时间
                                mealActionType = MealActionType.NotPickUp
                                countNumber = getMealSignBean(MealTimeType.NightSnack)?.coinCount ?: 0
                            } else {
                                mealActionType = MealActionType.AddPickUp
                                textView.text = "补领晚饭补贴${dinnerSignBean?.coinCount}金币"
                            }
                        }
                    }
                }
                inputTime in MealTimeType.NightSnack.start..MealTimeType.NightSnack.end -> { // 夜宵补贴
                    val breakFastSignBean = getMealSignBean(MealTimeType.Breakfast)
                    val lunchSignBean = getMealSignBean(MealTimeType.Lunch)
                    val dinnerSignBean = getMealSignBean(MealTimeType.Dinner)
                    val nightSnackSignBean = getMealSignBean(MealTimeType.NightSnack)
                    breakFastSignBean?.isOutDate = true
                    breakFastSignBean?.isItTime = false
                    lunchSignBean?.isOutDate = true
                    lunchSignBean?.isItTime = false
                    dinnerSignBean?.isOutDate = true
                    dinnerSignBean?.isItTime = false
                    nightSnackSignBean?.isItTime = true

                    // Inside the night-snack window, an unclaimed night snack always wins. It is
                    // offered even if earlier meals are also missing.
                    if (nightSnackSignBean?.isSign != true) { // 未领取夜宵补贴，领取夜宵补贴
                        mealActionType = MealActionType.PickUp
                        countNumber = nightSnackSignBean?.coinCount ?: 0
                        textView.text = "领夜宵补贴${nightSnackSignBean?.coinCount}金币"
                    } else {
                        if (breakFastSignBean?.isSign == true && lunchSignBean?.isSign == true && dinnerSignBean?.isSign == true) { // 其它餐都已领取，等待次日早饭补贴
                            taskText = "早饭补贴"
                            // This uses the same wait as updateEatTaskInfo: the time left until
                            // NightSnack.end plus 18,000,000 ms.
                            taskEndTime = MealTimeType.NightSnack.end - inputTime + BreakfastStartTime * 3600 * 1000 // 次日早饭补贴开始时间
                            mealActionType = MealActionType.NotPickUp
                            countNumber = getMealSignBean(MealTimeType.Breakfast)?.coinCount?:0
                        } else { // 有餐品未领取
                            if (Constant.adSwitchStatue != 1) { // 无广告，等待次日早饭补贴
                                taskText = "早饭补贴"
                                taskEndTime = MealTimeType.NightSnack.end - inputTime + BreakfastStartTime * 3600 * 1000 // 次日早饭补贴开始时间
                                mealActionType = MealActionType.NotPickUp
                                countNumber = getMealSignBean(MealTimeType.Breakfast)?.coinCount?:0
                            } else { // 补领最早一个未领取的补贴
                                mealActionType = MealActionType.AddPickUp
                                // Only the earliest missed meal is named. For example, with
                                // breakfast claimed and lunch and dinner missed, the text offers
                                // the lunch coins.
                                textView.text = if (breakFastSignBean?.isSign != true) {
                                    "补领早饭补贴${breakFastSignBean?.coinCount}金币"
                                } else if (lunchSignBean?.isSign != true) {
                                    "补领午饭补贴${lunchSignBean?.coinCount}金币"
                                } else {
                                    "补领晚饭补贴${dinnerSignBean?.coinCount}金币"
                                }
                            }
                        }
                    }
                }
            }

            // 需要倒计时则启动倒计时
            if (taskEndTime != -1L) {
                val countDownTime: Long = taskEndTime

                val seconds = countDownTime / 1000
                // These are locals captured by the anonymous timer, not the class fields. This
                // keeps the bottom countdown independent of the one updateEatTaskInfo drives
                // through hour, min and sec.
                var hour = (seconds / 60 / 60).toInt()
                var min = ((countDownTime - hour * 3600 * 1000) / 1000 / 60).toInt()
                var sec =
                    ((countDownTime - hour * 3600 * 1000 - min * 60 * 1000) / 1000).toInt()

                eatTimeDialogBottomTimer = object : CountDownTimer(countDownTime - 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // countNumber was chosen in the branch above as the coin count of the meal
                        // being counted down to. It stays fixed for the life of this timer.
                        textView.text = "${taskText}${countNumber}金币 " + String.format("%02d:%02d:%02d", hour, min, sec)
                        // 逐秒递减剩余时间
                        if (sec > 0) {
                            sec--
                        } else {
                            sec = 59
                            if (min > 0) {
                                min--
                            } else {
                                min = 59
                                hour--
                            }
                        }
                    }

                    // When the wait ends, the method re-fetches and reclassifies, just as
                    // updateEatTaskInfo does for its own timer.
                    override fun onFinish() {
                        updateBottomButtonInfo(textView, onUpdateAfterListener)
                    }
                }
                eatTimeDialogBottomTimer?.start()
            }

            onUpdateAfterListener?.invoke()
        }
    }

    /**
     * 从网络更新补贴数据
     * */
    suspend fun getEatTimeData(): ArrayList<MealSignDean>? {
        // Any exception, including a network failure, is caught and ignored. The method then
        // returns whatever mealSignList already held.
        try {
            val fromJson =
                RetrofitClient.getInstance().apiService.getWelfareTaskDetail(
                    Constant.uid,
                    CoinTaskType.Eat.value
                )
            // A response with success false falls through to the final return without touching
            // coinTaskDetail or the list.
            if (fromJson.success) {
                coinTaskDetail = fromJson.result
                // The existing list is cleared in place rather than replaced. Because clear()
                // returns Unit, which is non-null, the elvis branch runs only when mealSignList is
                // null, and then a new list is created.
                mealSignList?.let {
                    it.clear()
                }?:let {
                    mealSignList = arrayListOf()
                }
                // Entries are mapped from taskCode to a meal type, and any other code is skipped.
                // Any status other than 0 counts as claimed, and a null taskId becomes an empty
                // string. If a code appears twice, both entries are added, but getMealSignBean
                // only ever returns the first.
                coinTaskDetail?.taskLogList?.forEach { taskList ->
                    if (taskList.taskCode == "morning") {
                        mealSignList?.add(
                            MealSignDean(
                                MealTimeType.Breakfast,
                                taskList.taskId ?: "",
                                taskList.taskRewardCount,
                                taskList.status != 0
                            )
                        )
                    } else if (taskList.taskCode == "noon") {
                        mealSignList?.add(
                            MealSignDean(
                                MealTimeType.Lunch,
                                taskList.taskId ?: "",
                                taskList.taskRewardCount,
                                taskList.status != 0
                            )
                        )
                    }else if (taskList.taskCode == "night") {
                        mealSignList?.add(
                            MealSignDean(
                                MealTimeType.Dinner,
                                taskList.taskId ?: "",
                                taskList.taskRewardCount,
                                taskList.status != 0
                            )
                        )
                    }else if (taskList.taskCode == "nightSnack") {
                        mealSignList?.add(
                            MealSignDean(
                                MealTimeType.NightSnack,
                                taskList.taskId ?: "",
                                taskList.taskRewardCount,
                                taskList.status != 0
                            )
                        )
                    }
                }
                // This returns the field itself, so when the update methods assign the result to
                // mealSignList they store the same object they already held.
                return mealSignList
            }
        } catch (e: Exception) { }
        return mealSignList
    }

    /**
     * This is a linear scan that returns the first entry with the requested meal type. It returns
     * null when the list is null or the server sent no task for that meal, and callers fall back
     * to 0 coins or the non-claimed branch in that case.
     */
    fun getMealSignBean(mealTimeType: MealTimeType): MealSignDean? {
        mealSignList?.let { list ->
            for (meal in list) {
                if (meal.mealTimeType == mealTimeType) {
                    return meal
                }
            }
        }
        return null
    }

    @SuppressLint("CheckResult")
    fun saveEatTimeData(context: Context) {
        // Nothing is written for a null or empty list, so a stored value from an earlier save
        // stays under "meal_sign_data". The context parameter shadows the class property and is
        // the one used to open the preferences.
        if (mealSignList?.isNotEmpty() == true) {
            val sharedHelper = SharedPreferencesHelper(context)
            val gson: Gson = GsonUtil.getGson()
            // The whole list is serialised with Gson, including the isItTime and isOutDate flags
            // last set by the update methods.
            val json: String = gson.toJson(mealSignList!!)
            sharedHelper.putString("meal_sign_data", json)
        }
    }

    /**
     * This stops only the bottom-button countdown chain, so the next onFinish never runs and no
     * re-fetch happens. eatTaskInfoTimer is left running.
     */
    fun releaseInDialog() {
        eatTimeDialogBottomTimer?.cancel()
        eatTimeDialogBottomTimer = null
    }

    /**
     * This stops only the task-info countdown chain started by updateEatTaskInfo. The dialog's
     * timer is left to releaseInDialog.
     */
    fun releaseInFragment() {
        eatTaskInfoTimer?.cancel()
        eatTaskInfoTimer = null
    }

}
