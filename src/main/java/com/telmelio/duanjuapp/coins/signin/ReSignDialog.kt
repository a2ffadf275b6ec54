/*
 * Lets the user make up a missed sign-in day either by paying coins or, when
 * Constant.adSwitchStatue is 1, by watching a rewarded video. The video path fetches the sign-in
 * incentive ad config, checks it against the task's adId, loads the ad and reports success once
 * the reward is granted. The coin path calls the taskSupplement API instead. Both paths end in
 * reSignSuccess, which reports through onReSignSuccess. The dialog never dismisses itself on
 * success, so whoever sets the callbacks handles closing and refreshing.
 */
package com.telmelio.duanjuapp.coins.signin

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.databinding.DialogSignResignBinding
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.launch

class ReSignDialog(
    private val activity: Activity,
    private val id: String,
    private val adId: String?,
    private val taskLog: CoinTaskDetail.TaskLogListBean,
    private val supplementCostCount: Int,
    private val dayNum: Int,
    private val lifecycleScope: LifecycleCoroutineScope
) : Dialog(activity) {

    val binding: DialogSignResignBinding =
        DialogSignResignBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window!!.attributes.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
            window!!.attributes = this
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.apply {
            closeIv.setOnClickListener {
                dismiss()
            }
            signDayTv.text = "补签第${dayNum}天"
            coinResignTv.text = "${supplementCostCount}金币补签"
            videoResignLayout.setOnClickListener {
                // A task with no configured ad id only gets a toast, and no request is made.
                if (adId != null) {
                    getAdDataById(adId)
                } else {
                    MyToast(activity, "暂未配置广告").show()
                }
            }
            coinResignTv.setOnClickListener {
                taskSupplement()
            }

            // The ad switch decides whether the video option and its explanatory text are shown at
            // all; otherwise only the coin button remains.
            if (Constant.adSwitchStatue == 1){
                videoResignLayout.visibility = View.VISIBLE
                titleTv.text = "看视频补签领金币"
                contentTv.text = "您可以使用100金币补签，也可以观看小视频进行免费补签，" +
                        "小视频的时常约为15-30秒。"
                text.visibility = View.VISIBLE
            }else{
                videoResignLayout.visibility = View.GONE
                titleTv.text = "使用金币补签"
                contentTv.text = "补签通道已开启！100金币即可补签，补签后得大额金币福利，" +
                        "助力你更快提现！"
                text.visibility = View.GONE
            }
        }
    }

    private fun getAdDataById(adId: String) {
        val helper = GetAdInfoHelper(lifecycleScope)
        helper.getAdInfo(
            context,
            AdTypeEnum.IncentiveVideoAD.value,
            AdPositionEnum.SignIn.value,
            object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) {
                    // The returned ad must be the one configured for this task. Its adId field is
                    // the code handed to the ad loader, while the dialog's own adId is kept for
                    // the callbacks and the reward extra.
                    if (adId == adBean.id) {
                        onAdShowEvent?.invoke(adId)
                        loadRewardVideoAd(adId, adBean.adId)
                    } else {
                        MyToast(activity, "任务配置的广告id有误").show()
                    }
                }
            }
        )
    }

    /**
     * 加载激励视频广告
     */
    private fun loadRewardVideoAd(adIdForAd: String, adCodeId: String) {
        val rewardConfig = RewardConfig(taskLog.taskRewardCount, 1, 1)
        // A null taskId is sent as an empty string, both here and in the coin request.
        val extra = WatchAdRewardExtra(adIdForAd, id, taskLog.taskId ?: "", 2, rewardConfig)
        val helper = RewardVideoAdLoadHelper(lifecycleScope)
        helper.loadRewardVideoAd(
            activity,
            adCodeId,
            0,
            extra,
            object : RewardVideoAdLoadHelper.AdListener {
                // The completion event fires before the success callback, so listeners receive
                // them in that order.
                override fun onRewardGetSuccess() {
                    onAdShowCompleteEvent?.invoke(adIdForAd)
                    reSignSuccess(1)
                }
            }
        )
    }

    private fun taskSupplement() {
        lifecycleScope.launch {
            try {
                val res = RetrofitClient.getInstance().apiService.taskSupplement(
                    ApiService.TaskSupplementBody(
                        Constant.uid,
                        id,
                        taskLog.taskId ?: "",
                        1,
                        1
                    )
                )
                // A failed response shows the server's message, while any thrown exception is only
                // printed and leaves the dialog open with no feedback.
                if (res.success) {
                    reSignSuccess(0)
                } else {
                    MyToast(context, res.message).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun reSignSuccess(isWatchAd: Int) {
        // Maps the path to the type reported upward: watching an ad gives 2, and paying coins
        // gives 3.
        val type = if (isWatchAd == 1) {
            2
        } else {
            3
        }
        // The constructor's adId is passed on the coin path too, so it can be non-null even when
        // no ad was watched.
        onReSignSuccess?.invoke(taskLog.taskRewardCount, adId, type)
    }

    /**
     * 补签成功回调
     */
    var onReSignSuccess: ((Int, String?, Int) -> Unit)? = null

    /**
     * 广告曝光回调
     */
    var onAdShowEvent: ((String) -> Unit)? = null
    /**
     * Receives the dialog's ad id once the reward for watching the video has been granted.
     */
    var onAdShowCompleteEvent: ((String) -> Unit)? = null

}
