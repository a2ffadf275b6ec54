package com.telmelio.duanjuapp.playerShow.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.login.bean.UserInfo
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.mine.OpenVipTypeHelper
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.AbScreenUtils
import com.telmelio.duanjuapp.utils.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerShowFragment : BaseFragment() {
    lateinit var binding: FragmentPlayerShowBinding

    var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null

    /**
     * 记录当前刷新的VH
     */
    var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    var currentRecommendDrama: RecommendDrama? = null
    private var isHome: Boolean = false
    private var isTeenager: Boolean = false


    override fun onResume() {
        super.onResume()
        this.getUserInfo()
        if (this.isHome) {
            this.lifecycleScope.launch {
                val dramaId = StringBuffer()
                // Joins all recommended drama IDs with commas and no trailing comma, e.g. IDs 12
                // and 34 give "12,34".
                for (i in 0..<this@PlayerShowFragment.listRecommendDrama.size) {
                    dramaId.append(this@PlayerShowFragment.listRecommendDrama.get(i).dramaId)
                    if (i != this@PlayerShowFragment.listRecommendDrama.size - 1) {
                        dramaId.append(",")
                    }
                }

                // An empty list gives an empty string, so the history request is skipped when
                // nothing is recommended.
                if (dramaId.toString().length <= 0) {
                    return@launch
                }

                try {
                    // The request runs on the IO dispatcher and returns to the main thread before
                    // the list and adapter are touched.
                    val result03 = withContext(Dispatchers.IO) { result03(dramaId) }
                    if (!result03.success) {
                        return@launch
                    }
                    val historyBeans = result03.result as List<LastedHistory>
                    for (historyBean in historyBeans) {
                        var i = 0
                        // The size is read once before scanning, so each history entry is compared
                        // against the list as it was at that point.
                        val listRecommendDramaSize = this@PlayerShowFragment.listRecommendDrama.size
                        while (i < listRecommendDramaSize) {
                            val recommendDrama =
                                this@PlayerShowFragment.listRecommendDrama.get(i)
                            // Only rows for the same drama are updated, and only when the history
                            // episode number differs from the one shown. The row whose episodeId
                            // matches currentRecommendDrama is left untouched.
                            if (historyBean.dramaId == recommendDrama.dramaId &&
                                !((recommendDrama.episodeInfo != null) && (historyBean.currentEpisode == recommendDrama.episodeInfo!!.episodeNum)) &&
                                !(currentRecommendDrama?.episodeId == recommendDrama.episodeId)
                            ) {
                                val episodeInfo =
                                    ApiService.EpisodeInfo(historyBean.dramaId, Constant.uid, arrayListOf(historyBean.episodeId))
                                val result02 = withContext(Dispatchers.IO) {
                                    result02(
                                        episodeInfo
                                    )
                                }
                                // An empty resource list leaves the row unchanged; otherwise only
                                // the first resource's play URL is used.
                                if (result02.success && ((result02.result) as ArrayList<EpisodeResource>).size > 0) {
                                    val episodeResources =
                                        (result02.result) as ArrayList<EpisodeResource>
                                    recommendDrama.episodeId = historyBean.episodeId
                                    if (recommendDrama.episodeInfo != null) {
                                        recommendDrama.episodeInfo!!.m3u8PlayUrl =
                                            episodeResources.get(0).m3u8PlayUrl
                                    }
                                    if (recommendDrama.episodeInfo != null) {
                                        recommendDrama.episodeInfo!!.episodeNum = historyBean.currentEpisode
                                    }
                                    // The title follows the history episode, e.g. currentEpisode 5
                                    // gives "第5集". This does nothing when episodeInfo is null.
                                    recommendDrama.episodeInfo?.name = ("第" + historyBean.currentEpisode.toString() + "集")
                                    // Only the changed row at index i is redrawn.
                                    this@PlayerShowFragment.episodePlayerItemAdapter?.notifyItemChanged(
                                        i
                                    )
                                }
                            }
                            i++
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // 更新获得次数
        binding.monetaryGiftView.updateSweepValue()
        // 加载看剧领金币数据
        loadWatchDramaGetCoinsDetail()
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        this.lifecycleScope.launch {
            try {
                val postData = withContext(Dispatchers.IO) { result() }
                if (!postData.success) {
                    return@launch
                }
                // The user is cached before the floating entry is set up and before the membership
                // check below.
                UserInfoCache.cache(this@PlayerShowFragment.requireContext(), postData.result as UserInfo)
                this@PlayerShowFragment.initVipFloat()
                // The flag is only re-checked while it is still true, and the server's answer
                // replaces it.
                if (Constant.isNewUser) {
                    val distributeResult = RetrofitClient.getInstance().getApiService()
                        .judgeNewRegisterStatus(
                            (postData.result as UserInfo).id
                        )
                    if (distributeResult.success) {
                        Constant.isNewUser = distributeResult.result as Boolean
                    }
                }
                val playerVh: NewEpisodePlayerItemAdapter.PlayerVH? = this@PlayerShowFragment.currentPlayerVH
                // This runs on every resume. If the current item still shows the VIP layer but the
                // refreshed user has membershipStatus 1, playShowForDetail is run again.
                if (playerVh?.binding?.layoutVip?.visibility == View.VISIBLE && (postData.result as UserInfo).membershipStatus == 1) {
                    this@PlayerShowFragment.playShowForDetail()
                }
            } catch (e: Exception) {
            }
        }
    }

    // ============ 初始化 悬浮入口 ============

    private fun initVipFloat() {
        // In teenager mode the gift entry is hidden and drag setup is skipped entirely.
        if (this.isTeenager) {
            binding.monetaryGiftView.visibility = View.GONE
        } else {
            binding.monetaryGiftView.visibility = View.VISIBLE
            // Outside the home tab the entry is lifted 80dp from the bottom.
            if (!this.isHome) {
                val layoutParams =
                    binding.monetaryGiftView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin =
                    AbScreenUtils.dp2px(this.getMContext(), 80f)
                binding.monetaryGiftView.layoutParams = layoutParams
            }
            // 初始化拖动和吸附功能
            this.setupDragAndAttach()
        }
    }

    // ============ 点击处理 ============

    private fun handleOpenVip(fromPage: Int, dramaId: String, episodeId: String) {
        // 根据点击来源确定页面标识
        val fromPageLabel = if (fromPage == 0) "卡点剧集" else  "剧名上方（会员低至0.01/天，速抢）"

        // 检查是否已登录
        if (UserInfoCache.getCache(this.getMContext()) == null) {
            showOpenVipDialog(fromPageLabel, fromPage, dramaId, episodeId)
        } else {
            // 已登录：检查VIP状态并执行开通逻辑
            OpenVipTypeHelper(this.lifecycleScope).toOpenVip(
                this.getMContext(),
                this.getTAG(),
                fromPageLabel,
                false,
                true,
                object : OpenVipTypeHelper.OnOpenVipCallBack {
                    override fun onShowOpenVipDialog() {
                        // 显示开通VIP弹窗
                        showOpenVipDialog(fromPageLabel, fromPage, dramaId, episodeId)
                    }

                    override fun isVipOpen() {
                    }
                },
                true
            )
        }
    }
}
