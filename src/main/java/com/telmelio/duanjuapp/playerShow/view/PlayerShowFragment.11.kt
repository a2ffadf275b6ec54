package com.telmelio.duanjuapp.playerShow.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.databinding.FragmentPlayerShowBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.launch
import kotlin.math.abs

class PlayerShowFragment : BaseFragment() {

    lateinit var binding: FragmentPlayerShowBinding

    private var isHidden = false


    var currentPlayerVH: NewEpisodePlayerItemAdapter.PlayerVH? = null
    private var previewPlayer: ExoPlayer? = null


    private var isSeeking = false
    var lastSeekTime = 0L
    private var currentEpisodeId: String? = null
    var currentSimpleDrama: SimpleDrama? = null
    //当前播放列表
    private var simpleDramaTotalList: ArrayList<SimpleDrama> = ArrayList()

    private var currentPlayPath: String? = null
    private var nextPlayPath: String? = null
    fun playShowForDetail() {
        currentPlayPath = currentSimpleDrama?.m3u8PlayUrl
        currentEpisodeId = currentSimpleDrama?.episodeId
        // episodeCode is used directly as the list index of the following episode. If it is 0 or
        // out of range, nextPlayPath keeps its previous value.
        val nextPosition = currentSimpleDrama?.episodeCode ?: 0
        if (nextPosition > 0 && nextPosition < simpleDramaTotalList.size) {
            val currentSimpleDramaForTemp = simpleDramaTotalList[nextPosition]

            //如果是VIP剧话需要判断是否值得VIP
            if (currentSimpleDramaForTemp != null && currentSimpleDramaForTemp.episodeFreeType == 1) {
                //需要考虑是否是VIP
                val userInfoCache = UserInfoCache.getCache(mContext)
                if (userInfoCache != null) {
                    if (userInfoCache.membershipStatus == 1) {
                        nextPlayPath = simpleDramaTotalList[nextPosition]?.m3u8PlayUrl
                    } else {
                        nextPlayPath = null
                    }
                } else {
                    nextPlayPath = null
                }

            } else {
                nextPlayPath = simpleDramaTotalList[nextPosition]?.m3u8PlayUrl
            }
        }
        // currentPlayerVH must be set before this call, or these non-null assertions throw.
        currentPlayerVH!!.binding.layoutVip.visibility = View.GONE
        currentPlayerVH!!.binding.playerView.visibility = View.VISIBLE
        currentPlayerVH!!.binding.seekBar.isEnabled = true
        currentPlayerVH?.canPlay = true
        currentViewHolderToPlay(currentSimpleDrama?.episodeId)
        currentPlayerVH?.resetValidViewsData()
        currentPlayerVH?.showBeianText()
        currentPlayerVH?.startProgressUpdater()


        //进度变化超过1秒且不在拖动中时，预览播放器跟着跳转
        currentPlayerVH?.setOnSeekListener { value ->
            if (abs(value - startProcess) > 1000 &&!isSeeking) {
                safeSeekTo(positionMs = value)
                startProcess = value
            }
        }

        //开始拖动时显示关键帧预览
        currentPlayerVH?.setOnStartTouchSeekListener { value ->
            startProcess = value
            if(currentSimpleDrama?.m3u8PlayUrl !=null){
                currentPlayerVH?.binding?.KeyframesCardview?.visibility = View.VISIBLE
                currentPlayerVH?.binding?.imgKeyframes?.visibility = View.VISIBLE
            }
        }

        // The preview player uses the current episode's URL to show keyframes while dragging.
        initPreviewPlayer(currentSimpleDrama?.m3u8PlayUrl)
    }

    private fun getBeforeAndAfterData(firstVisibleItemPosition: Int) {
        // 前后各检查8集，没有数据的就加载
        for (i in 1..8) {
            if (firstVisibleItemPosition + i < simpleDramaTotalList.size) {
                val simpleDrama = simpleDramaTotalList[firstVisibleItemPosition + i]
                if (simpleDrama?.episodeId == null) {
                    L.e(TAG, "onScrolled: episodeId == null " + (firstVisibleItemPosition + i))
                    lifecycleScope.launch {
                        // The flag is read inside the coroutine. A launch that finds a load
                        // running returns and is not retried.
                        if (isLoadingAfterData) {
                            return@launch
                        }
                        L.e(TAG, "onScrolled: 没有数据，加载数据")
                        isLoadingAfterData = true
                        try {
                            loadEpisodeAndConvertData(firstVisibleItemPosition + i)
                        } catch (e: Exception) {
                            MyToast(mContext, "异常 " + e.message).show()
                        } finally {
                            isLoadingAfterData = false
                        }
                    }
                } else {
                    L.e(TAG, "onScrolled: 有数据，直接开始准备 " + (firstVisibleItemPosition + i))
                }
            }
        }

        for (i in 1..8) {
            // Index 0 is never checked, because the index must be above 0.
            if (firstVisibleItemPosition - i < simpleDramaTotalList.size && firstVisibleItemPosition - i > 0) {
                val simpleDrama = simpleDramaTotalList[firstVisibleItemPosition - i]
                // Unlike the forward loop, the flag is read before launching.
                if (simpleDrama?.episodeId == null && !isLoadingBeforeData) {
                    lifecycleScope.launch {
                        isLoadingBeforeData = true
                        try {
                            loadEpisodeAndConvertData(firstVisibleItemPosition - i)
                        } catch (e: Exception) {
                            MyToast(mContext, "异常 " + e.message).show()
                        } finally {
                            isLoadingBeforeData = false
                        }
                    }
                }

            }
        }
    }

    private fun currentViewHolderToPlay(episodeId: String?) {
        L.e(TAG, "currentViewHolderToPlay: episodeId = " + episodeId)
        // While hidden, nothing is bound or played.
        if (isHidden) {
            return
        }
        // A null episode id is bound as an empty string.
        currentPlayerVH?.bindPlayerView(episodeId ?: "")
        currentPlayerVH?.play()
    }

    private var startProcess = 0

    fun safeSeekTo(positionMs: Int) {
        // Seeks arriving within 300 ms of the last accepted one are dropped, not queued. For
        // example, calls at 0, 200 and 350 ms seek only at 0 and 350.
        if (System.currentTimeMillis() - lastSeekTime > 300) {
            previewPlayer?.seekTo(positionMs.toLong())
            lastSeekTime = System.currentTimeMillis()
        }
    }

    var isLoadingBeforeData = false
    var isLoadingAfterData = false


}
