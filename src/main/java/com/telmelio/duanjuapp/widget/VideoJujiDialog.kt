/*
 * Presents a bottom sheet holding a grid of episodes 1 to 91 and a horizontal row of range tabs,
 * with no close button of its own. initJujiAdapter builds list and tabList and attaches the tab
 * adapter. A grid scroll checks the tab covering the first visible episode, and a tab tap moves
 * the grid to that tab's first episode. isTabCheck, set on a tap and cleared on the next
 * touch-down in the grid, stops tap-driven scrolls from changing the tabs back.
 */
package com.telmelio.duanjuapp.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmelio.duanjuapp.databinding.DialogVideoJujiBinding
import com.telmelio.duanjuapp.square.adapter.DialogJujiTabAdapter
import com.telmelio.duanjuapp.square.bean.JujiTabBean

class VideoJujiDialog : BottomSheetDialogFragment() {

    /**
     * Holds episode numbers in order, so grid position p maps to episode p + 1.
     */
    val list = ArrayList<Int>()
    /**
     * Range tabs of at most 30 episodes each; the adapter reads their isChecked flags after each
     * change.
     */
    val tabList = ArrayList<JujiTabBean>()
    private var tabAdapter: DialogJujiTabAdapter? = null
    private var isTabCheck = false
    lateinit var binding: DialogVideoJujiBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets binding first, because everything in onViewCreated goes through it.
        binding = DialogVideoJujiBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window full width, content height and bottom aligned.
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        binding.run {
            // Must come before the scroll listener, which indexes into list and tabList.
            initJujiAdapter()
            recyclerViewJuji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Log.e("tag", "onScrolled: dx=$dx,dy=$dy")
                    // The cast assumes the grid's layout manager is a GridLayoutManager.
                    val firstVisibleItem = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    Log.e("tag", "firstVisibleItem: $firstVisibleItem")

                    if (isTabCheck) return

                    var index: Int
                    // Example: first visible position 60 reads list[60] = 61, which falls in
                    // 61-90, so that tab alone is checked.
                    tabList.indices.forEach {
                        tabList[it].isChecked = false
                        index = list[firstVisibleItem] //取列表第一位对应的集号与tab列表对比
                        if (index >= tabList[it].firstJuji && index <= tabList[it].lastJuji) {
                            tabList[it].isChecked = true
                        }
                    }
                    tabAdapter?.notifyDataSetChanged()
                }
            })
            // Touch-down hands control back to the user, so scroll events update tabs again;
            // returning false lets the grid still scroll.
            recyclerViewJuji.setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) isTabCheck = false
                false
            }
        }
    }

    private fun initJujiAdapter() {
        var index = 1
        while (index <= 91) {
            list.add(index++)
        }

        // Example: chunking 1..91 by 30 yields 1-30, 31-60, 61-90 and 91, the last shown without a
        // dash.
        val tabs = list.chunked(30)
        tabs.indices.forEach {
            val items = tabs[it]
            val firstJuji = items.first()
            val lastJuji = items.last()
            var leaberValue = "$firstJuji-$lastJuji"
            if (firstJuji == lastJuji) leaberValue = firstJuji.toString()
            tabList.add(JujiTabBean(leaberValue, firstJuji, lastJuji))
        }
        // The first tab starts checked, matching the grid at its top.
        if (tabList.isNotEmpty()) tabList[0].isChecked = true
        binding.run {
            val tabLayoutManager = LinearLayoutManager(requireContext())
            tabLayoutManager.orientation = RecyclerView.HORIZONTAL
            recyclerViewJujiTab.layoutManager = tabLayoutManager
            tabAdapter = DialogJujiTabAdapter(requireContext(), tabList)
            recyclerViewJujiTab.adapter = tabAdapter

            // Clears every tab, checks the tapped one and scrolls the grid; tab updates from
            // scrolling stay off until the grid is touched.
            tabAdapter?.onItemClickListener = { posotion ->
                isTabCheck = true  //由tab引起的滚动，记录标志，滚动事件中不去处理tab 以免引起递归引发错误
                tabList.indices.forEach { tabList[it].isChecked = false }
                tabList[posotion].isChecked = true
                tabAdapter?.notifyDataSetChanged()
                try {
                    // scrollToPositionWithOffset可实现指定位置置于顶部，而scrollToPosition来作定位，则会有《后面显示不满一页就会出现看来显示在顶部的问题》→解决思路为  intscrollToPositionWithOffset方法来设置内容项所在的位置偏移
                    val scrollPosition = tabList[posotion].firstJuji
                    if (scrollPosition >= 1) {
                        // Maps the episode to its grid position, e.g. firstJuji 61 scrolls to
                        // position 60 placed at the top.
                        val itemPos = scrollPosition - 1
                        val layoutManager = recyclerViewJuji.layoutManager
                        if (layoutManager is GridLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(itemPos, 0)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Errors are printed and swallowed; the new tab selection is kept.
                    e.printStackTrace()
                }
            }
        }
    }
}
