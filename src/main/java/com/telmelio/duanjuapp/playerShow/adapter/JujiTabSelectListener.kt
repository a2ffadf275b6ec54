/*
 * Handles a tap on an episode-range tab. It checks only the tapped tab, refreshes the tab list and
 * scrolls the episode grid so that the tab's first episode sits at the top.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import androidx.recyclerview.widget.GridLayoutManager

class JujiTabSelectListener(
    private val holder: NewEpisodePlayerItemAdapter.PlayerVH
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // ShortDramaDetailScrollListener returns early while this is set, so the scroll started
        // below can't re-check other tabs.
        holder.isTabCheck = true
        for (i in holder.tabList.indices) {
            holder.tabList[i].isChecked = false
        }
        holder.tabList[position].isChecked = true
        holder.tabAdapter?.notifyDataSetChanged()
        try {
            val firstJuji = holder.tabList[position].firstJuji
            if (firstJuji >= 1) {
                // firstJuji counts from 1 and grid positions from 0, so a tab starting at 31
                // scrolls to position 30; values below 1 skip scrolling.
                val scrollPosition = firstJuji - 1
                val gridLayoutManager = holder.binding.recyclerViewJuji.layoutManager
                    as? GridLayoutManager
                gridLayoutManager?.scrollToPositionWithOffset(scrollPosition, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
