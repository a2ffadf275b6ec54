/*
 * Handles a loaded interstitial ad for PlayerShowFragment. It logs a show event labelled by
 * adShowType, then holds the ad back while the VIP dialog is on screen, or shows it. When shown,
 * it stores the triggering list position in the field for that ad kind and reports ad time.
 * onShowListener keeps isLastAdShow in step with the ad's show and close callbacks.
 */
package com.telmelio.duanjuapp.playerShow.view

import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.telmelio.duanjuapp.homepage.adloadhelper.FullScreenAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.utils.L

/**
 * 插屏广告监听器
 * 用于处理插屏广告加载成功后的回调
 */
class InsertAdListener(
    private val playerFragment: PlayerShowFragment,
    private val adBean: AdBean,
    private val lastVisibleItemPosition: Int
) : FullScreenAdLoadHelper.AdListener {
    
    override fun onLoadSuccess(mFullScreenAd: TTFullScreenVideoAd) {
        // The show event is logged before the VIP dialog check, so it is recorded even when the ad
        // is then held back.
        if (playerFragment.adShowType==1){
            playerFragment.insertAdShowEvent("插半屏广告", adBean.id)
        }else{
            playerFragment.insertAdShowEvent("插全屏广告", adBean.id)
        }

        // 检查vip弹窗是否在显示中
        if (playerFragment.openVipDialog != null &&
            playerFragment.openVipDialog!!.isAdded &&
            playerFragment.openVipDialog!!.dialog != null &&
            playerFragment.openVipDialog!!.dialog!!.isShowing) {
            // When the ad is held back, no position is stored and no ad time is reported.
            playerFragment.isLastAdShow = false
        } else {
            L.e("TAG", "onLoadSuccess: 插屏广告显示")
            mFullScreenAd?.showFullScreenVideoAd(playerFragment.activity)
            // 根据 adShowType 更新对应的广告显示位置
            when (playerFragment.adShowType) {
                // An adShowType outside 0 to 2 still shows the ad but stores no position.
                0 -> {
                    // 首页插全屏
                    playerFragment.lastHomeFullAdShowPosition = lastVisibleItemPosition
                }
                1 -> {
                    // 插半屏
                    playerFragment.lastHalfAdShowPosition = lastVisibleItemPosition
                }
                2 -> {
                    // 插全屏
                    playerFragment.lastFullAdShowPosition = lastVisibleItemPosition
                }

            }
            // 上报广告展示事件
            val getReportEventHelper = GetAdInfoHelper(playerFragment.lifecycleScope)
            getReportEventHelper.reportAdTime(adBean.id)
        }
    }
    
    override fun onShowListener(showOrClose: Int) {
        // Only 1 counts as shown; any other value sets the flag false.
        playerFragment.isLastAdShow = showOrClose == 1
    }
}
