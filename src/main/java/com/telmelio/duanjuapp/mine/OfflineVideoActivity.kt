/*
 * Shows an offline-video screen with two lists: recyclerView is backed by cachingList and
 * recyclerViewCache by cachedList. onCreate inflates the layout, starts a spinning loading
 * drawable, wires the buttons and then builds both adapters. initAdapter stops that drawable and
 * swaps the loading image for the scroll view, so it must run after progressDrawable is assigned.
 * The manage button puts the cached-list adapter into delete mode and swaps the upper list for the
 * manage bar. Nothing here adds items to either list.
 */
package com.telmelio.duanjuapp.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmelio.duanjuapp.base.BaseActivity
import com.telmelio.duanjuapp.databinding.ActivityOfflineVideoBinding
import com.telmelio.duanjuapp.mine.adapter.CacheVideoListAdapter
import com.telmelio.duanjuapp.mine.adapter.CachingVideoListAdapter
import com.telmelio.duanjuapp.square.VideoDetailsActivity
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.refresh.RefreshProgressDrawable
import com.telmelio.duanjuapp.widget.TipsDialog

class OfflineVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityOfflineVideoBinding
    private  var cacheVideoListAdapter: CacheVideoListAdapter?=null
    private  var cachingVideoListAdapter: CachingVideoListAdapter?=null
    private lateinit var progressDrawable: RefreshProgressDrawable


    /**
     * Click handlers index this list with the adapter's reported position, so the adapter must
     * show items in this list's order.
     */
    private val cachingList = ArrayList<VideoBean>()
    private val cachedList = ArrayList<VideoBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initWindow(binding.root)
        progressDrawable = RefreshProgressDrawable()
        binding.loadingIv.setImageDrawable(progressDrawable)
        progressDrawable.start()
        clickListener()
        initCachingAdapter()
        initAdapter()

    }

    private fun clickListener() {
        binding.backIv.setOnClickListener { finish() }
        binding.manageIv.setOnClickListener {
            // The button's selected state doubles as the manage-mode flag: the first tap selects
            // it, turns on delete state and shows manageLayout in place of text1 and recyclerView,
            // and the next tap reverses all four.
            if (binding.manageIv.isSelected) {
                binding.manageIv.isSelected = false
                cacheVideoListAdapter?.updateDeleteState(false)
                binding.text1.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.manageLayout.visibility = View.GONE
            } else {
                binding.manageIv.isSelected = true
                cacheVideoListAdapter?.updateDeleteState(true)
                binding.text1.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.manageLayout.visibility = View.VISIBLE
            }
        }

        binding.deleteTv.setOnClickListener {
            val tipsDialog = TipsDialog(this, "确认删除记录？", "删除后不可恢复，是否确认删除？")
            tipsDialog.show()
            // Confirming dismisses the dialog and then shows the success toast.
            tipsDialog.binding.confirmTv.setOnClickListener {
                tipsDialog.dismiss()
                toast("删除成功")
            }
        }
    }

    private fun initCachingAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        cachingVideoListAdapter = CachingVideoListAdapter(this, cachingList).also {
            it.onItemClickListener = { p ->
                if (cachingVideoListAdapter?.isManage == true) {
                    cachingList[p].isCheck = !cachingList[p].isCheck
                    cachingVideoListAdapter?.notifyItemChanged(p)
                }
            }
        }
        binding.recyclerView.adapter = cachingVideoListAdapter

    }

    private fun initAdapter() {
        for (i in 0 until 7) {
        }
        binding.recyclerViewCache.layoutManager = LinearLayoutManager(this)
        cacheVideoListAdapter = CacheVideoListAdapter(this, cachedList).also {
            it.onItemClickListener = { p ->
                if (cacheVideoListAdapter?.isManage == true) {
                    cachedList[p].isCheck = !cachedList[p].isCheck
                    cacheVideoListAdapter?.notifyItemChanged(p)
                    // Delete is enabled only while at least one item is checked. For example,
                    // checking one item sets it true, and unchecking that same item sets it false
                    // and disables deleteTv again.
                    val anyCheck = cachedList.filter { it.isCheck }.isNotEmpty()
                    binding.deleteTv.isSelected = anyCheck
                    binding.deleteTv.isEnabled = anyCheck
                } else {
                    // Outside manage mode a tap opens the details screen without passing any
                    // extras.
                    startActivity(Intent(this, VideoDetailsActivity::class.java))
                }
            }
        }
        binding.recyclerViewCache.adapter = cacheVideoListAdapter
        // The spinner stops only once both adapters are attached.
        progressDrawable.stop()
        binding.loadingIv.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }
}
