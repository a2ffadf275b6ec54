/*
 * Shows a paged ranking list of videos requested by a fixed style code, with pull-to-refresh,
 * load-more and a rule dialog, and broadcasts its scroll state over EventBus. loadData wires the
 * dialog, loading spinner, refresh listeners and adapter, then requests page 1. getRankList
 * fetches on the IO dispatcher, then back on the main thread either replaces the shared list for
 * page 1 or appends to it for later pages, and notifies the adapter built around that same list.
 * currentPageNo follows the page number the server reports, so load-more asks for the page after
 * it. Every request, whether it succeeds or fails, ends the refresh or load-more state and hides
 * the spinner.
 */
package com.telmelio.duanjuapp.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.LazyFragment
import com.telmelio.duanjuapp.databinding.FragmentSquareRankBinding
import com.telmelio.duanjuapp.square.adapter.SquareVideoRankAdapter
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import com.telmelio.duanjuapp.widget.RankRuleDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 剧场-排行榜
 */
class SquareRankFragment : LazyFragment() {

    private lateinit var binding: FragmentSquareRankBinding

    private var squareVideoRankAdapter: SquareVideoRankAdapter? = null

    val rankStyleCode = "juHaiShortDrama_5"
    /**
     * Last page number reported by the server; load-more requests this plus one.
     */
    private var currentPageNo = 1

    private lateinit var progressDrawable: RefreshProgressDrawable

    /**
     * Handed to the adapter by reference, so it is changed in place and never reassigned; the
     * adapter shows changes only after a notify call.
     */
    private var list = mutableListOf<VideoBean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSquareRankBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Reads binding, so onCreateView must have run first.
     */
    override fun loadData() {
        binding.rankRuleTv.setOnClickListener {
            RankRuleDialog(requireContext()).show()
        }

        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()

        initRefresh()
        initAdapter()

        getRankList(1)
    }

    /**
     * 获取排行榜列表数据
     */
    private fun getRankList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                val responseData = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareVideoListByCode(
                        rankStyleCode, pageNo, 10
                    )
                }
                if (responseData.success) {
                    // Taken from the response rather than pageNo, so if a load-more request for
                    // page 2 returns current 3, the next request is for page 4.
                    currentPageNo = responseData.result!!.current
                    if (pageNo == 1) {
                        list.clear()
                        list.addAll(responseData.result!!.subList)
                        squareVideoRankAdapter?.notifyDataSetChanged()
                    } else if (responseData.result!!.subList.isNotEmpty()) { //翻页
                        // With 10 rows already shown and 10 new ones, positionStart is 10 and
                        // itemCount is 10, so rows 10 to 19 are inserted.
                        val positionStart = list.size
                        val itemCount = responseData.result!!.subList.size
                        list.addAll(responseData.result!!.subList)
                        squareVideoRankAdapter?.notifyItemRangeInserted(
                            positionStart, itemCount
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                // 请求失败时忽略，由 finally 结束刷新状态
            } finally {
                // pageNo decides which indicator to close, so the first load from loadData also
                // calls finishRefresh.
                if (pageNo == 1) binding.refreshLayout.finishRefresh()
                else binding.refreshLayout.finishLoadMore()
                // Runs after every request, so later refreshes stop an already stopped drawable
                // and hide an already hidden image.
                progressDrawable.stop()
                binding.loadingIv.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化下拉刷新界面
     */
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            getRankList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Builds on the last page the server confirmed, so a failed load-more leaves
            // currentPageNo unchanged and the next pull retries the same page.
            getRankList(currentPageNo + 1)
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        squareVideoRankAdapter = SquareVideoRankAdapter(requireContext(), list)
        // it is the clicked position, used to read the video id from the shared list.
        squareVideoRankAdapter!!.onItemClickListener = {
            getShortDramaEpisodesList(
                list[it].id, 0, 0,
                "剧场页-排行榜tab页", false, 0
            )
        }
        binding.recyclerView.adapter = squareVideoRankAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Idle posts SQUARE_SCROLL_END, while dragging and settling both post
                    // SQUARE_SCROLLING.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //空闲状态
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLL_END))
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        //拖动
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLLING))
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        //滚动状态
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLLING))
                    }
                }
            }
        })
    }
}
