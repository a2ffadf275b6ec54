/*
 * Turns a fetched ad config into a draw feed ad placed in the fragment's episode list. onSuccess
 * writes adId into the shared codeId ref, so the caller can read it afterwards, and then loads the
 * draw ad. Once the ad loads, a RecommendDrama entry carrying the TTFeedAd is inserted right after
 * the last scrolled page. The adapter is then notified, and the fragment's positions and ad time
 * are updated.
 */
package com.telmelio.duanjuapp.playerShow.view

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.telmelio.duanjuapp.homepage.adloadhelper.DrawFeedAdLoadHelper
import com.telmelio.duanjuapp.homepage.adloadhelper.GetAdInfoHelper
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.L
import kotlin.jvm.internal.Ref

/**
 * 公共 getAdInfo 回调：在 onSuccess 中提取 codeId 并加载draw信息流广告，
 * 加载成功后把广告条目插入到最后滑过的页面之后
 */
class LoadFullScreenAdCallback(
    private val codeId: Ref.ObjectRef<String?>,
    private val playerFragment: PlayerShowFragment
) : GetAdInfoHelper.GetAdCallback {
    override fun onSuccess(adBean: AdBean) {

        codeId.element = adBean.adId
        L.e(
            "TAG",
            "getAdInfo onSuccess: codeId=" + codeId.element
        )
        val mFullScreenAdLoadHelper = DrawFeedAdLoadHelper()

        mFullScreenAdLoadHelper.loadAd(playerFragment.activity as Activity,
            codeId.element ?: "",
            object : DrawFeedAdLoadHelper.AdListener {
                override fun onLoadSuccess(mTTFeedAd: TTFeedAd?) {
                    playerFragment.insertAdShowEvent("draw信息流广告", adBean.adId)
                    // scrolledPageList must be non-empty here. If the last scrolled page is 5, the
                    // entry goes in at index 6 and the old item 6 moves to 7.
                    val size = playerFragment.scrolledPageList[playerFragment.scrolledPageList.size - 1] + 1

                    playerFragment.listRecommendDrama.add(size, RecommendDrama(false, "", null, "", null,
                        false, 0, 0L, true, mTTFeedAd))
                    L.e("TAG", "4===" + playerFragment.listRecommendDrama.size)
                    playerFragment.episodePlayerItemAdapter?.notifyItemInserted(size)
                    L.e(
                        "TAG",
                        "isShowAd: nextItemPosition=$size"
                    )
                    // This stores the count of scrolled pages, not an index. With pages [0,3,5] it
                    // becomes 3, while lastVisibleItemPositionAd becomes 6.
                    playerFragment.lastHomeFullAdShowPosition = playerFragment.scrolledPageList.size
                    playerFragment.lastVisibleItemPositionAd = size

                    GetAdInfoHelper(playerFragment.lifecycleScope).reportAdTime(adBean.id)
                }

                override fun onDislikeClick() {
                }
            })

    }

}
