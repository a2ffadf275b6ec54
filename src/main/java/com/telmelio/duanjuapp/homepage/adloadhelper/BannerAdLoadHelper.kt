/*
 * Requests one banner express ad from the ad SDK and hands it to a caller-supplied AdListener once
 * it has loaded. loadBannerAd stores the activity and listener, builds a one-ad slot, creates the
 * listener objects through initListeners and starts the asynchronous load. The SDK's load callback
 * keeps the first ad in mBannerAd and calls showFeedAd, which attaches the interaction listener
 * and dislike callback and then calls onLoadSuccess. The listeners read the activity and
 * adListener fields, so loadBannerAd sets those before anything else; load errors and render
 * events are only logged.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telmelio.duanjuapp.utils.L

class BannerAdLoadHelper {

    /**
     * Created in initListeners, so it is null until the first loadBannerAd call.
     */
    private var mBannerListener: TTAdNative.NativeExpressAdListener? = null
    private var mBannerInteractionListener: TTNativeExpressAd.ExpressAdInteractionListener? = null
    /**
     * Holds the first ad of the latest successful load; each new load replaces it.
     */
    private var mBannerAd: TTNativeExpressAd? = null
    private var mDislikeCallback: TTAdDislike.DislikeInteractionCallback? = null
    private var adListener: AdListener? = null

    /**
     * Used by showFeedAd as the host for the dislike dialog.
     */
    private var activity: Activity? = null

    /**
     * Width and height go to setImageAcceptedSize as the accepted ad size; the result arrives
     * later through adListener, never as a return value.
     */
    fun loadBannerAd(codeId: String, width: Int, height: Int, activity: Activity, adListener: AdListener) {
        this.activity = activity
        this.adListener = adListener
        // setAdCount(1) asks for a single ad, and the extra object flag asks the mediation layer
        // to report ad network load error details.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(width, height)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject(
                        "show_adn_load_error_detail", true
                    )
                    .build()
            )
            .setAdCount(1).build()
        //请求广告
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Must run before mBannerListener is passed on, otherwise the first call would hand the
        // SDK a null listener.
        initListeners()
        mTTAdNative?.loadBannerExpressAd(adSlot, mBannerListener)
    }

    //展示banner广告
    private fun showFeedAd() {
        // Guard for a call before any ad has arrived; in this class showFeedAd is only called
        // right after mBannerAd is assigned.
        if (mBannerAd == null) {
            L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        //设置广告互动监听回调
        mBannerAd?.setExpressInteractionListener(mBannerInteractionListener)

        //设置dislike弹窗
        mBannerAd?.setDislikeCallback(activity, mDislikeCallback)

        // The caller is notified here, before any render or show callback, so it receives the ad
        // before it is displayed.
        mBannerAd?.let { this.adListener?.onLoadSuccess(it) }
    }

    private fun initListeners() {
        mBannerListener = object : TTAdNative.NativeExpressAdListener {
            // Failures are only logged; adListener gets no callback, so the caller hears nothing
            // on error.
            override fun onError(errCode: Int, errMsg: String?) {
                L.i("Const.TAG", "onError code = $errCode msg = $errMsg")
            }

            // Only the first ad is used; a null or empty list is logged and the caller is not
            // notified.
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                if (ads != null && ads.size > 0) {
                    L.d("Const.TAG", "banner load success")
                    mBannerAd = ads[0]
                    showFeedAd()
                } else {
                    L.d("Const.TAG", "banner load success, but list is null")
                }
            }

        }
        mBannerInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                L.d("Const.TAG", "banner clicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                L.d("Const.TAG", "banner showed")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                L.d("Const.TAG", "banner renderFail, errCode" + code + ", errMsg: " + msg)
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                L.d("Const.TAG", "banner render success")
            }

        }
        mDislikeCallback = object :TTAdDislike.DislikeInteractionCallback {

            // Whatever option is chosen, the caller gets onDislikeClick; position, value and
            // enforce are only logged.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                L.i("Const.TAG",
                    "onSelected:" + position + "---------" + value + "---------" + enforce
                )
                adListener?.onDislikeClick()
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }

        }
    }

    /**
     * Callbacks for callers: onLoadSuccess delivers the loaded ad, onDislikeClick reports that the
     * user picked a dislike option.
     */
    interface AdListener {
        fun onLoadSuccess(mBannerAd: TTNativeExpressAd?)

        fun onDislikeClick()
    }
}
