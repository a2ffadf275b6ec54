package com.telmelio.duanjuapp.playerShow.view

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.BaseResult
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.homepage.MyApplication
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.EpisodeResource
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.ExoPlayerPlus
import com.telmelio.duanjuapp.playerShow.controller.PreviewPlayerManager
import com.telmelio.duanjuapp.playerShow.controller.safePause
import com.telmelio.duanjuapp.playerShow.controller.safePrepare
import com.telmelio.duanjuapp.playerShow.controller.safeStop
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerShowFragment : BaseFragment() {
    private val playerList = ArrayList<ExoPlayerPlus>()

    lateinit var binding: FragmentPlayerShowBinding
    private lateinit var previewPlayerManager: PreviewPlayerManager
    private var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    private var previewPlayer: ExoPlayer? = null
    private var simpleDramaTotalList = ArrayList<SimpleDrama?>()
    private var previewListener = object : Player.Listener {}


    fun initPreviewPlayer(playUrl: String?){
        // A null URL only hides the keyframe strip. The preview player is kept for reuse.
        if(playUrl == null){ // 隐藏关键帧
            currentPlayerVH?.binding?.llKeyframes?.visibility = View.GONE
        }else{// 显示关键帧
            // A reused player drops its listener first so the following addListener never
            // registers it twice. It is stopped before taking the new source.
            if (previewPlayer != null){
                previewPlayer?.removeListener(previewListener)
                previewPlayer?.safeStop()
            }else{
                previewPlayer = previewPlayerManager.createNewPlayer()
            }
            // true resets the position, so each preview starts from the beginning of its new
            // source.
            previewPlayer?.setMediaSource(
                (mContext.applicationContext as MyApplication).createPreviewNewMediaSource(
                    Uri.parse(playUrl)
                ), true
            )
            previewPlayer?.addListener(previewListener)
            // Renders into the current item's keyframe view. With no current item, a null surface
            // is set.
            previewPlayer?.setVideoSurfaceView(currentPlayerVH?.binding?.imgKeyframes)
            previewPlayer?.safePrepare()
            L.e(TAG, "initPreviewPlayer: 预览播放器准备完成")
        }
    }

    /**
     * 协程封装的按需加载函数
     */
    suspend fun loadEpisodeAndConvertData(tempPosition: Int) {
        L.e(TAG, "loadEpisodeAndConvertData: 当前加载数据定位的位置=$tempPosition")
        val pageDataSize = 8
        // Window of slots this page may fill, up to 8 on each side of tempPosition. For example,
        // 20 gives 12..28, while 8 or less starts at 0. The end is not clamped to the list size.
        val startPosition = if (tempPosition > pageDataSize) {
            tempPosition - pageDataSize
        } else {
            0
        }
        val endPosition = tempPosition + pageDataSize
        val startEpisodeNum = simpleDramaTotalList[tempPosition]?.episodeCode?:1
        // A missing episodeCode and the value -1 both start from page 1.
        val pageNo = if (startEpisodeNum == -1) 1 else startEpisodeNum

        
        // 第一步：请求获取剧集列表
        val getShortDramaEpisodesListResult = withContext(Dispatchers.IO) {
            RetrofitClient.getInstance().apiService.getShortDramaEpisodesList(
                simpleDramaTotalList[tempPosition]?.dramaId!!, Constant.uid,
                calculatePageNo(pageNo), pageDataSize
            )
        }
        
        // Play links are requested only for the ids of a page that loaded successfully. A failure
        // at either step shows a toast and leaves the total list unchanged.
        if (getShortDramaEpisodesListResult.success) {// 第二步，如果成功就将剧集列表的id列表请求获取播放链接
            val shortDrama: ShortDrama = getShortDramaEpisodesListResult.result!!
            val list = mutableListOf<String>()
            for (episode in shortDrama.episodeList) {
                list.add(episode.id)
            }
            val params = ApiService.EpisodeInfo(
                shortDrama.id, Constant.uid, list
            )
            val loadEpisodeResourcesResult = withContext(Dispatchers.IO) {
                loadEpisodeResources(params)
            }
            if (loadEpisodeResourcesResult.success) {
                val episodeResourceList = loadEpisodeResourcesResult.result!!
                
                // 将返回的数据解析，转换为实体剧集数据，并且补充数据
                for (episode in shortDrama.episodeList) {
                    // 获取返回的剧集播放链接数据信息
                    if (episodeResourceList.isNotEmpty()) {
                        // Episodes with no matching episodeId in the response keep whatever URL
                        // and file type they already had.
                        val episodeResource: EpisodeResource? = episodeResourceList
                            .firstOrNull { episode.id == it.episodeId }
                        if (episodeResource != null) {
                            episode.fileType = episodeResource.fileType
                            episode.m3u8PlayUrl = episodeResource.m3u8PlayUrl
                        }
                    }
                    
                    // 统一处理播放地址和状态
                    if (episode.m3u8PlayUrl == null || episode.m3u8PlayUrl!!.isEmpty()) {
                        episode.m3u8PlayUrl = ""
                        episode.fileType = -1
                    }
                    
                    // 将准备好的剧集数据，填充到总剧集list，让当前分页滑动数据对齐position
                    if (startPosition <= endPosition) {
                        // Only the first slot in the window with the same dramaId and episodeCode
                        // is filled. Any later duplicates stay as they were.
                        for (i in startPosition..endPosition) {
                            if (simpleDramaTotalList[i]?.dramaId == shortDrama.id
                                && simpleDramaTotalList[i]?.episodeCode == episode.episodeNum
                            ) { // 匹配对应的短剧，以及短剧的剧集数
                                simpleDramaTotalList[i]?.apply {
                                    this.episodeId = episode.id
                                    this.episodeName = episode.name
                                    this.episodeDescribe = episode.episodeDescribe
                                    this.m3u8PlayUrl = episode.m3u8PlayUrl
                                    // Only a likeStatus of 1 counts as liked.
                                    this.liked = episode.likeStatus == 1
                                    this.likeCount = episode.likeCount
                                    this.fileType = episode.fileType
                                    this.episodeFreeType = episode.freeType
                                }
                                break // 找到匹配项后退出循环
                            }
                        }
                    }
                }
            } else {
                MyToast(mContext, "获取播放链接失败 ${loadEpisodeResourcesResult.message}").show()
            }
        } else {
            MyToast(mContext, "获取短剧信息失败 ${getShortDramaEpisodesListResult.message}").show()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.monetaryGiftView.cacheSweepValue()
    }

    /**
     * 暂停所有播放器
     */
    fun pauseAllPlayer() {
        // Entries whose exoPlayer is null are skipped.
        for (exoPlayerPlus in playerList) {
            exoPlayerPlus.exoPlayer?.safePause()
        }
    }

    /**
     * 加载观看短剧金币任务状态和信息
     */
    fun loadWatchDramaGetCoinsDetail() {
        // The cached detail skips the request. This path passes no server timestamp.
        if (Constant.watchDramaCoinsTaskDetail != null) {
            binding.monetaryGiftView.setVisibility(View.VISIBLE)
            binding.monetaryGiftView.readInitCoinCountToText(Constant.watchDramaCoinsTaskDetail!!)
        } else {
            lifecycleScope.launch {
                var getWelfareResult: BaseResult<CoinTaskDetail>? = null
                try {
                    getWelfareResult = RetrofitClient.getInstance().apiService
                        .getWelfareTaskDetail(Constant.uid, CoinTaskType.WatchDrama.value)
                    // An unsuccessful result is treated the same as a thrown exception: the gift
                    // view is hidden.
                    if (!getWelfareResult!!.success) getWelfareResult = null
                } catch (e: Exception) {
                }

                if (getWelfareResult == null) {
                    binding.monetaryGiftView.setVisibility(View.GONE)
                } else if (getWelfareResult.result == null) {
                    binding.monetaryGiftView.setVisibility(View.GONE)
                } else {
                    // The detail is cached only when it is non-null, so failed loads are retried
                    // on the next call.
                    Constant.watchDramaCoinsTaskDetail = getWelfareResult.result
                    setNetWorkTimeStamp(getWelfareResult.timestamp)
                    binding.monetaryGiftView.setVisibility(View.VISIBLE)
                    binding.monetaryGiftView.readInitCoinCountToText(getWelfareResult.result!!, getWelfareResult.timestamp)
                }
            }
        }
    }
}
