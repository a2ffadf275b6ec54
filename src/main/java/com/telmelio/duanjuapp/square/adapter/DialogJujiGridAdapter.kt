/*
 * Shows episodes as a grid of numbered cells, marks the one whose id equals episodeId as playing,
 * and puts a lock on freeType 1 episodes unless the cached user has membershipStatus 1. Each bind
 * reads the shared list, the episodeId field and the cached user info, so after changing episodeId
 * or the membership state the caller must notify the adapter for the cells to redraw. Taps on a
 * cell report its position through onItemClickListener.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemDialogJujiBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean

class DialogJujiGridAdapter(
    private val context: Context,
    private val list: List<AllEpisodeBean>
) : RecyclerView.Adapter<DialogJujiGridAdapter.CategoryViewHolder>() {


    var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * Compared with each AllEpisodeBean id during bind; set it before notifying the adapter.
     */
    var episodeId = ""

    inner class CategoryViewHolder(val binding: ItemDialogJujiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.textView.text = list[position].episodeNum.toString()
            // Playing marker, text color and background are set in both branches because holders
            // are recycled and would otherwise keep the previous cell's state.
            if (list[position].id == episodeId) {
                binding.playingView.visibility = View.VISIBLE
                binding.textView.setTextColor(context.resources.getColor(R.color.red))
                binding.layout_2.setBackgroundResource(R.drawable.shape_bg_red_10)
            } else {
                binding.playingView.visibility = View.GONE
                binding.textView.setTextColor(context.resources.getColor(R.color.main_black))
                binding.layout_2.setBackgroundResource(R.drawable.shape_bg_gray)
            }

            // A freeType 1 episode shows the lock when there is no cached user or membershipStatus
            // is not 1, and hides it for a member; any other freeType never shows the lock. For
            // example, if a freeType 1 episode is the current episodeId and the user is not a
            // member, the cell shows the lock and no playing marker.
            if (list[position].freeType == 1) {
                // The cache is read again for every bound freeType 1 cell, so a membership change
                // shows up on the next bind.
                val cache = UserInfoCache.getCache(context)
                if (cache != null && cache.membershipStatus == 1) {
                    binding.lockIv.visibility = View.GONE
                } else {
                    binding.lockIv.visibility = View.VISIBLE
                    //当未解锁显示锁,播放是不显示正在播放View
                    binding.playingView.visibility = View.GONE
                }
            } else {
                binding.lockIv.visibility = View.GONE
            }
            binding.layout_2.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(ItemDialogJujiBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
