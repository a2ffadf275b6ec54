/*
 * Shows a bottom sheet with a grid of episode numbers 1 to 91 and a horizontal strip of range tabs
 * above it, and keeps the two in step. initJujiAdapter fills list and tabList and sets up the
 * strip. Scrolling the grid checks the tab whose range holds the first visible episode, and
 * tapping a tab scrolls the grid to that range's first episode. isTabCheck is set by a tab tap and
 * cleared by the next touch-down on the grid, so scrolls started by a tap do not re-select tabs.
 */
package com.telmelio.duanjuapp.widget

import android.annotation.SuppressLint
import android.app.Activity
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
import com.telmelio.duanjuapp.databinding.DialogVideoCacheBinding
import com.telmelio.duanjuapp.square.adapter.DialogJujiTabAdapter
import com.telmelio.duanjuapp.square.bean.JujiTabBean

class VideoCacheDialog : BottomSheetDialogFragment() {

    /**
     * Episode numbers filled by initJujiAdapter; position p holds episode p + 1, which both
     * listeners rely on.
     */
    val list = ArrayList<Int>()
    /**
     * One bean per range of up to 30 episodes, shared with the tab adapter; isChecked flags are
     * changed in place and then redrawn.
     */
    val tabList = ArrayList<JujiTabBean>()
    private var tabAdapter: DialogJujiTabAdapter? = null
    private var isTabCheck = false
    lateinit var binding: DialogVideoCacheBinding
        private set
    private var activity: Activity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigns the lateinit binding before onViewCreated and initJujiAdapter read it.
        binding = DialogVideoCacheBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the sheet window to full width, sizes it to its content and pins it to the
        // bottom edge.
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        binding.closeTv.setOnClickListener {
            dismiss()
        }

        binding.run {
            // Runs before the scroll listener is added, since that listener reads list and
            // tabList.
            initJujiAdapter()
            recyclerViewJuji.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Log.e("tag", "onScrolled: dx=$dx,dy=$dy")
                    // Expects the grid to use a GridLayoutManager; the cast throws otherwise.
                    val firstVisibleItem = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    Log.e("tag", "firstVisibleItem: $firstVisibleItem")

                    if (isTabCheck) return

                    var index: Int
                    // Example: first visible position 45 gives list[45] = 46, so only the 31-60
                    // tab stays checked.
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
            // A touch on the grid means later scrolls come from the user, so tab syncing resumes;
            // returning false leaves the event to normal scrolling.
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

        // Example: 91 episodes in chunks of 30 give tabs 1-30, 31-60, 61-90 and a one-episode
        // chunk labelled just 91.
        val tabs = list.chunked(30)
        tabs.indices.forEach {
            val items = tabs[it]
            val firstJuji = items.first()
            val lastJuji = items.last()
            var leaberValue = "$firstJuji-$lastJuji"
            if (firstJuji == lastJuji) leaberValue = firstJuji.toString()
            tabList.add(JujiTabBean(leaberValue, firstJuji, lastJuji))
        }
        // Checks the first tab to match a grid that starts at the top.
        if (tabList.isNotEmpty()) tabList[0].isChecked = true
        binding.run {
            val tabLayoutManager = LinearLayoutManager(requireContext())
            tabLayoutManager.orientation = RecyclerView.HORIZONTAL
            recyclerViewJujiTab.layoutManager = tabLayoutManager
            tabAdapter = DialogJujiTabAdapter(requireContext(), tabList)
            recyclerViewJujiTab.adapter = tabAdapter

            // A tap checks only the tapped tab and jumps the grid; isTabCheck stays true until the
            // next touch-down on the grid.
            tabAdapter?.onItemClickListener = { posotion ->
                isTabCheck = true  //由tab引起的滚动，记录标志，滚动事件中不去处理tab 以免引起递归引发错误
                tabList.indices.forEach { tabList[it].isChecked = false }
                tabList[posotion].isChecked = true
                tabAdapter?.notifyDataSetChanged()
                try {
                    // scrollToPositionWithOffset可实现指定位置置于顶部，而scrollToPosition来作定位，则会有《后面显示不满一页就会出现看来显示在顶部的问题》→解决思路为  intscrollToPositionWithOffset方法来设置内容项所在的位置偏移
                    val scrollPosition = tabList[posotion].firstJuji
                    if (scrollPosition >= 1) {
                        // Turns the 1-based episode into a 0-based position, e.g. tab 31-60
                        // scrolls to position 30.
                        val itemPos = scrollPosition - 1
                        val layoutManager = recyclerViewJuji.layoutManager
                        if (layoutManager is GridLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(itemPos, 0)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // A failure is only printed; the tab selection already made stays.
                    e.printStackTrace()
                }
            }
        }
    }
}
