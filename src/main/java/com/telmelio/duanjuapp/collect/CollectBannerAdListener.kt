/*
 * Shows a loaded banner ad in CollectFragment's collect area or history area, and hides that area
 * when the user dismisses the ad. The type given at construction picks the area for both
 * callbacks. A successful load also stores the ad and sets the matching load flag on the fragment,
 * then reports the ad time under id.
 */
package com.telmelio.duanjuapp.collect

import android.view.View

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.telmelio.duanjuapp.homepage.adloadhelper.BannerAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.utils.AnimUtil
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.UIUtils

import androidx.lifecycle.lifecycleScope

class CollectBannerAdListener(private val type: Int, private val fragment: CollectFragment, val id: String) : BannerAdLoadHelper.AdListener {
    override fun onLoadSuccess(mBannerAd: TTNativeExpressAd?) {
        // A null ad returns early, so no view is added and no time is reported.
        if (mBannerAd == null) {
            L.i("Const.TAG", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        when (type) {
            0 -> {
                fragment.mCollectBannerAd = mBannerAd
                val adView: View? = mBannerAd.expressAdView
                if (adView != null) {
                    fragment.binding.collectAdContainer.visibility = View.VISIBLE
                    // The view is detached from any old parent first, because adding a view that
                    // still has a parent throws.
                    UIUtils.removeFromParent(adView)
                    fragment.binding.collectAdContainer.removeAllViews()
                    fragment.binding.collectAdContainer.addView(adView)
                    fragment.isCollectAdLoad = true
                }
            }

            1 -> {
                fragment.mHistoryBannerAd = mBannerAd
                val adView: View? = mBannerAd.expressAdView
                if (adView != null) {
                    // For history, the outer layout is made visible but the ad view goes into the
                    // inner container.
                    fragment.binding.historyAdContainerLayout.visibility = View.VISIBLE
                    UIUtils.removeFromParent(adView)
                    fragment.binding.historyAdContainer.removeAllViews()
                    fragment.binding.historyAdContainer.addView(adView)
                    fragment.isHistoryAdLoad = true
                }
            }
        }

        //记录广告账时时间
        GetAdInfoHelper(fragment.lifecycleScope).reportAdTime(id)
    }

    override fun onDislikeClick() {
        when (type) {
            0 -> {
                AnimUtil.hideWithAnim(fragment.binding.collectAdContainer)
            }

            1 -> {
                AnimUtil.hideWithAnim(fragment.binding.historyAdContainerLayout)
            }
        }
    }

}
