package com.telmelio.duanjuapp.coins

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.coins.dialog.CoinSuccessDialog
import com.telmelio.duanjuapp.coins.dialog.WatchAdAgainDialog
import com.telmelio.duanjuapp.databinding.FragmentCoinsBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import org.json.JSONObject

class CoinsFragment : BaseFragment(), View.OnClickListener {
    private var watchAdId: String = ""

    //需要观看广告的数量
    private var watchAdCountAll: Int = 0

    //已经观看广告的数量
    private var watchAdCounts: Int = 0

    // 当前翻倍的金币数
    private var watchAdCoins: Int = 0

    //内部计算的总金币数
    private var watchAdCoinsTotal: Int = 0

    private var hasShowSuccessDialogAfterWatch: Boolean = false

    private var coinSuccessDialog: CoinSuccessDialog? = null

    private var watchAdCodeId: String = ""


    /**
     * This loads one reward video for a task. With isAgain it offers a second video whose reward
     * is randomised around watchAdGetCoinsCount.
     */
    private fun loadRewardVideoAd(
        rewardCount: Int,
        adId: String,
        adCodeId: String,
        isAgain: Boolean,
        coinTaskType: CoinTaskType,
        isLastTime: Boolean? = null,
        hasGetCoins: Int? = null,
    ) {
        L.e("TAG", "看视频领金币开始，本次金币数:" + rewardCount)
        val rewardConfig = RewardConfig(rewardCount, 1, 1)
        val rewardInfo = WatchAdRewardExtra(adId, "", "", 1, rewardConfig)
        val rewardVideoLoadHelper = RewardVideoAdLoadHelper(lifecycleScope)
        rewardVideoLoadHelper.loadRewardVideoAd(
            activity as Activity,
            adCodeId,
            rewardCount,
            rewardInfo,
            object : RewardVideoAdLoadHelper.AdListener {
                override fun onRewardGetSuccess() {
                    // The completion event is logged before the balance refresh and any dialog, so
                    // it is recorded even if the user leaves the follow-up dialog.
                    insertAdShowCompleteEvent(coinTaskType, adId)
                    getAllCoinCount()
                    if (isAgain) {
                        var secondRewardCount = watchAdGetCoinsCount
                        var floatCount = 10
                        // These thresholds are checked in ascending order, so the last one that
                        // matches sets the spread. Reordering them would pick a smaller band for
                        // large bases.
                        if (watchAdGetCoinsCount >= 100) {
                            floatCount = 50
                        }
                        if (watchAdGetCoinsCount >= 500) {
                            floatCount = 100
                        }
                        if (watchAdGetCoinsCount >= 1000) {
                            floatCount = 500
                        }
                        if (watchAdGetCoinsCount >= 3000) {
                            floatCount = 0
                        }
                        // The second reward is drawn uniformly from [base - floatCount, base +
                        // floatCount) and then truncated by toInt(). For example, a base of 200
                        // gives floatCount 50, so the result falls between 150 and 249. From 3000
                        // upward the spread is 0, so the base is used exactly.
                        secondRewardCount =
                            (secondRewardCount - floatCount + (Math.random() * floatCount * 2)).toInt()
                        val watchAgainDialog =
                            WatchAdAgainDialog(mContext, secondRewardCount)
                        watchAgainDialog.show()
                        watchAgainDialog.binding.exitTv.setOnClickListener {
                            watchAgainDialog.dismiss()
                            // Declining the second video shows only the first round's reward.
                            val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你获得奖励", rewardCount)
                            coinSuccessDialog.show()
                        }
                        watchAgainDialog.binding.confirmTv.setOnClickListener {
                            watchAgainDialog.dismiss()
                            // The follow-up video passes isAgain = false and isLastTime = true.
                            // That ends the chain after two videos and makes it show the
                            // accumulated dialog.
                            loadRewardVideoAd(
                                secondRewardCount,
                                adId,
                                adCodeId,
                                false,
                                coinTaskType,
                                true,
                                hasGetCoins = rewardCount + watchAdGetCoinsCount
                            )
                        }
                    } else {
                        if (isLastTime == true) {
                            // If hasGetCoins is null, the dialog receives null instead of a sum.
                            val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你已累计获得奖励", hasGetCoins?.let { rewardCount + it })
                            coinSuccessDialog.show()
                            // Reset here so the stored count does not leak into the next task's
                            // random second reward.
                            watchAdGetCoinsCount = 0
                        } else {
                            val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你获得奖励", rewardCount)
                            coinSuccessDialog.show()
                        }
                    }
                }
            })
    }

    internal lateinit var binding: FragmentCoinsBinding

    private var watchAdGetCoinsCount: Int = 0
    /**
     * This sets up the doubling state and loads a video right away when an ad id is given.
     * Otherwise it only shows a toast.
     */
    private fun watchAdDoubleCoins(
        coinsCount: Int,
        adId: String?,
        adCodeId: String,
        watchAdCountAll: Int,
        hasGetCoinsCount: Int? = null,
    ) {
        // A null adId is stored as an empty string, but the null check on the parameter below
        // still decides whether a video loads.
        watchAdId = adId ?: ""
        //需要观看广告的次数
        this.watchAdCountAll = watchAdCountAll
        watchAdCoins = coinsCount
        watchAdCodeId = adCodeId
        // Without a carried-over amount, the total starts from the base coins, which count as
        // already earned.
        if (hasGetCoinsCount == null) {
            watchAdCoinsTotal = coinsCount
        } else {
            watchAdCoinsTotal = hasGetCoinsCount
        }

        if (adId != null) {
            loadRewardVideoAdByDouble()
        } else {
            MyToast(mContext, "暂未配置广告").show()
        }
    }

    //金币弹窗
    private fun showGetCoinSuccessDialog(
        title: String,
        coinsCount: Int,
        adId: String? = null,
        confirmText: String? = null,
        isNeedWatchAd: Boolean? = false,
        watchAdCountAll: Int? = 0,
        hasGetCoinsCount: Int? = null,
    ) {
        if (isNeedWatchAd == true) {
            watchAdId = adId ?: ""
            //需要观看广告的次数
            this.watchAdCountAll = watchAdCountAll ?: 0
            watchAdCoins = coinsCount
            // After a doubling round, the running total must survive the dialog being recreated.
            // It is only initialised on the first showing.
            if (!hasShowSuccessDialogAfterWatch) {
                if (hasGetCoinsCount == null) {
                    watchAdCoinsTotal = coinsCount
                } else {
                    watchAdCoinsTotal = hasGetCoinsCount
                }
            }
        }
        coinSuccessDialog = CoinSuccessDialog(mContext, title, coinsCount, confirmText)
        coinSuccessDialog!!.show()
        coinSuccessDialog?.binding?.confirmTv?.setOnClickListener {
            if (isNeedWatchAd == true) {
                if (adId != null) {
                    // An empty code id means ad info has not been fetched yet. AdDataCallback
                    // receives the result before any video can load.
                    if (watchAdCodeId.isEmpty()) {
                        getAdDataById(
                            adId,
                            AdPositionEnum.SignIn.value
                        )
                    } else {
                        loadRewardVideoAdByDouble()
                    }
                } else {
                    MyToast(mContext, "暂未配置广告").show()
                }

            } else {
                // Tasks that need no ad just play the coin sound and close.
                playCoinAudio()
                coinSuccessDialog?.dismiss()
            }
        }
    }


    private fun getAdDataById(
        adId: String,
        adPosition: String,
    ) {
        val getAdInfoHelper = GetAdInfoHelper(lifecycleScope)
        getAdInfoHelper.getAdInfo(
            mContext, AdTypeEnum.IncentiveVideoAD.value, adPosition,
            AdDataCallback(adId, this)
        )
    }

    internal fun loadRewardVideoAdByDouble() {
        //翻倍 两倍
        val rewardCount = watchAdCoins * 2
        L.e("TAG", "翻倍领取开始，本次金币数:" + rewardCount)
        val rewardConfig = RewardConfig(rewardCount, 1, 1)
        val rewardInfo = WatchAdRewardExtra(watchAdId, "", "", 1, rewardConfig)
        val rewardVideoLoadHelper = RewardVideoAdLoadHelper(lifecycleScope)
        rewardVideoLoadHelper.loadRewardVideoAd(
            activity as Activity,
            watchAdCodeId,
            rewardCount,
            rewardInfo,
            object : RewardVideoAdLoadHelper.AdListener {
                override fun onRewardGetSuccess() {
                    // Dismiss first so that the final dialog, or the reshown one, is the only one
                    // visible.
                    coinSuccessDialog?.dismiss()
                    watchAdCounts++
                    L.e("TAG", "相加前:" + watchAdCoinsTotal + "----" + rewardCount)
                    watchAdCoinsTotal += rewardCount
                    L.e("TAG", "翻倍领取成功，当前次数:" + watchAdCounts)
                    L.e("TAG", "翻倍领取成功，当前总金币数:" + watchAdCoinsTotal)
                    // Because the check uses >=, a watchAdCountAll of 0 finishes after the first
                    // successful video.
                    if (watchAdCounts >= watchAdCountAll) {
                        // 展示金币成功弹窗
                        val coinSuccessDialog = CoinSuccessDialog(mContext, "恭喜你已累计获得奖励", watchAdCoinsTotal)
                        coinSuccessDialog.show()
                        getAllCoinCount()
                        // Clear all per-task state once the final dialog is shown. The next
                        // doubling task then starts from zero and must fetch its code id again.
                        watchAdCoins = 0
                        watchAdCounts = 0
                        watchAdCountAll = 0
                        watchAdId = ""
                        watchAdCodeId = ""
                        watchAdCoinsTotal = 0
                    } else {
                        // The dialog is rebuilt only when none exists. The flag is set first so
                        // that showGetCoinSuccessDialog keeps the accumulated total instead of
                        // resetting it to watchAdCoins.
                        if (coinSuccessDialog == null) {
                            hasShowSuccessDialogAfterWatch = true
                            showGetCoinSuccessDialog(
                                "恭喜你获得奖励",
                                watchAdCoins,
                                watchAdId,
                                "看视频金币翻倍",
                                true,
                                watchAdCountAll
                            )
                        } else {
                            // Reuse the dismissed dialog so that its existing confirm listener
                            // starts the next doubling round.
                            coinSuccessDialog?.show()
                        }
                        coinSuccessDialog?.binding?.titleTv?.text = "恭喜你获得奖励"
                        coinSuccessDialog?.binding?.coinNumTv?.text = rewardCount.toString()
                        watchAdCoins = rewardCount
                        getAllCoinCount()
                    }
                }
            })
    }

    // 通用打点

    //任务点击打点
    fun insertTaskCLickEvent(coinTaskType: CoinTaskType) {
        // JSONObject.put can throw JSONException. Failures are only printed, so analytics never
        // interrupt the reward flow.
        try {
            val eventParams = JSONObject()
            eventParams.put("activity_name", getActivityName(coinTaskType))
            val eventParamsStr = eventParams.toString()
            val eventType = "activity_click"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "活动任务点击——每个任务的按钮",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //活动任务二级弹窗曝光打点
    fun insertTaskNextWindowEvent(coinTaskType: CoinTaskType) {
        try {
            val eventParams = JSONObject()
            eventParams.put("activity_name", getActivityName(coinTaskType))
            val eventParamsStr = eventParams.toString()
            val eventType = "activity_next_window_view"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "活动任务二级弹窗曝光",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //领取金币打点
    fun insertGetCoinsEvent(coinTaskType: CoinTaskType, coinsCount: Int) {
        try {
            val eventParams = JSONObject()
            eventParams.put("activity_name", getActivityName(coinTaskType))
            // The amount is sent as a number, not as a string.
            eventParams.put("total_coins_claimed", coinsCount)
            val eventParamsStr = eventParams.toString()
            val eventType = "claim_coins_click"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "点击领取金币",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //激励视频开始展示打点
    internal fun insertAdShowEvent(coinTaskType: CoinTaskType, adId: String) {
        try {
            val eventParams = JSONObject()
            eventParams.put("ad_enter_page", getActivityName(coinTaskType))
            eventParams.put("adId", adId)
            val eventParamsStr = eventParams.toString()
            val eventType = "ad_show_view"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "广告拉起曝光",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //激励视频完整展示打点
    internal fun insertAdShowCompleteEvent(coinTaskType: CoinTaskType, adId: String) {
        try {
            val eventParams = JSONObject()
            eventParams.put("ad_enter_page", getActivityName(coinTaskType))
            eventParams.put("adId", adId)
            val eventParamsStr = eventParams.toString()
            val eventType = "ad_view_complete"
            insertCodeClickEvent(
                this,
                eventType,
                eventParamsStr,
                "广告观看完成",
                "",
                "",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Task types not listed here are reported as "其他".
     */
    private fun getActivityName(coinTaskType: CoinTaskType): String {
        return when (coinTaskType) {
            CoinTaskType.WatchTheAD -> {
                "看小视频领金币"
            }

            CoinTaskType.Share -> {
                "分享领金币"
            }

            CoinTaskType.Eat -> {
                "吃饭补贴"
            }

            CoinTaskType.AddWidget -> {
                "添加桌面组件"
            }

            CoinTaskType.FinishFiveDrama -> {
                "看5部短剧领金币"
            }

            CoinTaskType.CoinRain -> {
                "金币红包雨"
            }

            CoinTaskType.Booking -> {
                "预约领金币"
            }

            CoinTaskType.DailyFlop -> {
                "每日翻卡"
            }

            CoinTaskType.WatchDrama -> {
                "看剧领金币"
            }

            CoinTaskType.SignTask -> {
                "签到"
            }

            CoinTaskType.InviteUser -> {
                "邀请新用户"
            }
            CoinTaskType.OpenBox -> {
                "开宝箱"
            }
            else -> {
                "其他"
            }
        }
    }
}
