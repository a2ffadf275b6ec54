/*
 * Checks the ad pipeline against the in-process backend. GetAdInfoHelper fetches an ad config by
 * type and position, and RewardVideoAdLoadHelper plays the reward video for that config's adId and
 * reports the reward, which shows up as coins on the backend user. The second test scrolls the
 * home feed until it inserts a draw ad and reports showing it. Both tests need a visitor uid in
 * Constant; the first registers its own.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.widget.TextView
import androidx.activity.ComponentActivity
import com.telmelio.duanjuapp.R
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.TestApp
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.coins.bean.AdPositionEnum
import com.telmelio.duanjuapp.coins.bean.AdTypeEnum
import com.telmelio.duanjuapp.coins.bean.RewardConfig
import com.telmelio.duanjuapp.coins.bean.WatchAdRewardExtra
import com.telmelio.duanjuapp.mine.bean.AdBean
import com.telmelio.duanjuapp.playerShow.PlayerTest
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import java.util.UUID

/** The ad config comes from the backend, the reward video plays and its reward is reported there; the home feed's draw ad. */
@RunWith(RobolectricTestRunner::class)
class RewardVideoAdTest {
    @Test
    fun aWatchedRewardVideoCreditsItsCoinsAtTheBackend() {
        TestApp.backend()
        Constant.token = ""
        Constant.oaId = UUID.randomUUID().toString()
        // The visitor call returns the new uid in its message field, and that becomes
        // Constant.uid.
        Constant.uid = runBlocking { RetrofitClient.getInstance().apiService.userVisitor(ApiService.VisitorBody("1.0.0")) }.message
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var ad: AdBean? = null
        GetAdInfoHelper(activity.lifecycleScope).getAdInfo(activity, AdTypeEnum.IncentiveVideoAD.value,
            AdPositionEnum.WatchADGetCoin.value, object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) { ad = adBean }
            })
        TestApp.waitUntil("the ad config") { ad != null }
        var rewarded = false
        // The extra carries the backend id of the fetched ad. Its 300 matches the coin amount
        // passed to loadRewardVideoAd and later found on the user.
        val extra = WatchAdRewardExtra(ad!!.id, "", "", 1, RewardConfig(300, 1, 1))
        RewardVideoAdLoadHelper(activity.lifecycleScope).loadRewardVideoAd(activity, ad!!.adId, 300, extra,
            object : RewardVideoAdLoadHelper.AdListener {
                override fun onRewardGetSuccess() { rewarded = true }
            })
        TestApp.waitUntil("the reward report") { rewarded }
        assertEquals("奖励领取成功", ShadowToast.getLatestToast().view.findViewById<TextView>(R.id.tv_toast).text)
        val user = BackendServer.state.users[Constant.uid]!!
        assertEquals(300, user.coins)
        // Summing all entries of adRewards to 1 means this video recorded exactly one reward.
        assertEquals(1, user.adRewards.values.sum())
    }

    @Test
    fun theHomeFeedInsertsADrawAdAfterItsFifthPageAndReportsIt() {
        PlayerTest.visitor()
        Constant.adSwitchStatue = 1   // as the splash sets it from the backend's base config
        val feed = PlayerTest.feed().second
        TestApp.waitUntil("every recommendation") { feed.listRecommendDrama.size == BackendServer.data.dramas.size }
        // Page 0 is showing at the start, so scrolling to pages 1 to 4 makes five pages seen. The
        // ad is then expected at index 5, right after them.
        for (page in 1..4) {
            feed.binding.recyclerView.scrollToPosition(page)
            // scrolledPageList records the pages the feed has reached, so each page is waited for
            // before the next scroll.
            TestApp.waitUntil("page $page") { page in feed.scrolledPageList }
        }
        TestApp.waitUntil("the draw ad after page 5") { feed.listRecommendDrama.getOrNull(5)?.isAd == true }
        val ad = BackendServer.data.ads.single { it.adPosition == AdPositionEnum.VideoPlayDrawFeedAd.value }
        // Only the suffix of each adShows key, a bar followed by the ad id, is matched. The part
        // before the bar is not checked.
        TestApp.waitUntil("its report") { BackendServer.state.users[Constant.uid]!!.adShows.keys.any { it.endsWith("|${ad.id}") } }
    }
}
