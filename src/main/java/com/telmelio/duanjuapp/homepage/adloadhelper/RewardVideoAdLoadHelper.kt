/*
 * Loads a rewarded video ad through the bytedance open ad SDK, shows it once its video is cached,
 * and reports a valid reward to the app's server. loadRewardVideoAd stores the activity, listener
 * and reward extra in fields, shows a loading dialog, builds an AdSlot that carries the extra as
 * JSON, creates both listeners and starts the load. The cached callback stores the ad and calls
 * showRewardVideoAd, which attaches the interaction listener, shows the ad and dismisses the
 * dialog. When onRewardArrived reports a valid reward, the transId goes into the extra and
 * reportReward posts it; onAdClose then hands the resulting flag to the caller. All of this state
 * lives in instance fields, so each load replaces the previous one's activity, listener and extra.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.google.gson.Gson
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.widget.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * reportReward launches its server call in lifecycleScope, so the call is cancelled when the
 * owning lifecycle is destroyed.
 */
class RewardVideoAdLoadHelper(private val lifecycleScope: LifecycleCoroutineScope) {

    // 加载成功的激励视频广告对象
    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    /**
     * Both listeners are rebuilt by initListeners on every load and capture this instance, so
     * their callbacks read whatever the fields hold at the time they fire.
     */
    private var mRewardVideoListener: TTAdNative.RewardVideoAdListener? = null
    private var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null

    /**
     * Kept after the load returns, because the show call, the dialog and every toast in the
     * callbacks need the activity; the toasts use activity!!.
     */
    private var activity: Activity? = null
    private var adListener: AdListener? = null
    private var watchAdRewardExtra: WatchAdRewardExtra? = null

    /**
     * Becomes true only after the server accepts the reward report in reportReward. Each load sets
     * it back to false, so a second load on the same instance starts without the previous value.
     */
    private var isRewardSuccess = false

    // 加载对话框
    private var loadingDialog: LoadingDialog? = null

    /**
     * 加载视频广告
     * codeId: 广告位ID
     * activity: 上下文
     */
    fun loadRewardVideoAd(
        activity: Activity,
        codeId: String, rewardAmount: Int,
        watchAdRewardExtra: WatchAdRewardExtra?, adListener: AdListener) {
        // These fields are assigned before showLoadingDialog, because the dialog is built from
        // this.activity; with the old value still in place, the dialog would open on the previous
        // activity.
        this.activity = activity
        this.adListener = adListener
        this.watchAdRewardExtra = watchAdRewardExtra
        isRewardSuccess = false

        showLoadingDialog()

        val gson = Gson()
        // Gson writes a null extra as the text "null", and that text is what the slot then
        // carries.
        val extraJson = gson.toJson(watchAdRewardExtra).toString()
        L.e("TAG", "extraJson: $extraJson")
        // The name passed to the mediation slot depends on the config: rewardType 4 gives "解锁剧集",
        // while any other type or a missing config gives "金币".
        val rewardName: String =
            if (watchAdRewardExtra?.rewardConfig != null && watchAdRewardExtra.rewardConfig!!.rewardType == 4) {
                "解锁剧集"
            } else {
                "金币"
            }

        // The extra JSON goes in under the key "gromoreExtra", which onRewardArrived reads back
        // from its Bundle under the same key.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) // 广告位 ID
            .setOrientation(1) // 设置横竖屏
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setRewardName(rewardName)
                    .setRewardAmount(rewardAmount)
                    .setExtraObject("gromoreExtra", extraJson)
                    .build()
            )
            .build()

        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // initListeners must run before the load call, or a null listener would be passed to the
        // SDK.
        initListeners()
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener)
    }

    /**
     * 展示视频广告
     */
    private fun showRewardVideoAd() {
        // Only reached from the cached callback, which sets the ad first, so this guard matters
        // only if the method is called by some other route.
        if (mTTRewardVideoAd == null) {
            L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // The interaction listener is attached before showing, so the show, close and reward
        // callbacks reach this helper.
        mTTRewardVideoAd?.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        mTTRewardVideoAd?.showRewardVideoAd(activity)

        dismissLoadingDialog()
    }

    /**
     * 初始化广告监听器
     */
    private fun initListeners() {
        mRewardVideoListener = object : TTAdNative.RewardVideoAdListener {
            //广告加载错误
            override fun onError(errCode: Int, errMsg: String) {
                // A load error only closes the dialog and logs; adListener gets no callback, so
                // the caller learns nothing of the failure.
                dismissLoadingDialog()
                L.i("Const.TAG", "reward load fail: errCode: $errCode, errMsg: $errMsg")
            }

            //广告生命周期 ： ---------------- 广告数据加载成功 ---------------- 回调
            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                L.i("Const.TAG", "reward load success")
                // The ad is only stored here; showing waits for the cached callback so that
                // playback starts from a cached video.
                mTTRewardVideoAd = ttRewardVideoAd
            }

            //广告生命周期 ： -------------------- 广告视频缓存成功 -------------------- 回调
            override fun onRewardVideoCached() {
                L.i("Const.TAG", "reward cached success")
            }

            //广告生命周期 ： ----- 广告视频缓存成功 -----回调
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                L.i("Const.TAG", "reward cached success 2")
                mTTRewardVideoAd = ttRewardVideoAd
                // This is the only place that triggers showing, so the ad plays automatically as
                // soon as its video is cached.
                showRewardVideoAd()
            }
        }
        mRewardVideoAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {


            //广告生命周期 ：--------------------广告展示--------------------回调
            override fun onAdShow() {
                L.i("Const.TAG", "reward show")
            }

            //广告生命周期 ：-------------------- 广告视频播放中的任何时间，用户点击了视频--------------------回调
            override fun onAdVideoBarClick() {
                L.i("Const.TAG", "reward click")
            }

            //广告生命周期 ：-------------------- 广告被关闭--------------------回调
            override fun onAdClose() {
                L.i("Const.TAG", "reward close")
                // Passes the flag as it stands at close time; it is true only if the server report
                // has already come back successful.
                adListener?.onRewardClosed(isRewardSuccess)
                //在关闭时，调用">> mttRewardVideoAd.getMediationManager().destroy()" 这句话销毁对象
                mTTRewardVideoAd?.mediationManager?.destroy()
            }

            //视频广告播放完毕--------------------回调
            override fun onVideoComplete() {
                L.i("Const.TAG", "reward onVideoComplete")
            }

            //视频播放出错--------------------回调
            override fun onVideoError() {
                // Also closes the dialog here, in case a playback error happens while it is still
                // open.
                dismissLoadingDialog()
                L.i("Const.TAG", "reward onVideoError")
            }

            //发放激励是否成功--------------------回调
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {

                L.i("Const.TAG", "reward onRewardVerify-----" +
                            "rewardVerify:$rewardVerify" +
                            "rewardAmount:$rewardAmount" +
                            "rewardName:$rewardName" +
                            "errorCode:$errorCode" +
                            "errorMsg:$errorMsg"
                )
            }

            //激励发放触发该回调--------------------回调
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {

                L.i("Const.TAG", "reward onRewardArrived---------------isRewardValid:$isRewardValid----------rewardType:$rewardType----------bundle:$extraInfo")
                L.e("Const.TAG", "isGromoreServerSideVerify: " + extraInfo.getBoolean("isGroMoreServerSideVerify")
                )

                extraInfo.getInt("reason")
                L.d("Const.TAG", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空")
                // errorCode and errorMsg are optional Bundle entries, so the message is logged
                // only when errorCode is present.
                val errorCode = extraInfo["errorCode"]
                if (errorCode != null) {
                    val errorMsg = extraInfo["errorMsg"]
                    L.d("Const.TAG", "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:$errorCode, errMsg: $errorMsg")
                }
                val extra = extraInfo["gromoreExtra"]
                L.d("Const.TAG", "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:$extra")

                val transId = extraInfo["transId"]
                L.d("Const.TAG", "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: $transId")

                // A valid reward with a non-null extra triggers the server report; with a null
                // extra nothing is reported and no toast is shown.
                if (isRewardValid) {
                    if (watchAdRewardExtra != null) {
                        watchAdRewardExtra?.transId = transId.toString()
                        reportReward()
                    }
                } else {
                    MyToast(activity!!, "奖励领取失败").show()
                }

                val rewardBundleModel = RewardBundleModel(extraInfo)
                L.e("Const.TAG", """
                    Callback --> rewardVideoAd has onRewardArrived 
                    奖励是否有效：$isRewardValid
                    奖励类型：$rewardType
                    奖励名称：${rewardBundleModel.rewardName}
                    """.trimIndent() +
                            "\n奖励数量：${rewardBundleModel.rewardAmount}" +
                            "\n建议奖励百分比：${rewardBundleModel.rewardPropose}")

                // An invalid reward stops here after logging the server error fields; the failure
                // toast above has already been shown.
                if (!isRewardValid) {
                    L.d("Const.TAG", "发送奖励失败 code：${rewardBundleModel.serverErrorCode}" +
                                "\n msg：${rewardBundleModel.serverErrorMsg}"
                    )
                    return
                }
                // Type 0 is only logged; none of these logs changes state.
                if (rewardType == 0) {
                    L.d("Const.TAG", """
                            普通奖励发放，name:${rewardBundleModel.rewardName}
                            amount:${rewardBundleModel.rewardAmount}
                            """.trimIndent())
                }
            }

            //用户跳过视频-------------------------回调
            override fun onSkippedVideo() {
                L.i("Const.TAG", "reward onSkippedVideo")
            }
        }
    }

    /**
     * Runs the API call on Dispatchers.IO and resumes in lifecycleScope, so the toasts and the
     * adListener call run back on that scope's dispatcher.
     */
    private fun reportReward() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.reportAdReward(watchAdRewardExtra!!)
                }
                // Success needs a non-null result whose success and result fields are both true;
                // anything else shows result?.message, which reads "null" when the result or its
                // message is null.
                if (result != null && result.success && result.result) {
                    MyToast(activity!!, "奖励领取成功").show()
                    isRewardSuccess = true
                    adListener?.onRewardGetSuccess()
                } else {
                    MyToast(activity!!, result?.message.toString()).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                L.e("TAG", "奖励领取失败  reportReward error: " + e.message)
                MyToast(activity!!, "奖励领取失败").show()
            }
        }
    }

    private fun showLoadingDialog() {
        // With a null activity no dialog is created, and dismissLoadingDialog then does nothing.
        loadingDialog = activity?.let { LoadingDialog(it, "") }
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Callback to the caller; onRewardGetSuccess fires only after the server accepts the report.
     */
    interface AdListener {

        fun onRewardGetSuccess()

        /**
         * Has an empty default body, so implementers need to override only onRewardGetSuccess.
         */
        fun onRewardClosed(isRewardSuccess: Boolean) {

        }

    }
}
