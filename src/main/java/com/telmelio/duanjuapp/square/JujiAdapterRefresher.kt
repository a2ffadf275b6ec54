/*
 * Redraws every row of the detail screen's episode list, if its adapter is set.
 */
package com.telmelio.duanjuapp.square

/**
 * 刷新剧集适配器的动作
 */
class JujiAdapterRefresher(private val activity: VideoDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.recyclerViewJuji.adapter?.notifyDataSetChanged()
    }
}
