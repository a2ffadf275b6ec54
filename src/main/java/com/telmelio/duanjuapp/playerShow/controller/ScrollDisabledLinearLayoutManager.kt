/*
 * A LinearLayoutManager whose scrolling in either orientation can be switched off at runtime
 * through one flag.
 */
package com.telmelio.duanjuapp.playerShow.controller

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// 可通过 isScrollEnabled 禁止滑动的线性布局管理器
@SuppressLint("WrongConstant")
class ScrollDisabledLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * When false, both axes report that they cannot scroll. When true, the base orientation still
     * decides.
     */
    var isScrollEnabled = true

    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}
