package com.telmelio.duanjuapp.playerShow.view

import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.MainPlayerManager
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerShowFragment: BaseFragment() {


    var listRecommendDrama = ArrayList<RecommendDrama>()

    private var simpleDramaTotalList : ArrayList<SimpleDrama>? = null

    private var isHome: Boolean = false
    private var isTeenager: Boolean = false

    private var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null

    private lateinit var mainPlayerManager: MainPlayerManager


    /*******************************************************************************************************
     * 说明   以下为 从首页推荐列表进来后初始化数据的方法
     *******************************************************************************************************/

    // -----------------------------------------------------------------------------------------
    // ---------------- 从首页进来后初始化第一个视频 第一次进来 ----------------
    // 初始化需要做的就是 listRecommendDrama 添加 第一个推荐剧集 recommendDrama，再补充添加其余的推荐剧集
    fun initDataFromHome2(){
        // Runs on the fragment's lifecycleScope, so every request below is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            try {
                //显示加载对话框
                showLoadingDialog()
                // Cleared first so a repeated call does not append a second copy of the
                // recommendations.
                listRecommendDrama.clear()
                // 获取预处理好的推荐数据
                var recommendDramaList = Constant.preRecommendDramaList  ?: run {
                    val resultA = withContext(Dispatchers.IO){ fetchRecommendList() }
                    if(resultA.success) resultA.result else {
                        MyToast(mContext, "获取数据失败").show()
                        null
                    }
                }

                if (recommendDramaList == null || recommendDramaList.isEmpty()) {
                    if(listRecommendDrama.isEmpty()){
                        MyToast(mContext, "当前没有数据").show()
                    }
                    return@launch
                }
                // 获取预处理好的第一个视频推荐数据
                var firstRecommendDrama : RecommendDrama = Constant.preFirstDramaData ?: recommendDramaList[0]

                // 如果预处理好的第一个视频推荐数据为空，则通过获取第一个视频推荐 再获取第一个视频对应的最新历史，然后获取第一个视频最新历史对应的剧集的剧集资源
                if (Constant.preFirstDramaData == null) {
                    //获取第一个视频 的历史，以补充 remmendDrama数据
                    try{
                        // A failed or throwing history request is ignored, and the drama keeps its
                        // own episodeId.
                        val resultB = withContext(Dispatchers.IO) { fetchFirstDramaHistory(firstRecommendDrama) }
                        if (resultB.success) {
                            for (history in resultB.result) {
                                if (firstRecommendDrama.dramaId == history.dramaId) {
                                    firstRecommendDrama.episodeId = history.episodeId
                                    firstRecommendDrama.episodeInfo?.episodeNum = history.currentEpisode
                                    firstRecommendDrama.episodeInfo?.name = "第${history.currentEpisode}集"
                                }
                            }
                        }
                    }catch (_: Exception){}

                    // 继续获取 第一个视频的最新历史对应的剧集 的剧集资源，以补充 remmendDrama数据
                    val info = ApiService.EpisodeInfo(firstRecommendDrama.dramaId, Constant.uid, mutableListOf(firstRecommendDrama.episodeId))
                    try{
                        val resultC = withContext(Dispatchers.IO) { fetchEpisodeResources(info) }
                        if (resultC.success) {
                            val episodeResources = resultC.result
                            // Only a response with exactly one resource is copied; zero or several
                            // leave fileType and m3u8PlayUrl unchanged.
                            if (episodeResources.isNotEmpty() && episodeResources.size == 1) {
                                firstRecommendDrama.episodeInfo?.fileType = episodeResources[0].fileType
                                firstRecommendDrama.episodeInfo?.m3u8PlayUrl = episodeResources[0].m3u8PlayUrl
                            }
                        }else{
                            // fileType -1 with an empty URL marks a failed resource lookup; the
                            // exception path below sets the same values.
                            firstRecommendDrama.episodeInfo?.fileType = -1
                            firstRecommendDrama.episodeInfo?.m3u8PlayUrl = ""
                        }
                    }catch (_: Exception){
                        firstRecommendDrama.episodeInfo?.fileType = -1
                        firstRecommendDrama.episodeInfo?.m3u8PlayUrl = ""
                    }
                }

                // The first drama is added alone so the adapter can show it before the remaining
                // dramas are filled in.
                listRecommendDrama.add(firstRecommendDrama)
                // 设置当前的剧集
                setCurrentRecommendDrama(firstRecommendDrama)


                L.e("TAG","1===${listRecommendDrama.size}")

                // The dialog is dismissed once the first item is ready; the remaining dramas load
                // while it is visible.
                dismissLoadingDialog()
                // new 创建adapter
                episodePlayerItemAdapter = NewEpisodePlayerItemAdapter(
                    mContext,
                    this@PlayerShowFragment,
                    mainPlayerManager,
                    simpleDramaTotalList,
                    isHome,
                    isTeenager,
                    lifecycleScope,
                    listRecommendDrama
                )
                // The adapter holds this same list instance, so the later addAll plus
                // notifyItemRangeInserted update it in place.
                binding.recyclerView.adapter = episodePlayerItemAdapter

                // 给第一个视图添加 播放器View
                if (playerList.none { it.episodeId == listRecommendDrama[0].episodeId } &&
                    listRecommendDrama.size > 0 &&
                    listRecommendDrama[0].episodeInfo?.m3u8PlayUrl != null
                ) {
                    // Players are keyed by episodeId; the none check above prevents a second
                    // player for the same episode.
                    playerList.add(mainPlayerManager.createPlayerPlus(
                        listRecommendDrama[0].episodeId,
                        listRecommendDrama[0].episodeInfo?.m3u8PlayUrl!!))
                }


                addAdapterEventListener()


                // 除去第一个之外，一次性从服务器获取 其他剧集的历史，以进一步 补充 remmendDrama数据
                val recommendDramas = recommendDramaList.toMutableList()
                // The first recommendation is already in the list; the list is non-empty here
                // because of the check above.
                recommendDramas.removeAt(0)

                // For example, ids 12, 34 and 56 give "12,34,56"; with only one recommendation the
                // string stays empty.
                val dramaIdStringBuilder = StringBuffer()
                for (i in 0..<recommendDramas.size){
                    dramaIdStringBuilder.append(recommendDramas[i].dramaId)
                    if (i != recommendDramas.size - 1) dramaIdStringBuilder.append(",")
                }
                val dramaIdString = dramaIdStringBuilder.toString()

                // 如果没有第一个之外的其他推荐，则跳过次步骤
                if(dramaIdString.isNotEmpty()){
                    try{
                        // All remaining histories come back in one request; any failure leaves
                        // those dramas with their original episode data.
                        val result = withContext(Dispatchers.IO) { fetchHistoryForRest(dramaIdStringBuilder) }
                        if (result.success) {
                            for (history in result.result) {
                                for (recommendDrama in recommendDramas) {
                                    if (recommendDrama.dramaId == history.dramaId) {
                                        recommendDrama.episodeId = history.episodeId
                                        recommendDrama.episodeInfo?.episodeNum = history.currentEpisode
                                        recommendDrama.episodeInfo?.name = "第${history.currentEpisode}集"
                                        // Each history entry updates only the first drama with a
                                        // matching dramaId.
                                        break
                                    }
                                }
                            }
                        }
                    }catch (_: Exception){

                    }
                }

                // 继续逐个从服务器获取 其他剧集的 最新 历史对应的剧集 的剧集资源，以进一步 补充 remmendDrama数据
                for (recommendDrama in recommendDramas) {
                    val dramaId = recommendDrama.dramaId
                    val info = ApiService.EpisodeInfo(dramaId, Constant.uid, mutableListOf(recommendDrama.episodeId))
                    // Each drama is fetched on its own, so one failure marks only that drama with
                    // -1 and does not stop the loop.
                    try{
                        val resultC = withContext(Dispatchers.IO) { fetchEpisodeResources(info) }
                        if (resultC.success) {
                            val episodeResources = resultC.result
                            if (episodeResources.isNotEmpty() && episodeResources.size == 1) {
                                recommendDrama.episodeInfo?.fileType = episodeResources[0].fileType
                                recommendDrama.episodeInfo?.m3u8PlayUrl = episodeResources[0].m3u8PlayUrl
                            }
                        }else{
                            recommendDrama.episodeInfo?.fileType = -1
                            recommendDrama.episodeInfo?.m3u8PlayUrl = ""
                        }
                    }catch (_: Exception){
                        recommendDrama.episodeInfo?.fileType = -1
                        recommendDrama.episodeInfo?.m3u8PlayUrl = ""
                    }
                }

                // For example, with 1 item shown and 4 more added, the insert range starts at 1
                // with a count of 4.
                val positionStart = listRecommendDrama.size
                // remmendDrama数据补充完成，添加所有的数据，并刷新适配器
                listRecommendDrama.addAll(recommendDramas)
                L.e("TAG","2===${listRecommendDrama.size}")
                // 仅刷新新加载的数据
                episodePlayerItemAdapter?.notifyItemRangeInserted(positionStart, recommendDramas.size)

                if(listRecommendDrama.isEmpty()){
                    MyToast(mContext, "当前没有数据").show()
                }

            } catch (e: Exception) {
                // Any exception not caught by an inner step ends the whole load with a toast
                // carrying its message.
                MyToast(mContext, "加载异常 ${e.message}").show()
            }
        }
    }


}
