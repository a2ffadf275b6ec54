/*
 * Refreshes a player item's membership card: user info is fetched off the main thread and cached,
 * then the card is hidden in teen mode or for members and shown otherwise.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.view.View
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playerPlayBlock(vh: NewEpisodePlayerItemAdapter.PlayerVH, adapter: NewEpisodePlayerItemAdapter) {
    vh.context.run {
        try {
            val result = withContext(Dispatchers.IO) { fetchUserInfo() }
            // An unsuccessful response returns before caching, so the card keeps its current
            // visibility.
            if (!result.success) return
            UserInfoCache.cache(this, result.result as UserInfo)
        } catch (e: Exception) {
            //请求或缓存失败时不再刷新会员卡
            return
        }

        try {
            // Teen mode is checked first, so it hides the card even for non-members.
            if (adapter.isTeenager) {
                //未成年，隐藏会员卡
                vh.binding.vipCardLayout.visibility = View.GONE
            } else {
                if (UserInfoCache.isVip(this)) {
                    //是会员，则隐藏推荐会员栏
                    vh.binding.vipCardLayout.visibility = View.GONE
                } else {
                    //恢复展示
                    vh.binding.vipCardLayout.visibility = View.VISIBLE
                }
            }

        } catch (e: Exception) {
        }

    }
}
