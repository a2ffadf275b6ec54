/*
 * Shows a three-column grid of videos for one category, whose id and name arrive as intent extras.
 * Pages are fetched on the IO dispatcher inside lifecycleScope. The first load and pull-to-refresh
 * ask for page 1 and replace the list. Load-more asks for the page after the last one the server
 * reported and appends it. The adapter holds the same list instance, so every change is followed
 * by notifyDataSetChanged.
 */
package com.telmelio.duanjuapp.square

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityCategoryListBinding
import com.telmelio.duanjuapp.square.adapter.SquareVideoAdapter
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryListActivity : BaseActivity() {
    private lateinit var binding: ActivityCategoryListBinding
    private lateinit var progressDrawable: RefreshProgressDrawable
    private var mAdapter: SquareVideoAdapter ?= null

    var id = ""
    /**
     * Last page number the server returned. Load-more requests this plus one, so with 2 stored it
     * asks for page 3.
     */
    private var currentPageNo = 1
    private val list = mutableListOf<VideoBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)

        binding.backIv.setOnClickListener {
            finish()
        }
        id = intent.getStringExtra("id").toString()
        val name = intent.getStringExtra("categoryName")
        binding.titleTv.text = name
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()

        initRefresh()
        initAdapter()

        getVideoList(1)
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            getVideoList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getVideoList(currentPageNo + 1)
        }
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The adapter gets this same mutable list, so clearing or appending to it is what the grid
        // shows.
        mAdapter = SquareVideoAdapter(this, list)
        // The click index is the adapter position, and it reads the item from the shared list.
        mAdapter!!.onItemClickListener = {
            getShortDramaEpisodesList(
                list[it].id,
                0,
                0,
                "详情页分类短剧列表",
                false
            )
        }
        binding.recyclerView.adapter = mAdapter
    }

    private fun getVideoList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getVideoListByCategoryId(
                        id,
                        pageNo
                    )
                }
                if (result.success) {
                    // The page number is taken from the response rather than from pageNo, so later
                    // loads follow the server's paging.
                    currentPageNo = result.result.current
                    // Page 1 replaces the contents and any other page appends. For example, page 3
                    // adds its records after those of pages 1 and 2.
                    if (pageNo == 1) {
                        list.clear()
                    }
                    list.addAll(result.result.records)
                    mAdapter?.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                // A failed request only ends the refresh and loading state below
            } finally {
                // This runs after success, an unsuccessful result or an exception, so the refresh
                // or load-more spinner always stops. The requested page decides which of the two
                // is finished.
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
}
