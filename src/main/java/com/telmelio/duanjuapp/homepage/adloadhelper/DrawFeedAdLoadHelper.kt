/*
 * Loads one full-screen draw feed ad and reports it to the caller only after it has rendered.
 * loadAd sizes the slot to the screen width and the screen height minus 62 dp, builds fresh
 * listeners in initListeners and starts the asynchronous load. onDrawFeedAdLoad stores the first
 * ad and calls showFeedAd, which attaches the dislike callback and, when the mediation manager
 * reports an express ad, sets the render listener and calls render. onRenderSuccess then passes
 * the ad to onLoadSuccess. The listeners read the activity and adListener fields, so loadAd sets
 * them first.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.UIUtils

class DrawFeedAdLoadHelper {

    //穿山甲广告原始数据
    private var mTTFeedAd: TTFeedAd? = null
    private var mDrawFeedAdListener: TTAdNative.DrawFeedAdListener? = null
    private var mExpressAdInteractionListener: MediationExpressRenderListener? = null
    private var adInteractionListener: TTNativeAd.AdInteractionListener? = null
    private var dislikeInteractionCallback: TTAdDislike.DislikeInteractionCallback? = null
    private var activity: Activity? = null
    private var adListener: AdListener? = null

    fun loadAd(activity: Activity, codeId: String, adListener: AdListener) {
        this.activity = activity
        this.adListener = adListener
        //请求广告
        val width = UIUtils.getScreenWidthInPx(activity)
        // Height is the screen height minus 62 dp converted to px; for example, if dp2px returns
        // 186 on a 2340 px tall screen, the slot asks for 2154 px.
        val height = (UIUtils.getScreenHeightInPx(activity) - AbScreenUtils.dp2px(activity, 62F))
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setImageAcceptedSize(width, height)
            .setAdCount(1) //请求广告数量为1
            .build()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // The listeners must exist before loadDrawFeedAd receives mDrawFeedAdListener; they are
        // recreated on every call.
        initListeners()
        mTTAdNative.loadDrawFeedAd(adSlot, mDrawFeedAdListener)
    }

    //展示feed广告
    private fun showFeedAd() {
        if (mTTFeedAd == null) {
            L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        //设置dislike弹窗
        mTTFeedAd?.setDislikeCallback(activity, dislikeInteractionCallback)
        val mediationManager = mTTFeedAd?.mediationManager
        // A null mediation manager or a non-express ad is never rendered here, so onLoadSuccess is
        // never called for it.
        if (mediationManager != null && mediationManager.isExpress) {
            //渲染广告，渲染成功后回调onLoadSuccess
            mTTFeedAd?.setExpressRenderListener(mExpressAdInteractionListener)
            mTTFeedAd?.render()
        }
    }

    private fun initListeners() {
        mDrawFeedAdListener = object : TTAdNative.DrawFeedAdListener {
            // Load failures are only logged; the caller receives no callback.
            override fun onError(code: Int, message: String) {
                L.d("Const.TAG", "draw load fail, errCode: $code, errMsg: $message")
            }

            // Only the first ad is kept; a null or empty list is logged by size and otherwise
            // ignored.
            override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                L.i("Const.TAG", "onFeedAdLoad list.size = ${ads?.size}")
                if (ads != null && ads.size > 0) {
                    mTTFeedAd = ads[0]
                    showFeedAd()
                }
            }

        }
        mExpressAdInteractionListener = object : MediationExpressRenderListener {
            override fun onRenderFail(v: View, msg: String, code: Int) {
                L.d("Const.TAG", "draw express render fail, errCode: $code, errMsg: $msg")
            }

            override fun onAdClick() {
                L.d("Const.TAG", "draw express click")
            }

            override fun onAdShow() {
                L.d("Const.TAG", "draw express show")
            }

            // The only path to onLoadSuccess in this class; a render failure ends the flow in
            // onRenderFail with just a log line.
            override fun onRenderSuccess(p0: View?, p1: Float, p2: Float, v: Boolean) {
                L.d("Const.TAG", "draw express render success")
                adListener?.onLoadSuccess(mTTFeedAd)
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
        dislikeInteractionCallback = object : TTAdDislike.DislikeInteractionCallback{

            // Every dislike selection triggers onDislikeClick regardless of the chosen option; the
            // three values are only logged.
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
     * onLoadSuccess receives the rendered draw ad, typed as its TTFeedAd supertype; onDislikeClick
     * reports a dislike choice.
     */
    interface AdListener {
        fun onLoadSuccess(mTTFeedAd: TTFeedAd?)

        fun onDislikeClick()
    }
}
