package com.telmelio.duanjuapp.playerShow.view

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.telmelio.duanjuapp.api.ApiService
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.playerShow.adapter.NewEpisodePlayerItemAdapter
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.MainPlayerManager
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerShowFragment : BaseFragment() {
    private lateinit var episodePlayerItemAdapter: NewEpisodePlayerItemAdapter //播放列表适配器
    private lateinit var mainPlayerManager:MainPlayerManager //主播放器 exoplayer实例创建工具类
    private var isHome=false  //当前显示的界面是否是首页
    private var isTeenager=false  //当前显示的界面是否是青少年页面
    private var simpleDramaTotalList = ArrayList<SimpleDrama>() //当前 simpleDramaTotalList

    fun initDataFromHome(mContext: Context) {
        lifecycleScope.launch {
            try {
                showLoadingDialog()
                // Cleared before loading so repeated calls do not append the same dramas twice.
                listRecommendDrama.clear()
                //推荐剧集列表
                val listRecommendDramaR= withContext(Dispatchers.IO){
                    loadRecommendDramas()
                }
                if(!listRecommendDramaR.success){
                    MyToast(mContext, "获取数据失败").show()
                }else{
                    val listRecommendDrama=listRecommendDramaR.result
                    if(listRecommendDrama!!.isNotEmpty()){
                        //把当前登陆用户的最新观看记录覆盖填充进剧集集数以及EpisodeId(如果当前有观看记录)
                        val sId=StringBuffer()//要查询的剧集ID
                        // Builds a comma-joined id list with no trailing comma. For example, ids
                        // 3, 7 and 9 give "3,7,9".
                        for (i in listRecommendDrama.indices){
                            val temp=listRecommendDrama[i].dramaId
                            sId.append(temp)
                            if(i!=listRecommendDrama.size-1){
                                sId.append(",")
                            }
                        }
                        if(sId.toString().isNotEmpty()){
                            // Errors here are swallowed, so the dramas keep their default episodes
                            // when history cannot be loaded.
                            try {
                                val listLastedHistoryR= withContext(Dispatchers.IO){
                                    loadLastedHistory(sId)
                                }
                                if(listLastedHistoryR.success){
                                    val listLastedHistory=listLastedHistoryR.result
                                    for(lastedHistory in listLastedHistory!!){
                                        for (i in listRecommendDrama.indices){
                                            if(listRecommendDrama[i].dramaId==lastedHistory.dramaId){
                                                listRecommendDrama[i].episodeId=lastedHistory.episodeId
                                                listRecommendDrama[i].episodeInfo?.episodeNum=lastedHistory.currentEpisode
                                                listRecommendDrama[i].episodeInfo?.name="第"+lastedHistory.currentEpisode+"集"
                                                // Only the first drama with a matching dramaId takes
                                                // this history entry.
                                                break
                                            }
                                        }
                                    }
                                }
                            }catch (_:Exception){
                            }
                        }
                        //赋值当前集对应的m3u8播放源 HLS
                        for (i in listRecommendDrama.indices){
                            // One request per drama, run one after another, each asking only for
                            // that drama's current episodeId.
                            val episodeInfo= ApiService.EpisodeInfo(listRecommendDrama[i].dramaId, Constant.uid, mutableListOf(listRecommendDrama[i].episodeId))
                            try {
                                val listResourceResponseR= withContext(Dispatchers.IO){
                                    loadEpisodeResource(episodeInfo)
                                }
                                if(listResourceResponseR.success){
                                    val listResourceResponse=listResourceResponseR.result
                                    // The resource is copied only when exactly one entry comes
                                    // back. Any other count leaves fileType and m3u8PlayUrl as
                                    // they were.
                                    if(listResourceResponse!!.isNotEmpty()&&listResourceResponse.size==1){
                                        listRecommendDrama[i].episodeInfo?.fileType=listResourceResponse[0].fileType
                                        listRecommendDrama[i].episodeInfo?.m3u8PlayUrl=listResourceResponse[0].m3u8PlayUrl
                                    }
                                }else{
                                    // A failed response or exception marks the episode with
                                    // fileType -1 and an empty URL instead of aborting the whole
                                    // list.
                                    listRecommendDrama[i].episodeInfo?.fileType=-1
                                    listRecommendDrama[i].episodeInfo?.m3u8PlayUrl=""
                                }
                            }catch (_:Exception){
                                listRecommendDrama[i].episodeInfo?.fileType=-1
                                listRecommendDrama[i].episodeInfo?.m3u8PlayUrl=""
                            }
                        }
                        // Added only after history and play sources are filled in, so the adapter
                        // never sees half-filled items.
                        this@PlayerShowFragment.listRecommendDrama.addAll(listRecommendDrama)
                    }
                    if(this@PlayerShowFragment.listRecommendDrama.isEmpty()){
                        MyToast(mContext, "当前没有数据").show()
                    }
                }
            }catch (e:Exception){
                MyToast(mContext, "加载异常 ${e.message}").show()
            }finally {
                // Runs in finally, so the adapter is rebuilt and bound even after a failed or
                // empty load. In that case it gets an empty listRecommendDrama.
                dismissLoadingDialog()
                //绑定到recyclerView
                episodePlayerItemAdapter=NewEpisodePlayerItemAdapter(mContext,this@PlayerShowFragment,this@PlayerShowFragment.mainPlayerManager, simpleDramaTotalList,
                    this@PlayerShowFragment.isHome,this@PlayerShowFragment.isTeenager, lifecycleScope,
                    this@PlayerShowFragment.listRecommendDrama)
                binding.recyclerView.adapter=episodePlayerItemAdapter
                //列表第一项还没有对应的ExoPlayerPlus且有播放地址时，新创建一个
                var b=false
                if(this@PlayerShowFragment.listRecommendDrama.size>0){
                    // Skips creating a player if one already exists for the first episodeId, so
                    // repeated calls do not add duplicates to playerList.
                    for (exoPlayerPlus in this@PlayerShowFragment.playerList){
                        if(exoPlayerPlus.episodeId==this@PlayerShowFragment.listRecommendDrama[0].episodeId){
                            b=true
                            break
                        }
                    }
                }
                if(!b&&this@PlayerShowFragment.listRecommendDrama.size>0
                    &&this@PlayerShowFragment.listRecommendDrama[0].episodeInfo?.m3u8PlayUrl!=null){
                    val exoPlayerPlus = mainPlayerManager.createPlayerPlus(
                        this@PlayerShowFragment.listRecommendDrama[0].episodeId,
                        this@PlayerShowFragment.listRecommendDrama[0].episodeInfo?.m3u8PlayUrl!!)
                    this@PlayerShowFragment.playerList.add(exoPlayerPlus)
                }
                // Registered after the adapter is attached to recyclerView.
                addAdapterEventListener()
            }
        }
    }

}
