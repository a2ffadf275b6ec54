/*
 * Shows a three-column grid of videos fetched page by page, 20 per request, from the square video
 * list API. Pull-to-refresh reloads page 1 and load-more asks for the page after currentPageNo.
 * Results go into one list that the adapter also holds, so updates need only a notify call. Every
 * request, whether it succeeds or fails, ends in finishLoading, which closes the matching
 * indicator, shows or hides the empty view and removes the first-load spinner.
 */
package com.telmelio.duanjuapp.teenager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.base.BaseFragment
import com.telmelio.duanjuapp.databinding.FragmentTeenagerSquareBinding
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeenagerSquareFragment : BaseFragment() {

    private lateinit var binding: FragmentTeenagerSquareBinding

    private var squareVideoAdapter: TeenagerSquareVideoAdapter? = null

    private var currentPageNo = 1
    /**
     * Changed in place and never reassigned, because the adapter keeps this same list.
     */
    private var list = mutableListOf<VideoBean>()

    private lateinit var progressDrawable: RefreshProgressDrawable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeenagerSquareBinding.inflate(inflater, container, false)
        binding.exitTv.setOnClickListener {
            startActivity(Intent(mContext, SetTeenagerPwdActivity::class.java).putExtra("type", 1))
        }
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()

        initRefresh()
        initAdapter()
        getVideoList(1)

        return binding.root
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            getVideoList(1)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // currentPageNo comes from the server's reply, so a failed request leaves it unchanged
            // and the next load-more asks for the same page again.
            getVideoList(currentPageNo + 1)
        }
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        squareVideoAdapter = TeenagerSquareVideoAdapter(requireContext(), list).apply {
            setOnItemClickListener { pos ->
                val id = list[pos].id
                // The item is looked up by adapter position in the shared list.
                getShortDramaEpisodesList(id, 0, 0, "青少年模式页", true)
            }
        }
        binding.recyclerView.adapter = squareVideoAdapter
    }

    private fun getVideoList(pageNo: Int) {
        lifecycleScope.launch {
            try {
                // 执行网络请求
                val res = withContext(Dispatchers.IO) {
                    RetrofitClient.getInstance().apiService.getSquareVideoListByCode("juHaiShortDrama_12", pageNo, 20)
                }

                if (res.success) {
                    val data = res.result

                    // This is set even when the page comes back empty. For example, asking for
                    // page 3 and getting current 3 means the next load-more asks for 4.
                    currentPageNo = data.current
                    // Page 1 replaces everything, while later pages append.
                    if (pageNo == 1) {
                        list.clear()
                        list.addAll(data.subList)
                        squareVideoAdapter?.notifyDataSetChanged()
                    } else {
                        if (data.subList.isNotEmpty()) {
                            val size = list.size
                            list.addAll(data.subList)
                            // The new rows are inserted starting at the old size. For example,
                            // with 20 rows and 20 more, the insert starts at 20 with a count of
                            // 20.
                            squareVideoAdapter?.notifyItemRangeInserted(size, data.subList.size)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are ignored; the finally block still resets the loading state
            } finally {
                // 无论成功失败，最后都关闭刷新动画
                finishLoading(pageNo)
            }
        }
    }

    private fun finishLoading(pageNo: Int) {
        // The indicator to finish is chosen the same way the request was made.
        if (pageNo == 1) binding.refreshLayout.finishRefresh()
        else binding.refreshLayout.finishLoadMore()

        // A failed refresh keeps the old items, so the empty view appears only when nothing has
        // ever loaded.
        if (list.isEmpty()) binding.noResultLayout.visibility = View.VISIBLE
        else binding.noResultLayout.visibility = View.GONE

        progressDrawable.stop()
        binding.loadingIv.visibility = View.GONE
    }

}
