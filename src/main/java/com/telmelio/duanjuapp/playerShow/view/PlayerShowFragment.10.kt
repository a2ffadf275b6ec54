package com.telmelio.duanjuapp.playerShow.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource
import com.telmelio.duanjuapp.playerShow.bean.LastedHistory
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerShowFragment : BaseFragment() {

    var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null
    lateinit var binding: FragmentPlayerShowBinding
    private var isHidden: Boolean = false
    private var isHome: Boolean = false
    private var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    private var currentRecommendDrama: RecommendDrama? = null
    private var currentSimpleDrama: SimpleDrama? = null

    private var isLoadingAfterData: Boolean = false
    private var netWorkTimeStamp: Long = 0

    // 从网络获取推荐短剧列表数据
    fun loadRecommendList() {
        // Skips the call while a load is running, so pages don't overlap. Every exit path clears
        // the flag again.
        if (isLoadingAfterData) return
        lifecycleScope.launch {
            try {
                setLoadingAfterData(true)
                
                // Network exceptions become a failed result with an empty list. The success check
                // below then handles them like a server failure.
                val recommendResult = withContext(Dispatchers.IO) {
                    try {
                        ApiService.getRecommendList()
                    } catch (e: Exception) {
                        L.e("TAG", "推荐列表接口异常: ${e.message}")
                        BaseResult<ArrayList<RecommendDrama>>(
                            code = -1,
                            msg = "推荐列表接口异常: ${e.message}",
                            success = false,
                            result = ArrayList()
                        )
                    }
                }
                if (!recommendResult.success) {
                    MyToast(mContext, "获取数据失败").show()
                    setLoadingAfterData(false)
                    return@launch
                }
                
                val recommendDramos: ArrayList<RecommendDrama> = recommendResult.result
                if (recommendDramos.isEmpty()) {
                    setLoadingAfterData(false)
                    return@launch
                }
                
                // Joins the ids with commas and no trailing comma, e.g. ids 12, 34, 56 give
                // "12,34,56".
                val stringBuffer = StringBuffer()
                for (i in recommendDramos.indices) {
                    stringBuffer.append(recommendDramos[i].dramaId)
                    if (i != recommendDramos.size-1){
                        stringBuffer.append(",")
                    }
                }
                
                val dramaIds = stringBuffer.toString()
                if (dramaIds.isNotEmpty()) {
                    try {
                        val watchHistoryResult = withContext(Dispatchers.IO) {
                            try {
                                ApiService.getWatchHistory(dramasId = dramaIds)
                            } catch (e: Exception) {
                                L.e("TAG", "观看记录接口异常: ${e.message}")
                                BaseResult<ArrayList<LastedHistory>>(
                                    code = -1,
                                    msg = "观看记录接口异常: ${e.message}",
                                    success = false,
                                    result = ArrayList()
                                )
                            }
                        }
                        if (watchHistoryResult.success) {
                            val watchHistoryList = watchHistoryResult.result
                            
                            // 合并观看记录数据
                            for (history in watchHistoryList) {
                                for (drama in recommendDramos) {
                                    if (drama.dramaId == history.dramaId) {
                                        drama.episodeId = history.episodeId
                                        drama.episodeInfo?.episodeNum = history.currentEpisode
                                        drama.episodeInfo?.name = "第${history.currentEpisode}集"
                                        break
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 如果观看记录接口调用失败，继续使用推荐列表数据
                    }
                }
                
                // 获取剧集播放地址
                for (i in recommendDramos.indices) {
                    // This must run after the history merge, because episodeId may have been
                    // replaced by the last watched episode.
                    val episodeInfo = ApiService.EpisodeInfo(
                        dramaId = recommendDramos[i].dramaId,
                        accountId = Constant.uid,
                        episodeIds = mutableListOf(recommendDramos[i].episodeId)
                    )
                    
                    // One request per drama, made one after another. A failed request leaves that
                    // drama without a play URL but does not stop the loop.
                    val episodeResult = withContext(Dispatchers.IO) {
                        try {
                            ApiService.getEpisodeResource(episodeInfo = episodeInfo)
                        } catch (e: Exception) {
                            L.e("TAG", "剧集资源接口异常: ${e.message}")
                            BaseResult<ArrayList<EpisodeResource>>(
                                code = -1,
                                msg = "剧集资源接口异常: ${e.message}",
                                success = false,
                                result = ArrayList()
                            )
                        }
                    }
                    
                    if (episodeResult.success) {
                        val episodeResources = episodeResult.result
                        if (episodeResources.isEmpty())
                            continue
                        
                        // The play URL and file type are copied only when exactly one resource
                        // comes back. An empty or longer list leaves the episode unchanged.
                        if (episodeResources.size == 1) {
                            recommendDramos[i].episodeInfo?.fileType = episodeResources[0].fileType
                            recommendDramos[i].episodeInfo?.m3u8PlayUrl = episodeResources[0].m3u8PlayUrl
                        }
                    }
                }
                
                // 更新UI
                val dramasSize = listRecommendDrama.size - 1
                listRecommendDrama.addAll(recommendDramos)

                L.e("TAG", "3===${listRecommendDrama.size}" )

                episodePlayerItemAdapter?.
                notifyItemRangeInserted(dramasSize, recommendDramos.size)
            } catch (e: Exception) {
                L.e(TAG, "loadRecommendList: 最后的异常被捕获")
                MyToast(mContext, "加载异常 ${e.message}").show()
            }
            // Also reached after the outer catch, so an error never leaves loading blocked.
            setLoadingAfterData(false)
        }
    }


    /**
     * 继续播放
     */
    fun goOnplay(){
        L.e(TAG, "goOnplay: 继续播放")
        // On the home feed, ad items are not resumed. Elsewhere the current holder always resumes.
        // The episode id falls back to "" when there is no current drama.
        if (isHome) {
            if (currentRecommendDrama?.isAd() != true) {
                currentPlayerVH?.bindPlayerView(currentSimpleDrama?.episodeId ?: "")
                currentPlayerVH?.binding?.imgPause?.visibility = View.GONE
                currentPlayerVH?.playerPlay()
            }
        } else {
            currentPlayerVH?.bindPlayerView(currentSimpleDrama?.episodeId ?: "")
            currentPlayerVH?.binding?.imgPause?.visibility = View.GONE
            currentPlayerVH?.playerPlay()
        }
    }



    fun pausePlay() {
        // 如果有当前播放的视频，暂停它
        episodePlayerItemAdapter?.pausePlay()
    }

    override fun onStop() {
        super.onStop()
        episodePlayerItemAdapter?.pausePlay()
        // Pausing happens on every stop, but watch history is uploaded only outside the home feed.
        if (!isHome) {
            currentPlayerVH?.uploadWatchHistory()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.isHidden = hidden
        if (hidden) {
            episodePlayerItemAdapter?.pausePlay()
            // Saves the coin progress with the stored network time so it can be restored when
            // shown again.
            binding.monetaryGiftView.saveCurrentCoinCount(netWorkTimeStamp)
        } else {
            // Coming back into view resumes the current drama, then refreshes coin details and the
            // new-user reward.
            currentViewHolderToPlay(currentRecommendDrama?.episodeId)
            // 刷新分段金币（当前剧）
            loadWatchDramaGetCoinsDetail()
            if (Constant.isNewUser()) {
                lifecycleScope.launch { loadNewUserReward() }
            }
        }
        // The VIP float is set up only when the fragment becomes visible.
        if (!hidden) {
            initVipFloat()
        }
    }

}
