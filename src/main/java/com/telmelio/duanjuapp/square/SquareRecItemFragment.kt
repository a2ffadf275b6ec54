/*
 * Shows a paged three-column grid of videos for one category id, with pull-to-refresh and
 * load-more. The lazy-loading base class calls loadData, which reads the id argument, starts the
 * loading spinner, wires the refresh listeners, installs the adapter over the shared list and then
 * requests page 1. getVideoList fetches on the IO dispatcher inside lifecycleScope and then
 * replaces or appends to list. Its finally block ends the refresh or load-more state, toggles the
 * empty view and hides the spinner. Scroll state changes are posted over EventBus as
 * SQUARE_SCROLLING or SQUARE_SCROLL_END.
 */
package com.telmelio.duanjuapp.square

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.LazyFragment
import com.telmelio.duanjuapp.databinding.FragmentSquareRecItemBinding
import com.telmelio.duanjuapp.square.adapter.SquareVideoAdapter
import com.telmelio.duanjuapp.square.adapter.SquareVideoPicAdapter
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.EventBusNotifyEvent
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SquareRecItemFragment : LazyFragment() {

    private lateinit var binding: FragmentSquareRecItemBinding
    private var squareVideoAdapter: SquareVideoAdapter? = null
    /**
     * Filled from the "id" argument in loadData, and falls back to an empty string when no
     * arguments were set.
     */
    @JvmField
    var id: String = ""
    /**
     * Holds the page number the server reported on the last successful response, so load-more asks
     * for the page after it.
     */
    private var currentPageNo = 1
    /**
     * The adapter is given this same list, so the grid only changes when this list is mutated and
     * a matching notify call follows.
     */
    private val list = mutableListOf<VideoBean>()
    private lateinit var progressDrawable: RefreshProgressDrawable

    /**
     * Builds a separate fragment whose "id" argument is later read by loadData, and leaves the
     * fragment it is called on unchanged.
     */
    fun newInstance(id: String): SquareRecItemFragment {
        val fragment = SquareRecItemFragment()
        val bundle = Bundle()
        bundle.putString("id", id)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSquareRecItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: progressDrawable must exist before getVideoList, because its finally
     * block calls stop(), and the adapter must be set before results arrive so the notify calls
     * reach it.
     */
    override fun loadData() {
        id = arguments?.getString("id") ?: ""
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()
        initRefresh()
        initAdapter()
        getVideoList(1)
    }

    private fun getVideoList(pageNo: Int) {
        // 使用协程处理网络请求和UI更新
        lifecycleScope.launch {
            try {
                // 在IO线程执行网络请求
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareVideoListById(id, pageNo)
                }
                if (result.success) {
                    // For example, if the response reports current = 3, the next load-more
                    // requests page 4.
                    currentPageNo = result.result.current
                    // Page 1 replaces the whole list. Later pages append, so 9 existing items plus
                    // 6 new ones give notifyItemRangeInserted(9, 6). An empty later page leaves
                    // the list unchanged.
                    if (pageNo == 1) {
                        list.clear()
                        list.addAll(result.result.subList)
                        squareVideoAdapter?.notifyDataSetChanged()
                    } else if (result.result.subList.isNotEmpty()) {
                        val insertPosition = list.size
                        val newItemsCount = result.result.subList.size
                        list.addAll(result.result.subList)
                        squareVideoAdapter?.notifyItemRangeInserted(insertPosition, newItemsCount)
                    }
                }
            } catch (e: Exception) {
                // 忽略请求异常，界面状态在finally中复位
            } finally {
                // 主线程更新UI
                if (pageNo == 1) {
                    // The finally block runs after a success, an unsuccessful result or an
                    // exception, so the refresh or load-more indicator is ended in each case.
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Decided from the list after the request, so a failed first load with nothing
                // cached shows the no-result layout.
                if (list.isEmpty()) {
                    binding.noResultLayout.visibility = View.VISIBLE
                } else {
                    binding.noResultLayout.visibility = View.GONE
                }
                progressDrawable.stop()
                binding.loadingIv.visibility = View.GONE
            }
        }
    }

    private fun initRefresh() {
        // 初始化刷新功能
        binding.refreshLayout.setOnRefreshListener {
            getVideoList(1)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            getVideoList(currentPageNo + 1)
        }
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        squareVideoAdapter = SquareVideoAdapter(requireContext(), list)
        // The clicked position indexes into the shared list to get the item's id.
        squareVideoAdapter?.onItemClickListener = { position: Int ->
            getShortDramaEpisodesList(list[position].id, fromPage = "剧场页-推荐tab页")
        }
        binding.recyclerView.adapter = squareVideoAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling both post SQUARE_SCROLLING, and only idle posts
                // SQUARE_SCROLL_END.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLL_END))
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLLING))
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        EventBus.getDefault().post(EventBusNotifyEvent(Constant.SQUARE_SCROLLING))
                    }
                }
            }
        })
    }

    /**
     * Switches the recycler to a vertical list of seven empty-string entries. Tapping any entry
     * opens VideoDetailsActivity with no extras.
     */
    private fun initPicAdapter() {
        val list = mutableListOf<String>()
        for (i in 0 until 7) {
            list.add("")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val picAdapter = SquareVideoPicAdapter(requireContext(), list)
        picAdapter.onItemClickListener = { position: Int ->
            val intent = Intent(requireContext(), VideoDetailsActivity::class.java)
            startActivity(intent)
        }
        binding.recyclerView.adapter = picAdapter
        progressDrawable?.stop()
        binding.loadingIv.visibility = View.GONE
    }
}
