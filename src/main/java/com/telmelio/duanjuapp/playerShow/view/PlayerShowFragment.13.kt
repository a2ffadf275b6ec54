package com.telmelio.duanjuapp.playerShow.view

import android.app.Activity
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.homepage.adloadhelper.FullScreenAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.playerShow.controller.ExoPlayerPlus
import com.telmelio.duanjuapp.playerShow.controller.safeRelease
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PlayerShowFragment(
    private var isHome: Boolean = false,
    private var isLoadMore: Boolean = false
) : BaseFragment() {
    /**
     * Must be initialised before handleAdLoad runs. onDestroy reaches it only through a non-null
     * adLoadRunnable, which exists only after handleAdLoad used the handler.
     */
    private lateinit var adLoadHandler: Handler
    private var adLoadRunnable: Runnable? = null

    val scrolledPageList: MutableList<Int> = mutableListOf()
    var lastFullAdShowPosition = 0
    var lastHalfAdShowPosition = 0
    var lastHomeFullAdShowPosition = 0
    var isLastAdShow = false

    private var mLastVisibleItemPosition: Int = 0 // 记录上次可见项位置

    /**
     * Debounce: each call cancels the pending task, so only a position that stays for 2 s without
     * another call loads an ad.
     */
    private fun handleAdLoad(lastVisibleItemPosition: Int) {
        // 清除之前的任务
        adLoadRunnable?.let { adLoadHandler.removeCallbacks(it) }

        // 延迟执行任务
        adLoadRunnable = Runnable {
            loadFullScreenAd(lastVisibleItemPosition)
        }
        adLoadHandler.postDelayed(adLoadRunnable!!, 2000) // 2000毫秒即2秒
    }

    private fun loadFullScreenAd(lastVisibleItemPosition: Int) {
        // Recorded even when the ad switch is off.
        mLastVisibleItemPosition = lastVisibleItemPosition // 更新上次可见项位置
        if (Constant.adSwitchStatue == 1) {
            L.d("TAG", "onScrolled: lastVisibleItemPosition=$lastVisibleItemPosition")
            L.d("TAG", "onScrolled: scrolledPageList.size=${scrolledPageList.size}")
            var isShowAd = false
            // Scrolling back to an item at or before the last ad position never triggers an ad.
            if (lastVisibleItemPosition > lastVisibleItemPositionAd) {
                L.d("TAG", "isShowAd: lastHomeFullAdShowPosition=$lastHomeFullAdShowPosition")
                var codeId = ""
                var adTypeCs = ""
                if (isHome) {
                    adShowType = 0
                    // 首页
                    val isShowHomeAd = shouldShowAd(scrolledPageList.size, lastHomeFullAdShowPosition, 5);
                    L.d("TAG", "isShowAd: isShowAd=$isShowHomeAd")
                    isShowAd = isShowHomeAd
                    if (isShowAd) {
                        GetAdInfoHelper(lifecycleScope).getAdInfo(
                            context = mContext,
                            adType = AdTypeEnum.DrawInformationFlowAD.value,
                            adPosition = AdPositionEnum.VideoPlayDrawFeedAd.value,
                            callback = object : GetAdInfoHelper.GetAdCallback {
                                override fun onSuccess(adBean: AdBean) {
                                    codeId = adBean.adId
                                }
                            }
                        )
                    }
                } else {
                    // Half-screen (every 3) is tested before full-screen (every 5). At sizes
                    // divisible by both, such as 15, the half-screen ad wins and no full-screen ad
                    // is chosen.
                    if (shouldShowAd(
                            scrolledPageList.size, lastHalfAdShowPosition, 3
                        )
                    ) {
                        adShowType = 1
                        adTypeCs = AdPositionEnum.VideoPlayHalfScreenAd.value
                        isShowAd = true
                        L.d("TAG", "isShowAd: 插半屏")
                    } else if (shouldShowAd(
                            scrolledPageList.size, lastFullAdShowPosition, 5
                        )
                    ) {
                        adShowType = 2
                        adTypeCs = AdPositionEnum.VideoPlayFullScreenAd.value
                        isShowAd = true
                        L.d("TAG", "isShowAd: 插全屏")
                    }
                    L.d("TAG", "isShowAd: isShowAd=$isShowAd")
                    if (isShowAd) {
                        // 上一次广告已展示则不再请求
                        if (isLastAdShow) return
                        GetAdInfoHelper(lifecycleScope).getAdInfo(
                            context = mContext,
                            adType = AdTypeEnum.FullScreenInsertionAD.value,
                            adPosition = adTypeCs,
                            callback = object : GetAdInfoHelper.GetAdCallback {
                                override fun onSuccess(adBean: AdBean) {
                                    // Set as soon as an ad id arrives, before the ad loads or
                                    // shows. While it stays true, the early return above blocks
                                    // every further interstitial request.
                                    isLastAdShow = true
                                    codeId = adBean.adId
                                    L.e("TAG", "getAdInfo onSuccess: codeId=${codeId}")
                                    // The cast needs the fragment still attached when the callback
                                    // arrives; a null activity makes it throw.
                                    FullScreenAdLoadHelper().loadFullScreenAd(
                                        codeId,
                                        activity as Activity
                                    ) { result ->
                                        when (result) {
                                            FullScreenAdLoadHelper.AdResult.AdShown -> {
                                                L.e("TAG", "loadFullScreenAd: 广告展示")
                                                // An empty page stack is reported as an empty page
                                                // name.
                                                insertAdShowEvent(
                                                    MyApplication.getPageStack().lastOrNull() ?: "",
                                                    adBean.adId
                                                )
                                            }

                                            FullScreenAdLoadHelper.AdResult.AdSkipped -> {
                                                L.e("TAG", "loadFullScreenAd: 广告跳过")
                                            }

                                            FullScreenAdLoadHelper.AdResult.AdClosed -> {
                                                L.e("TAG", "loadFullScreenAd: 广告关闭")
                                            }

                                            FullScreenAdLoadHelper.AdResult.AdShowFailed -> {
                                                L.e("TAG", "loadFullScreenAd: 广告展示失败")
                                            }

                                            FullScreenAdLoadHelper.AdResult.AdClicked -> {
                                                L.e("TAG", "loadFullScreenAd: 广告点击")
                                            }

                                            FullScreenAdLoadHelper.AdResult.AdVideoEnd -> {
                                                L.e("TAG", "loadFullScreenAd: 广告视频结束")
                                            }
                                        }
                                    }

                                    // Only a later item strictly past this position can trigger
                                    // the next ad. The home branch never updates it.
                                    lastVisibleItemPositionAd = lastVisibleItemPosition
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    private fun shouldShowAd(
        currentSize: Int,
        lastPosition: Int,
        interval: Int
    ): Boolean {
        L.e("TAG", "shouldShowAd: currentSize=$currentSize,lastPosition=$lastPosition,interval=$interval", )
        // Both branches reduce to currentSize % interval == 0, because subtracting a zero
        // lastPosition changes nothing. So the result depends only on currentSize: size 10 with
        // interval 5 gives true, size 7 gives false, and an empty list (size 0) gives true. An
        // interval of 0 throws ArithmeticException.
        return if (lastPosition == 0) (currentSize - lastPosition) % interval == 0 else currentSize % interval == 0
    }

    private var netWorkTimeStamp = 0L
    private var previewPlayer: ExoPlayer? = null
    private val playerList = ArrayList<ExoPlayerPlus>()

    /**
     * 0 is home draw feed, 1 is half-screen, 2 is full-screen.
     */
    private var adShowType = 0
    private var lastVisibleItemPositionAd = 0

    /**
     * 广告展示事件
     *
     * @param adEnterPage 广告进入页面
     * @param adId        广告id
     */
    fun insertAdShowEvent(adEnterPage: String, adId: String) {
        // A JSON failure is only printed, so that show event is not reported.
        try {
            val eventCsJobj = JSONObject()
            eventCsJobj.put("ad_enter_page", adEnterPage)
            eventCsJobj.put("adId", adId)
            val eventJsonStr = eventCsJobj.toString()
            insertCodeClickEvent(
                this@PlayerShowFragment,
                "ad_show_view",
                eventJsonStr,
                "广告拉起曝光",
                "",
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除未执行的广告加载任务
        adLoadRunnable?.let { adLoadHandler.removeCallbacks(it) }
        playerList.forEach {
            it.exoPlayer?.safeRelease()
        }
        // The surface is detached before the player is released.
        previewPlayer?.clearVideoSurface()
        previewPlayer?.safeRelease()
        binding.monetaryGiftView.cacheSweepValue()
        binding.monetaryGiftView.saveCurrentCoinCount(netWorkTimeStamp)
        // Unregistering here stops events from reaching the destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
