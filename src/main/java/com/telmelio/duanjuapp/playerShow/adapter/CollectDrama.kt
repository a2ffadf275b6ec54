/*
 * Adds or removes the drama from the user's followed list and mirrors the result on the player
 * item. The request runs through holder.requestCollect on the IO dispatcher. On success the follow
 * icon, its selected state, the label and a toast change, and the collected flag is stored on the
 * drama model the adapter mode uses. View updates run on the caller's dispatcher after withContext
 * returns, so callers must launch this from the main thread.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectDrama(
    isCollect: Boolean,
    holder: NewEpisodePlayerItemAdapter.PlayerVH,
    adapter: NewEpisodePlayerItemAdapter,
    dataId: String,
    dataName: String
) {
    try {
        val result = withContext(Dispatchers.IO) {
            if (isCollect) holder.requestCollect(true, dataId, dataName)
            else holder.requestCollect(false, dataId, dataName)
        }
        if (result.success) {
            holder.apply {
                if (isCollect) {
                    binding.imgChasingDramas.setSelected(true)
                    binding.imgChasingDramas.setImageResource(R.mipmap.chased_dramas)
                    binding.tvChasingDramas.text = "已追剧"
                    MyToast(context, "追剧成功").show()
                } else {
                    binding.imgChasingDramas.setSelected(false)
                    binding.imgChasingDramas.setImageResource(R.mipmap.chasing_dramas)
                    binding.tvChasingDramas.text = "追剧"
                    MyToast(context, "已取消追剧").show()
                }
                // adapter.isHome picks which model keeps the flag; if that model is null, only the
                // views change.
                if (adapter.isHome) currentRecommendDrama?.collected = isCollect
                else currentSimpleDrama?.collected = isCollect
            }
        } else {
            // A failed result shows the server's message and leaves the views and model untouched.
            MyToast(holder.context, result.message).show()
        }
    } catch (e: Exception) {
        // Any exception thrown in the request or the view updates ends here as a toast and does
        // not reach the caller.
        MyToast(holder.context, "追剧异常 ${e.message}").show()
    }
}
