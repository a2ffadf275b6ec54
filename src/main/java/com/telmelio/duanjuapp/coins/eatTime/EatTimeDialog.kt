/*
 * Shows a full-screen dialog for a meal-time coin task where the user claims coins for a due meal
 * slot, makes up an unclaimed slot by watching a rewarded video ad, and turns a reminder
 * subscription on or off. The EatTimeUtils instance made in onCreateView supplies the sign list,
 * the current action type, the task detail and the per-meal beans that the bottom button handler
 * reads. After a successful claim, the handler marks the slot signed and asks EatTimeUtils to
 * refresh the button, passing a callback that redraws the four meal layouts. The reminder switch
 * passes through a notification permission step before calling the subscribe API, and reverts
 * itself on failure. On destroy the helper's data is saved and the helper is released.
 */
package com.telmelio.duanjuapp.coins.eatTime

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseDialogFragment
import com.telmelio.duanjuapp.coins.CoinsFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.databinding.DialogEatTimeBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.TipsDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The constructor's coinTaskDetail only seeds the switch's starting state; every other step reads
 * the task detail held by eatTimeUtils, so the two can differ.
 */
class EatTimeDialog(val coinTaskDetail: CoinTaskDetail = CoinTaskDetail())  : BaseDialogFragment() {

    lateinit var binding: DialogEatTimeBinding
    var eatTimeUtils: EatTimeUtils? = null
    /**
     * Raised only while revertSwitch changes the switch from code, so the checked-change listener
     * returns early instead of sending another subscribe request.
     */
    private var revertingSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.FullScreenDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEatTimeBinding.inflate(LayoutInflater.from(mContext))
        // The checked state is set before the listener is attached, so this first assignment never
        // triggers a request.
        binding.switchRemind.isChecked = coinTaskDetail.subscribeStatus == 1
        binding.switchRemind.setOnCheckedChangeListener { buttonView, isChecked ->
            if (revertingSwitch) return@setOnCheckedChangeListener
            // The id comes from eatTimeUtils. If that helper or its task detail is still null, the
            // tap only shows a toast and no request is sent.
            val configId = eatTimeUtils?.coinTaskDetail?.id
            if (configId == null) {
                MyToast(mContext, "数据缺失，提交失败").show()
            } else {
                // Turning the reminder on first needs the notification permission. Turning it off
                // goes straight to the subscribe call with status "0".
                if (isChecked) {
                    showPermissionDialog(isChecked, configId)
                } else {
                    openOrClosePush(isChecked, configId)
                }

            }

        }

        binding.imgClose.setOnClickListener {
            dismiss()
        }

        // 签到领取事件
        binding.textSignEatCoin.setOnClickListener {
            val mealSignList = eatTimeUtils?.mealSignList
            if (mealSignList != null && mealSignList.isNotEmpty()) {
                val mealActionType = eatTimeUtils?.mealActionType
                when(mealActionType) {
                    MealActionType.PickUp -> { // 领取
                        // Scans from the end of the list and claims only the last slot that is due
                        // and not yet signed, returning after one launch. For example, if entries
                        // 0 and 1 both qualify, entry 1 is submitted and entry 0 needs another
                        // tap.
                        for (i in mealSignList.size - 1 downTo 0) {
                            if (!mealSignList[i].isSign && mealSignList[i].isItTime) {
                                val coinTaskDetail = eatTimeUtils?.coinTaskDetail
                                if (coinTaskDetail == null) {
                                    MyToast(mContext, "数据缺失，无法领取").show()
                                    return@setOnClickListener
                                }
                                // Runs in the fragment's lifecycleScope, so the request is
                                // cancelled if the dialog is destroyed before it returns.
                                lifecycleScope.launch {
                                    try {
                                        val body = ApiService.TaskSubmitBody(
                                            userId = Constant.uid,
                                            id = coinTaskDetail.id!!,
                                            taskId = mealSignList[i].taskId,
                                            rewardCount = mealSignList[i].coinCount,
                                        )
                                        val taskSubmitResult = RetrofitClient.getInstance().apiService
                                            .taskSubmit(body)
                                        if (taskSubmitResult.success) {
                                            val mEventHelper = EventBus.getDefault()
                                            val eventObject = EventBusNotifyEvent(Constant.PLAY_COIN_AUDIO)
                                            mEventHelper.post(eventObject)

                                            // 显示金币
                                            CoinsToast(mContext, "+${mealSignList[i].coinCount}金币").show()
                                            // The slot is marked signed locally only after the
                                            // server reports success. The refreshed button and
                                            // layouts then reflect the new state.
                                            mealSignList[i].isSign = true
                                            eatTimeUtils?.updateBottomButtonInfo(binding.textSignEatCoin){
                                                updateMealLayout()
                                            }

                                            // 添加积分流水
                                            (parentFragment as CoinsFragment).insertGetCoinsEvent(CoinTaskType.Eat, mealSignList[i].coinCount)
                                        } else {
                                            MyToast(mContext, taskSubmitResult.message).show()
                                        }

                                    } catch (e: Exception) {
                                        MyToast(mContext, "领取金币出现异常").show()
                                    }
                                }
                                return@setOnClickListener
                            }
                        }

                    }
                    MealActionType.AddPickUp -> {
                        // A make-up claim targets the first unsigned entry in list order. The bean
                        // is then fetched again by meal type, and that bean is the object marked
                        // signed once the reward arrives.
                        val mealSignListDean = mealSignList.firstOrNull { !it.isSign } ?: return@setOnClickListener
                        val coinTaskDetail = eatTimeUtils?.coinTaskDetail
                        val captureSignMealSignBean = eatTimeUtils?.getMealSignBean(mealSignListDean.mealTimeType)
                        if (captureSignMealSignBean == null) {
                            MyToast(mContext, "数据缺失，无法提交").show()
                            return@setOnClickListener
                        }
                        // A make-up needs an ad id configured on the task. Without one, no ad info
                        // is requested.
                        if (coinTaskDetail == null || coinTaskDetail.adId == null) {
                            MyToast(mContext, "暂未配置广告").show()
                            return@setOnClickListener
                        }
                        // 获取广告配置
                        GetAdInfoHelper(lifecycleScope).getAdInfo(
                            mContext,
                            AdTypeEnum.IncentiveVideoAD.value,
                            AdPositionEnum.CoinEatTime.value,
                            object : GetAdInfoHelper.GetAdCallback {
                                override  fun onSuccess(mAdBean: AdBean) {
                                    // The ad returned for the eat-time position must be the same
                                    // one the task is configured with, otherwise no ad is shown.
                                    if (coinTaskDetail.adId != mAdBean.id) {
                                        MyToast(mContext, "任务配置的广告id有误").show()
                                        return
                                    }

                                    // The exposure event is logged before the ad loads, so it is
                                    // counted even if the video never finishes.
                                    insertAdShowEvent(mAdBean.id)
                                    // 拉取广告位
                                    val config =
                                        RewardConfig(
                                            rewardCount = captureSignMealSignBean.coinCount,
                                            rewardType = 1,
                                            watchCount = 1
                                        )
                                    // Links the ad to this task (an empty welfareId when the task
                                    // id is null) and to the slot's taskId. The reward amount
                                    // equals the slot's coinCount for a single view.
                                    val watchAdRewardExtra = WatchAdRewardExtra(
                                        id = coinTaskDetail.adId!!,
                                        welfareId = coinTaskDetail.id ?: "",
                                        taskId = captureSignMealSignBean.taskId,
                                        rewardsSettingType = 2,
                                        rewardConfig = config
                                    )

                                    val rewardVideoAdLoadHelper = RewardVideoAdLoadHelper(lifecycleScope)
                                    // activity!! requires the fragment to still be attached when
                                    // the ad info callback arrives.
                                    rewardVideoAdLoadHelper.loadRewardVideoAd(
                                        activity!!,
                                        mAdBean.adId,
                                        0,
                                        watchAdRewardExtra,
                                        object : RewardVideoAdLoadHelper.AdListener{
                                            // This path makes no taskSubmit or insertGetCoinsEvent
                                            // call from the dialog. The reward data is handed to
                                            // the ad helper inside watchAdRewardExtra, and only
                                            // local state and UI change here.
                                            override fun onRewardGetSuccess() {
                                                val mEventHelper = EventBus.getDefault()
                                                val eventObject = EventBusNotifyEvent(Constant.PLAY_COIN_AUDIO)
                                                mEventHelper.post(eventObject)

                                                // 完看广告统计
                                                insertAdShowCompleteEvent(mAdBean.id)

                                                // 显示金币
                                                CoinsToast(mContext, "+${captureSignMealSignBean.coinCount}金币").show()
                                                captureSignMealSignBean.isSign = true
                                                eatTimeUtils?.updateBottomButtonInfo(binding.textSignEatCoin){
                                                    updateMealLayout()
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                    // The button is in its not-yet-time state, so only a hint is shown. A null or
                    // unknown action type falls to the else branch.
                    MealActionType.NotPickUp -> {
                        MyToast(mContext, "还没到饭点呢！").show()
                    }
                    else -> {
                        // 异常按钮状态类型
                        MyToast(mContext, "状态类型异常").show()
                    }
                }

            } else {
                // 异常这里的
                MyToast(mContext, "数据异常").show()
            }
        }

        // Created after the listeners are attached. The listeners read eatTimeUtils only when
        // tapped, so they see this instance.
        eatTimeUtils = EatTimeUtils(mContext, lifecycleScope)
        // The callback redraws the meal layouts and then, if the task id is known and non-empty,
        // loads the count of on-time days.
        eatTimeUtils?.updateBottomButtonInfo(binding.textSignEatCoin) {
            updateMealLayout()
            val configId = eatTimeUtils?.coinTaskDetail?.id
            if (!configId.isNullOrEmpty()) {
                lifecycleScope.launch {
                    try {
                        val response = RetrofitClient.getInstance().apiService.completionDays(Constant.uid, id = configId)
                        if (response.success) {
                            // Any failure, whether an unsuccessful response or an exception, shows
                            // the placeholder "x" instead of a number.
                            binding.textEatDays.text = "已按时吃饭${response.result}天"
                        } else {
                            binding.textEatDays.text = "已按时吃饭x天"
                        }
                    } catch (e: Exception) {
                        binding.textEatDays.text = "已按时吃饭x天"
                    }
                }
            }

        }


        return binding.root
    }





    /**
     * Sends the subscription as the string "1" for on and "0" for off. A non-success response or
     * an exception restores the switch to its previous position.
     */
    private fun openOrClosePush(isChecked: Boolean, configId: String) {
        lifecycleScope.launch {
            val body = ApiService.MessageSubscribe(
                userId = Constant.uid,
                status = if (isChecked) "1" else "0",
                configId = configId,
            )
            try {
                val response = RetrofitClient.getInstance().apiService.messageSubscribe(body)
                if (response.success) {
                    if (isChecked) {
                        MyToast(mContext, "已打开提醒").show()
                    } else {
                        MyToast(mContext, "已关闭提醒").show()
                    }
                } else {
                    MyToast(mContext, "订阅失败").show()
                    revertSwitch(isChecked)
                }
            } catch (e: Exception) {
                MyToast(mContext, "订阅出现异常").show()
                revertSwitch(isChecked)
            }
        }
    }

    /**
     * Sets the switch back to the opposite of the requested value with the guard raised. For
     * example, a failed attempt to turn on (true) sets the switch to false without firing a second
     * request.
     */
    private fun revertSwitch(isChecked: Boolean) {
        revertingSwitch = true
        binding.switchRemind.isChecked = !isChecked
        revertingSwitch = false
    }

    // 弹出授权提醒
    private fun showPermissionDialog(isChecked: Boolean, configId: String) {

        // Checks whether the notification permission is already granted. If so, the subscribe call
        // goes ahead with no prompt.
        val permission: String = Manifest.permission.POST_NOTIFICATIONS
        val hasPermission = XXPermissions.isGranted(mContext, permission)
        if (hasPermission) {
            openOrClosePush(isChecked, configId)
        } else {

            // 请求通知权限
            val dialog = TipsDialog(mContext, "权限请求", "为了及时通知您任务进度，星河影音需要您开启通知权限")
            dialog.show()

            dialog.binding.confirmTv.setOnClickListener {
                dialog.dismiss()
                XXPermissions.with(mContext)
                    .permission(permission)
                    .request(object : OnPermissionCallback {
                        // Only after the grant does the subscription request go out with status
                        // "1".
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            toast("已开启通知权限")
                            openOrClosePush(isChecked, configId)
                        }

                        // On denial the switch returns to off and no request is sent.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            revertSwitch(isChecked)
                        }
                    })
            }


            dialog.binding.cancelTv.setOnClickListener {
                dialog.dismiss()
                revertSwitch(isChecked)
            }
        }

    }

    /**
     * Logs an ad exposure event whose JSON carries the page label and the ad id. Exceptions are
     * only printed, so analytics never interrupts the ad flow.
     */
    fun insertAdShowEvent(adId: String) {
        try {
            val eventInfo = JSONObject()
            eventInfo.put("ad_enter_page", "吃饭补贴")
            eventInfo.put("adId", adId)
            insertCodeClickEvent(
                this,
                "ad_show_view",
                eventInfo.toString(),
                "广告拉起曝光",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 广告观看完成统计
    fun insertAdShowCompleteEvent(adId: String) {
        try {
            val eventInfo = JSONObject()
            eventInfo.put("ad_enter_page", "吃饭补贴")
            eventInfo.put("adId", adId)
            insertCodeClickEvent(
                this,
                "ad_view_complete",
                eventInfo.toString(),
                "广告观看完成",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sizes the window to fill the screen with a transparent background and lays content behind a
     * transparent status bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            //配置widget大小
            val lp = window.attributes
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT

            window.setBackgroundDrawableResource(android.R.color.transparent)
            //透明状态栏
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        // With back press and outside touches disabled, the close icon is the only way this dialog
        // dismisses itself.
        dialog?.setCancelable(false)             //不可取消
        dialog?.setCanceledOnTouchOutside(false) //点击外部区域不关闭
    }


    // 更新菜单信息
    fun updateMealLayout() {

        // All four slots are forced visible on every refresh and then rebound to their current
        // beans.
        binding.layoutBreakfast.visibility = View.VISIBLE
        binding.layoutLunch.visibility = View.VISIBLE
        binding.layoutDinner.visibility = View.VISIBLE
        binding.layoutNightSnack.visibility = View.VISIBLE

        // 早餐状态
        binding.layoutBreakfast.mealSignDean = eatTimeUtils!!.getMealSignBean(MealTimeType.Breakfast)
        // 午饭状态
        binding.layoutLunch.mealSignDean = eatTimeUtils!!.getMealSignBean(MealTimeType.Lunch)
        // 晚饭状态
        binding.layoutDinner.mealSignDean = eatTimeUtils!!.getMealSignBean(MealTimeType.Dinner)
        // 夜宵状态
        binding.layoutNightSnack.mealSignDean = eatTimeUtils!!.getMealSignBean(MealTimeType.NightSnack)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Saves the helper's data before releasing it, so the signed flags set in this dialog are
        // passed to saveEatTimeData.
        eatTimeUtils?.saveEatTimeData(mContext)
        eatTimeUtils?.releaseInDialog()
    }

}
