/*
 * Shows the user's liked videos in a three-column grid, fetched 20 at a time. Resuming the screen
 * or pulling to refresh reloads page 1, and load-more requests the page after currentPageNo. Each
 * response is applied on the main thread to the same list object that the adapter was built with.
 * Afterwards, the refresh or load-more indicator, the loading spinner and the empty view are
 * always reset. Tapping an item opens that album's episodes through getShortDramaEpisodesList.
 */
package com.telmelio.duanjuapp.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityMyLikeVideoBinding
import com.telmelio.duanjuapp.mine.adapter.MyLikeVideoAdapter
import com.telmelio.duanjuapp.mine.bean.MyLikeBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyLikeVideoActivity: BaseActivity() {

    lateinit var binding: ActivityMyLikeVideoBinding

    /**
     * Set only from the server's reported current page, so a failed or empty load-more leaves it
     * unchanged and the next pull asks for the same page again.
     */
    var currentPageNo = 1            // 当前页码
    var list = mutableListOf<MyLikeBean>()
    var adapter : MyLikeVideoAdapter ?= null
    lateinit var  progressDrawable: RefreshProgressDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityMyLikeVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)

        binding.backIv.setOnClickListener {
            finish()
        }

        progressDrawable = RefreshProgressDrawable().apply {
        }
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()

        initRefresh()
        initAdapter()

    }

    /**
     * Reloads page 1 every time the screen comes back, which also serves as the first load after
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        getMyLikeList(1)
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            getMyLikeList(1)
        }

        // 设置上拉加载更多监听
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            getMyLikeList(currentPageNo + 1)
        }
    }

    /**
     * Page 1 replaces the list and any other page appends to it; request errors are swallowed, but
     * the finally block still ends the matching indicator.
     */
    private fun getMyLikeList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO){
                    RetrofitClient.getInstance().apiService.getMyLikeList(Constant.uid, pageNo, 20)
                }

                if(result.success){
                    if (pageNo == 1) {
                        // 重置页码和列表
                        currentPageNo = result.result.current
                        list.clear()
                        list.addAll(result.result.records)
                        adapter?.notifyDataSetChanged()
                    } else {
                        // An empty page changes neither the list nor currentPageNo.
                        if (result.result.records.isNotEmpty()) {
                            currentPageNo = result.result.current
                            // Example: with 20 items shown and 15 arriving, the inserted range
                            // starts at 20 with a count of 15.
                            val startPosition = list.size
                            val itemCount = result.result.records.size
                            list.addAll(result.result.records)
                            adapter?.notifyItemRangeInserted(startPosition, itemCount)
                        }
                    }
                }
            } catch (e: Exception) {
                // 请求失败时忽略，界面状态在 finally 中复位
            } finally {

                if (pageNo == 1) {
                    // 刷新完成
                    binding.refreshLayout.finishRefresh()
                } else {
                    // 加载更多完成
                    binding.refreshLayout.finishLoadMore()
                }

                progressDrawable.stop()
                binding.loadingIv.visibility = View.GONE

                // Evaluated after every request, so a failed first load with nothing cached still
                // shows the empty view.
                if(list.isEmpty()){
                    binding.noResultLayout.visibility = View.VISIBLE
                }else{
                    binding.noResultLayout.visibility = View.GONE
                }

            }
        }
    }

    private fun initAdapter(){
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = MyLikeVideoAdapter(this,list)
        // The callback receives the tapped position as an index into list.
        adapter?.onItemClickListener = {
            if (list[it].albumId != null){
                // The episode index passed is currentEpisode minus one, or 0 when currentEpisode
                // is 1 or less; episode 5 gives index 4.
                getShortDramaEpisodesList(list[it].albumId!!,
                    calculatePageNo(list[it].currentEpisode),
                    if (list[it].currentEpisode > 1) list[it].currentEpisode - 1 else 0,"我的喜欢")

            }else{
                // Shown when the tapped item has no albumId.
                toast("数据有误")
            }
        }
        binding.recyclerView.adapter = adapter
    }
}
