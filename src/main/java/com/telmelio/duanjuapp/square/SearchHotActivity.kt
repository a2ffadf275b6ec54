/*
 * Shows a paged list of ranked videos fetched by a fixed style code. Page 1 loads on create and on
 * pull-to-refresh, and later pages are appended on load-more. One mutable list is given to the
 * adapter once and then changed in place, so each fetch edits it and notifies the adapter rather
 * than replacing it. Every request, whether it succeeds or fails, closes its refresh or load-more
 * indicator and hides the loading spinner.
 */
package com.telmelio.duanjuapp.square

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivitySearchHotBinding
import com.telmelio.duanjuapp.square.adapter.SearchHotListAdapter
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 热搜榜
 */
class SearchHotActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchHotBinding
    private lateinit var progressDrawable: RefreshProgressDrawable
    //列表适配器
    private var searchHotListAdapter: SearchHotListAdapter? = null
    //热搜榜code
    val rankStyleCode = "juHaiShortDrama_5"
    /**
     * Taken from the response's current field, not from the requested page, so the server's reply
     * decides which page load-more asks for next.
     */
    private var currentPageNo = 1
    /**
     * The same instance is handed to the adapter in initAdapter, so it is only cleared and
     * appended, never reassigned.
     */
    private var list: MutableList<VideoBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchHotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWindowFullScreen(binding.main)

        binding.backIv.setOnClickListener {
            finish()
        }

        // 设置刷新图标
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()

        initRefresh()
        initAdapter()

        getRankList(1)
    }

    /**
     * 刷新
     */
    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            getRankList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // With currentPageNo at 5, load-more only closes the footer and shows a toast. At 3 it
            // requests page 4.
            if (currentPageNo == 5) {
                binding.refreshLayout.finishLoadMore()
                toast("没有更多数据了")
            } else {
                getRankList(currentPageNo + 1)
            }
        }
    }

    /**
     * 获取视频列表
     * @param pageNo 页数
     */
    private fun getRankList(pageNo: Int) {
        lifecycleScope.launch {
            try {

                val result = withContext(Dispatchers.IO) {
                    val result = RetrofitClient.getInstance().apiService.getSquareVideoListByCode(rankStyleCode,
                        pageNo, 10)
                    result
                }
                if (result.success) {
                    // Updated only on success, so a failed load-more retries the same next page.
                    currentPageNo = result.result.current
                    if (pageNo == 1) {
                        list.clear()
                        list.addAll(result.result.subList)

                        searchHotListAdapter?.notifyDataSetChanged()
                    } else {
                        // Appending notifies only the new range. With 10 items and 10 new ones,
                        // startPos is 10 and the count is 10.
                        if (result.result.subList.isNotEmpty()) {
                            val startPos =  list.size
                            val add = result.result.subList.size
                            list.addAll(result.result.subList)

                            searchHotListAdapter?.notifyItemRangeInserted(startPos, add)
                        }
                    }
                }
            } catch (e: Exception) {
                // 请求失败时忽略，仅结束刷新状态
            } finally {
                // pageNo tells which indicator started this call, so page 1 closes refresh and
                // other pages close load-more.
                if (pageNo == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                progressDrawable.stop()
                binding.loadingIv.visibility = View.GONE
            }
        }
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        searchHotListAdapter = SearchHotListAdapter(this, list)
        binding.recyclerView.adapter = searchHotListAdapter

        // The callback gets an adapter position, which is used as an index into the shared list.
        searchHotListAdapter?.onItemClickListener = {
            getShortDramaEpisodesList(list[it].id, fromPage = "热搜榜")
        }
    }
}
