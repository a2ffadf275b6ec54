/*
 * Loads one feed ad at a caller-given size and reports it to the caller once the ad has rendered.
 * loadAd records the activity and listener, builds a one-ad slot that asks the mediation layer for
 * ad network load error details, creates the listeners through initListeners and starts the
 * asynchronous load. onFeedAdLoad keeps the first ad and calls showFeedAd, which attaches the
 * dislike callback and, for express ads, sets the render listener and calls render;
 * onRenderSuccess then calls onLoadSuccess. Dislike selections go to onDislikeClick, while load
 * and render failures are only logged.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.telmelio.duanjuapp.utils.L

class FeedAdLoadHelper {

    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var adInteractionListener: TTNativeAd.AdInteractionListener? = null
    private var mediationExpressRenderListener: MediationExpressRenderListener? = null
    private var dislikeInteractionCallback: TTAdDislike.DislikeInteractionCallback? = null
    /**
     * Set by onFeedAdLoad; read by showFeedAd and by onRenderSuccess, which passes it to the
     * caller.
     */
    private var feedAd: TTFeedAd? = null
    private var adListener: AdListener? = null

    private var activity: Activity? = null

    /**
     * Returns at once; width and height are the accepted image size, and results arrive only
     * through adListener.
     */
    fun loadAd(codeId: String, width: Int, height: Int, activity: Activity, adListener: AdListener) {
        this.activity = activity
        this.adListener = adListener
        //请求广告，调用feed广告异步请求接口
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(width, height)
            .setAdCount(1) //请求广告数量为1
            .setMediationAdSlot(MediationAdSlot.Builder().setExtraObject(
                    "show_adn_load_error_detail", true).build()
            )
            .build()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Creates the listeners before loadFeedAd reads feedAdListener; each call replaces the
        // previous set.
        initListeners()
        mTTAdNative?.loadFeedAd(adSlot, feedAdListener)
    }

    //展示feed广告
    private fun showFeedAd() {
        // Guard for an early call; in the load flow showFeedAd runs only right after feedAd is
        // set.
        if (feedAd == null) {
            L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        //设置dislike弹窗
        feedAd?.setDislikeCallback(activity, dislikeInteractionCallback)
        // Only express ads are rendered; for any other kind onLoadSuccess is never called, since
        // only onRenderSuccess reports success.
        if (feedAd!!.mediationManager.isExpress) {
            //渲染广告，渲染成功后回调onLoadSuccess
            feedAd?.setExpressRenderListener(mediationExpressRenderListener)
            feedAd!!.render()
        }
    }

    private fun initListeners() {
        feedAdListener = object : TTAdNative.FeedAdListener {
            // Failures are only logged; the caller gets no callback.
            override fun onError(code: Int, message: String?) {
                L.i("Const.TAG", "onError code = $code msg = $message")
            }

            // Uses the first ad only; a null or empty list is ignored after its size is logged.
            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                L.i("Const.TAG", "onFeedAdLoad list.size = ${ads?.size}")
                if (ads != null && ads.size > 0) {
                    feedAd = ads[0]
                    showFeedAd()
                }
            }

        }
        mediationExpressRenderListener = object : MediationExpressRenderListener {
            // Success is reported only after rendering, so the caller receives an already rendered
            // ad.
            override fun onRenderSuccess(p0: View?, p1: Float, p2: Float, p3: Boolean) {
                L.i("Const.TAG", "onRenderSuccess")
                adListener?.onLoadSuccess(feedAd)
            }

            override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                L.i("Const.TAG", "onRenderFail")
            }

            override fun onAdClick() {
                L.i("Const.TAG", "onAdClick")
            }

            override fun onAdShow() {
                L.i("Const.TAG", "onAdShow")
            }

        }
        adInteractionListener = object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                L.i("Const.TAG", "onAdClicked")
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                L.i("Const.TAG", "onAdCreativeClick")
            }

            override fun onAdShow(ad: TTNativeAd?) {
                L.i("Const.TAG", "onAdShow")
            }

        }
        dislikeInteractionCallback = object :TTAdDislike.DislikeInteractionCallback {

            // Any selected option leads to onDislikeClick; the position, text and flag are only
            // logged.
            override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                L.i("Const.TAG",
                    "onSelected:" + p0 + "---------" + p1 + "---------" + p2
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
     * Callbacks for callers: onLoadSuccess with the rendered ad and onDislikeClick for a dislike
     * choice.
     */
    interface AdListener {
        fun onLoadSuccess(mTTFeedAd: TTFeedAd?)

        fun onDislikeClick()
    }
}
