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

/** Job 20: the ad config comes from the backend, the reward video plays and its reward is reported there. */
@RunWith(RobolectricTestRunner::class)
class RewardVideoAdTest {
    @Test
    fun aWatchedRewardVideoCreditsItsCoinsAtTheBackend() {
        TestApp.backend()
        Constant.token = ""
        Constant.oaId = UUID.randomUUID().toString()
        Constant.uid = runBlocking { RetrofitClient.getInstance().apiService.userVisitor(ApiService.VisitorBody("1.0.0")) }.message
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var ad: AdBean? = null
        GetAdInfoHelper(activity.lifecycleScope).getAdInfo(activity, AdTypeEnum.IncentiveVideoAD.value,
            AdPositionEnum.WatchADGetCoin.value, object : GetAdInfoHelper.GetAdCallback {
                override fun onSuccess(adBean: AdBean) { ad = adBean }
            })
        TestApp.waitUntil("the ad config") { ad != null }
        var rewarded = false
        val extra = WatchAdRewardExtra(ad!!.id, "", "", 1, RewardConfig(300, 1, 1))
        RewardVideoAdLoadHelper(activity.lifecycleScope).loadRewardVideoAd(activity, ad!!.adId, 300, extra,
            object : RewardVideoAdLoadHelper.AdListener {
                override fun onRewardGetSuccess() { rewarded = true }
            })
        TestApp.waitUntil("the reward report") { rewarded }
        assertEquals("奖励领取成功", ShadowToast.getLatestToast().view.findViewById<TextView>(R.id.tv_toast).text)
        val user = BackendServer.state.users[Constant.uid]!!
        assertEquals(300, user.coins)
        assertEquals(1, user.adRewards.values.sum())
    }
}
