package com.telmelio.duanjuapp.playerShow.view

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.ShortDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.bean.convertToSimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.ExoPlayerPlus
import com.telmelio.duanjuapp.playerShow.controller.MainPlayerManager
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.L
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.launch

/**
 * 短剧播放页面
 * */
class PlayerShowFragment : BaseFragment() {

    /** 登录页返回结果的注册器 */
    val loginActivityResultLauncher2: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** [recyclerView]短剧列表数据适配器 */
    private var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter? = null

    /** 短剧数据集合 */
    private var simpleDramaTotalList = ArrayList<SimpleDrama?>()

    /** 起始播放集数 */
    private var playStartNum = 0

    /** 已创建的播放器缓存 */
    private val playerList = ArrayList<ExoPlayerPlus>()

    /** 已加载的剧id */
    private var dramaIdList = ArrayList<String>()

    /** 是否正在加载下一个剧目，避免重复加载 */
    private var isLoadingNextDrama = false

    /** 加载下一个剧剧目 */
    fun loadNextDramaInfo(function: (() -> Unit)? = null) {
        // Skips the call while a load is running, so the same recommendation is not appended
        // twice.
        if (isLoadingNextDrama) return
        lifecycleScope.launch {
            try {
                isLoadingNextDrama = true
                //1、获取推荐剧列表
                val lastRecommend = RetrofitClient.getInstance().apiService.recommendList(Constant.uid)
                if (lastRecommend.success) {
                    var newDrama: RecommendDrama? = null
                    for (i in lastRecommend.result) {
                        if (!dramaIdList.contains(i.dramaId)) {
                            newDrama = i
                            // The id is recorded as soon as it is picked, so this drama is skipped
                            // next time even if a later request fails.
                            dramaIdList.add(i.dramaId)
                            break
                        }
                    }
                    // If every recommended drama is already loaded, nothing is appended and the
                    // callback is not invoked.
                    if (newDrama != null) {
                        //2、通过剧id获取剧的剧集目录
                        val futureDramaList =
                            RetrofitClient.getInstance().apiService.getShortDramaEpisodesList(newDrama.dramaId, Constant.uid, 1, 8)
                        if (futureDramaList.success) {
                            val futureDrama: ShortDrama = futureDramaList.result
                            val getList = ArrayList<String>() // 需要播放地址的剧集 id
                            for (i in futureDrama.episodeList) {
                                getList.add(i.id)
                            }
                            val request = ApiService.EpisodeInfo(
                                futureDrama.id,
                                Constant.uid,
                                getList
                            )
                            //3、通过剧集单独获取播放地址
                            val futureEpisodeList = RetrofitClient.getInstance().apiService.getPlayUrl(request)
                            if (futureEpisodeList.success) {
                                val result = futureEpisodeList.result
                                //4、合并剧目信息
                                if (result.isEmpty()) {
                                    MyToast(getMContext(), "获取视频地址失败").show()
                                } else {
                                    for (i in futureDrama.episodeList) {
                                        for (j in result) {
                                            if (i.id == j.episodeId) {
                                                i.fileType = j.fileType
                                                i.m3u8PlayUrl = j.m3u8PlayUrl
                                                break // 找到匹配项后即可跳出内层循环
                                            }
                                        }
                                        // Episodes with no matching play URL are normalized to an
                                        // empty URL and fileType -1, so null and empty look the
                                        // same downstream.
                                        if (i.m3u8PlayUrl.isNullOrEmpty()) {
                                            i.m3u8PlayUrl = ""
                                            i.fileType = -1
                                        }
                                    }
                                    val simpleDramaList = futureDrama.convertToSimpleDrama()
                                    if (simpleDramaList.isNotEmpty()) {
                                        // The array is sized from the first item's episodeCount,
                                        // and each fetched episode goes into slot episodeCode - 1.
                                        // For example, with episodeCount 20 and codes 1 to 8
                                        // returned, slots 0 to 7 are filled and slots 8 to 19 get
                                        // placeholders numbered 9 to 20.
                                        val destinationArray = arrayOfNulls<SimpleDrama>(
                                            simpleDramaList[0].episodeCount
                                        )
                                        dramaIdList.add(simpleDramaList[0].dramaId)
                                        for (i in simpleDramaList) {
                                            // An episodeCode below 1 or above episodeCount has no
                                            // slot, so that episode is dropped rather than
                                            // overflowing the array.
                                            if (i.episodeCode - 1 < 0 || i.episodeCode - 1 >= destinationArray.size) continue
                                            destinationArray[i.episodeCode - 1] = i
                                        }
                                        for (i in destinationArray.indices) {
                                            if (destinationArray[i] == null) {
                                                // A placeholder carries only drama-level fields and
                                                // its episode number. Later code treats a missing
                                                // episodeId as not yet loaded.
                                                destinationArray[i] = SimpleDrama(
                                                    dramaId = simpleDramaList[0].dramaId,
                                                    dramaName = simpleDramaList[0].dramaName,
                                                    coverUrl = simpleDramaList[0].coverUrl,
                                                    dramaDescribe = simpleDramaList[0].dramaDescribe,
                                                    collected = simpleDramaList[0].collected,
                                                    episodeCount = simpleDramaList[0].episodeCount,
                                                    dramaFreeType = simpleDramaList[0].dramaFreeType,
                                                    updateStatus = simpleDramaList[0].updateStatus,
                                                    episodeCode = i + 1,
                                                    filingNumber = simpleDramaList[0].filingNumber
                                                )
                                            }
                                        }
                                        // The size is read before addAll so the adapter gets the
                                        // first inserted index. For example, 20 existing rows plus
                                        // 30 new ones notify the range 20 to 49.
                                        val simpleDramaListSize = simpleDramaTotalList.size
                                        simpleDramaTotalList.addAll(destinationArray.toList())
                                        episodePlayerItemAdapter?.notifyItemRangeInserted(
                                            simpleDramaListSize,
                                            destinationArray.size
                                        )
                                        // The callback runs only after rows were actually
                                        // appended, not on any failure path.
                                        function?.invoke()
                                    }
                                }
                            } else {
                                MyToast(
                                    getMContext(),
                                    "播放地址加载失败：${futureEpisodeList.code} ${futureEpisodeList.message}"
                                ).show()
                            }
                        } else {
                            MyToast(getMContext(), futureDramaList.message).show()
                        }
                    }
                } else {
                    L.e(getTAG(), "addAdapterEventListener: 加载下一个剧目 失败")
                }
            } catch (e: Exception) {
                // 加载失败时忽略异常
            } finally {
                // The flag is cleared in finally, so a failed or thrown load does not block every
                // later call.
                isLoadingNextDrama = false
            }
        }
    }

    /** 播放当前剧集的下一集 */
    internal fun playNextEpisode(position: Int) {
        val nextIndex = position + 1
        // 确保下一集数据存在
        if (simpleDramaTotalList.getOrNull(nextIndex)?.episodeId != null) {
            //滚动到下一个url
            binding.recyclerView.smoothScrollToPosition(nextIndex)
        } else {
            MyToast(getMContext(), "下一集播放地址获取失败").show()
        }
    }

    /**
     * 初始化异步加载视频地址的方法
     * 加载下一个剧集，或者播放默认的第一集
     *
     * @param episodeNum 要播放的剧第几集
     * @param dramaId 要播放的剧id
     */
    fun toPlayByPosition(episodeNum: Int, dramaId: String) {
        L.e("TAG", "toPlayByPosition: episodeNum = $episodeNum")
        var position = -1
        // Rows are matched on both dramaId and episodeCode, because several dramas share the list
        // and each restarts its numbering at 1.
        for (i in 0 until  simpleDramaTotalList.size) {
            if (simpleDramaTotalList[i]?.dramaId == dramaId
                && simpleDramaTotalList[i]?.episodeCode == episodeNum) {
                    position = i
                    break
                }
        }
        if (position == -1) {
            MyToast(getMContext(), "未获取到剧集信息").show()
            return
        }
        L.e(getTAG(), "toPlayByPosition: position = $position")
        if (simpleDramaTotalList[position]?.episodeId == null) {
            //剧集数据未加载，先加载再滚动
            lifecycleScope.launch {
                try {
                    loadEpisodeAndConvertData(position)
                    // Checked again after loading, since the load can finish without filling the
                    // slot.
                    if (simpleDramaTotalList[position]?.episodeId == null) {
                        MyToast(getMContext(), "数据加载失败").show()
                    } else {
                        L.e(getTAG(), "scrollToPosition-11-$position")
                        binding.recyclerView.scrollToPosition(position) // 将点击的项滚动到顶部或可见区域
                    }
                } catch (e: Exception) {
                    MyToast(getMContext(), "异常 ${e.message}").show()
                }
            }
        } else {
            L.e("TAG", "scrollToPosition--$position")
            binding.recyclerView.scrollToPosition(position) // 将点击的项滚动到顶部或可见区域
        }
    }

    fun initDataFromDetail(
        mainPlayerManager: MainPlayerManager,
        simpleDramaList: ArrayList<SimpleDrama>,
        playStartNum: Int,
    ) {
        // Both the rows and the loaded ids are reset, so recommendations are matched only against
        // this drama.
        simpleDramaTotalList.clear()
        dramaIdList.clear()
        if (simpleDramaList.isNotEmpty()) {
            val destinationArray = arrayOfNulls<SimpleDrama>(
                simpleDramaList[0].episodeCount
            )
            dramaIdList.add(simpleDramaList[0].dramaId)
            var hasPlayer = false
            // The cache is searched by episodeId so an episode already owning a player does not
            // get a second one. The cache is never cleared here, so players survive repeated
            // calls.
            for (j in playerList) {
                if (j.episodeId == simpleDramaList[0].episodeId) {
                    hasPlayer = true
                    break
                }
            }
            //如果playerList里面没有当前的播放器
            //进行创建并添加到缓存中
            if (!hasPlayer && simpleDramaList[0].episodeId != null && simpleDramaList[0].m3u8PlayUrl != null) {
                val p = mainPlayerManager.createPlayerPlus(
                    simpleDramaList[0].episodeId!!,
                    simpleDramaList[0].m3u8PlayUrl!!
                )
                playerList.add(p)
            }
            for (i in simpleDramaList) {
                if (i.episodeCode - 1 < 0 || i.episodeCode - 1 >= destinationArray.size) continue
                destinationArray[i.episodeCode - 1] = i
            }

            for (i in destinationArray.indices) {
                if (destinationArray[i] == null) {
                    destinationArray[i] = SimpleDrama(
                        dramaId = simpleDramaList[0].dramaId,
                        dramaName = simpleDramaList[0].dramaName,
                        coverUrl = simpleDramaList[0].coverUrl,
                        dramaDescribe = simpleDramaList[0].dramaDescribe,
                        collected = simpleDramaList[0].collected,
                        episodeCount = simpleDramaList[0].episodeCount,
                        dramaFreeType = simpleDramaList[0].dramaFreeType,
                        updateStatus = simpleDramaList[0].updateStatus,
                        episodeCode = i + 1,
                        filingNumber = simpleDramaList[0].filingNumber
                    )
                }
            }
            simpleDramaTotalList.addAll(destinationArray.toList())
        }

        // Kept for later use; it does not move the list itself.
        this.playStartNum = playStartNum
    }
}
