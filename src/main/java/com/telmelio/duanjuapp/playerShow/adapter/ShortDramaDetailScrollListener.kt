/*
 * Keeps the range tabs in step when the user scrolls the episode grid. On each scroll it finds the
 * first visible episode and checks the tab whose firstJuji to lastJuji range holds its episodeNum.
 * It then refreshes the tab adapter. It does nothing while JujiTabSelectListener's isTabCheck is
 * set.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShortDramaDetailScrollListener(private val holder: NewEpisodePlayerItemAdapter.PlayerVH) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        Log.e("tag", "onScrolled: dx=$dx,dy=$dy")
        // The grid must use a GridLayoutManager; any other manager makes this cast throw.
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition()
        Log.e("tag", "firstVisibleItem: $firstVisibleItem")
        if (holder.isTabCheck) return
        for (i in holder.tabList.indices) {
            holder.tabList[i].isChecked = false
            if (holder.episodeNumlist[firstVisibleItem].episodeNum >= holder.tabList[i].firstJuji &&
                holder.episodeNumlist[firstVisibleItem].episodeNum <= holder.tabList[i].lastJuji
            ) {
                holder.tabList[i].isChecked = true
            }
        }
        // Once the last episode is visible, the final tab is checked. This overrides the range
        // match, so that tab gets checked even when its first episode never becomes the first
        // visible item.
        if (gridLayoutManager.findLastVisibleItemPosition() == holder.episodeNumlist.size - 1) {
            for (i in holder.tabList.indices) {
                holder.tabList[i].isChecked = false
            }
            holder.tabList[holder.tabList.size - 1].isChecked = true
        }
        holder.tabAdapter?.notifyDataSetChanged()
    }
}
