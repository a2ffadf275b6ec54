/*
 * Draws a drama's episodes as numbered cells, marking the one whose id equals episodeId as
 * playing. Paid episodes show a lock for users who are not members. bind compares each episode
 * against the adapter-level episodeId and checks the cached user info for membership. A change to
 * either only shows once the affected rows are rebound. Taps report the position to the optional
 * onItemClickListener.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemVideoDetailsJujiBinding
import com.telmelio.duanjuapp.login.bean.UserInfoCache
import com.telmelio.duanjuapp.square.bean.AllEpisodeBean

class VideoDetailsJujiAdapter(
    private val context: Context,
    private val list: MutableList<AllEpisodeBean>
) :
    RecyclerView.Adapter<VideoDetailsJujiAdapter.CategoryViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Id of the episode highlighted as playing; bind compares it with each item's id, so callers
     * must rebind rows after changing it.
     */
    var episodeId = ""


    inner class CategoryViewHolder(val binding: ItemVideoDetailsJujiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.textView.text = list[position].episodeNum.toString()

            // Both branches set visibility and background, so a recycled cell never keeps the
            // highlight of an earlier episode.
            if (episodeId == list[position].id) {
                binding.playingView.visibility = View.VISIBLE
                binding.layout_2.setBackgroundResource(R.drawable.shape_bg_juji_selected)
            } else {
                binding.playingView.visibility = View.GONE
                binding.layout_2.setBackgroundResource(R.drawable.shape_bg_juji_no)
            }

            // Paid episodes show a lock unless the cached user is a member
            if (list[position].freeType == 1) {
                // The cache is read on every bind of a paid episode, and a null cache counts as
                // not a member.
                val userInfoCache = UserInfoCache.getCache(context)
                if (userInfoCache != null && userInfoCache.membershipStatus == 1) {
                    binding.lockIv.visibility = View.GONE
                } else {
                    binding.lockIv.visibility = View.VISIBLE
                    // For a locked episode the playing marker is hidden even when it is the
                    // selected one, overriding the branch above.
                    binding.playingView.visibility = View.GONE
                }
            } else {
                // Episodes whose freeType is anything other than 1 never show the lock.
                binding.lockIv.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                onItemClickListener?.invoke(position)
            }

        }
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemVideoDetailsJujiBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
