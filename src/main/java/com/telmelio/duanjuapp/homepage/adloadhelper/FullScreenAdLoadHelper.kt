/*
 * Loads a full-screen video ad through TTAdSdk and hands it to the caller once the video is
 * cached. loadFullScreenAd stores the caller's activity and AdListener, builds the slot, creates
 * both SDK listeners and starts the load. The SDK then calls the load listener, whose
 * cached-with-ad callback stores the ad and goes through showFullScreenAd to
 * AdListener.onLoadSuccess. The interaction listener attached to that ad reports show and close
 * back through onShowListener. All listener fields are shared per instance, so a new load replaces
 * the listener that earlier callbacks will reach.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telmelio.duanjuapp.utils.L

/**
 * Csj 全面屏穿插加载帮助类
 * @property activity Activity?
 * @property mFullScreenAdListener Listener?
 * @property mFullScreenInteractionListener InteractionListener?
 * @property mFullScreenAd FullScreenVideoAd?
 * @property adListener AdListener?
 */
class FullScreenAdLoadHelper {
    private var activity: Activity? = null
    private var mFullScreenAdListener: TTAdNative.FullScreenVideoAdListener? = null
    private var mFullScreenInteractionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null
    private var mFullScreenAd: TTFullScreenVideoAd? = null
    private var adListener: AdListener? = null

    /**
     * Each call overwrites activity and adListener, so callbacks from a load still in flight go to
     * the most recent caller's listener.
     */
    fun loadFullScreenAd(codeId: String, activity: Activity, adListener: AdListener) {
        this.activity = activity
        this.adListener = adListener
        val adSlot = AdSlot.Builder().setCodeId(codeId)
            .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0.7F)
                    .setBidNotify(true)
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()
        // The result is treated as nullable; if it is null, no load starts and the caller never
        // gets any callback.
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        // Must run before the load call, otherwise a null load listener would be passed to the
        // SDK.
        initListeners()
        ttan?.loadFullScreenVideoAd(adSlot, mFullScreenAdListener)
    }

    /**
     * 加载广告成功的方法处理
     */
    private fun showFullScreenAd() {
        if (mFullScreenAd == null) {
            L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        //设置全屏视频广告交互回调
        mFullScreenAd?.setFullScreenVideoAdInteractionListener(mFullScreenInteractionListener)
        adListener?.onLoadSuccess(mFullScreenAd!!)
    }

    private fun initListeners() {
        mFullScreenAdListener =
            object : TTAdNative.FullScreenVideoAdListener {

                /**
                 * 加载失败的回调方法
                 * @param code Int
                 * @param message String?
                 */
                override fun onError(code: Int, message: String?) {
                    // Failures are only logged; AdListener has no error method, so the caller is
                    // not told the load failed.
                    L.i("Const.TAG", "onError code = $code msg = $message")
                }

                /**
                 * 视频加载成功，但未缓存到本地，一般不处理，在onFullScreenVideoCached(ad)中处理
                 */
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    // The ad is ignored here and taken only from the cached callback, which
                    // delivers it once its video is stored locally.
                    L.d("Const.TAG", "InterstitialFull onFullScreenVideoAdLoad")
                }

                /**
                 * 视频缓存成功的回调
                 */
                override fun onFullScreenVideoCached() {
                    L.d("Const.TAG", "InterstitialFull onFullScreenVideoCached")
                }

                /**
                 * 视频缓存成功
                 * @param ad TTFullScreenVideoAd?
                 */
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    //加载成功并且已经缓存成功后调用，展示广告
                    if (ad != null) {
                        L.d("Const.TAG", "InterstitialFull onFullScreenVideoCached==p0")
                        // The ad is kept in the field first because showFullScreenAd reads it from
                        // there, not from a parameter.
                        mFullScreenAd = ad
                        showFullScreenAd()
                    } else {
                        L.d("Const.TAG", "FullScreenVideo load success, but p0 is null")
                    }
                }
            }

        mFullScreenInteractionListener = object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                L.d("Const.TAG", "InterstitialFull onAdShow")
                // The caller receives 1 when the ad appears and 0 from onAdClose below.
                adListener?.onShowListener(1)
            }

            override fun onAdVideoBarClick() {
                L.d("Const.TAG", "InterstitialFull onAdVideoBarClick")
            }

            override fun onAdClose() {
                L.d("Const.TAG", "InterstitialFull onAdClose")
                adListener?.onShowListener(0)
            }

            override fun onVideoComplete() {
                L.d("Const.TAG", "InterstitialFull onVideoComplete")
            }

            override fun onSkippedVideo() {
                L.d("Const.TAG", "InterstitialFull onSkippedVideo")
            }
        }
    }

    /**
     * onLoadSuccess delivers the cached ad, and onShowListener receives 1 for shown and 0 for
     * closed.
     */
    interface AdListener {
        fun onLoadSuccess(mFullScreenAd: TTFullScreenVideoAd)
        fun onShowListener(showOrClose: Int)

    }
}
