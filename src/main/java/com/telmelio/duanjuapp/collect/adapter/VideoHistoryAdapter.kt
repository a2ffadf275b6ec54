/*
 * Binds a shared mutable list of HistoryBean rows into a RecyclerView, showing each cover, name,
 * episode progress and a collect area. The caller owns the list and may change it. Calling
 * updateDeleteState switches manage mode and rebinds every row, swapping the collect area for a
 * checkbox that reflects each item's isCheck. Taps report the bound row position through two
 * nullable lambdas, one for the whole row and one for the collect area.
 */
package com.telmelio.duanjuapp.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.collect.bean.HistoryBean
import com.telmelio.duanjuapp.databinding.ItemVideoHistoryBinding

class VideoHistoryAdapter(private val context: Context, private val list: MutableList<HistoryBean>) :
    RecyclerView.Adapter<VideoHistoryAdapter.CategoryViewHolder>() {
    //管理状态
    var isManage = false

    /**
     * Gets the position of a tapped row; while it is null, taps do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * Only the collect area fires this, and that area is hidden in manage mode.
     */
    var onCollectClickListener: ((Int) -> Unit)? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun updateDeleteState(isManage: Boolean) {
        this.isManage = isManage
        // A full refresh is needed because checkbox and collect area visibility in every row
        // depend on the flag.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemVideoHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemVideoHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The gray colour serves as both placeholder and error image, so a failed load leaves
            // a gray block.
            Glide.with(context).load(list[position].coverUrl).error(R.color.gray)
                .placeholder(R.color.gray).into(binding.imageView)
            binding.nameTv.text = list[position].name
            // Example: currentEpisode 3 and episodeCount 20 give 看至3集/20集.
            binding.descTv.text = "看至${list[position].currentEpisode}集/${list[position].episodeCount}集"
            if (list[position].collected) {
                binding.collectIv.setImageResource(R.mipmap.ic_collect_zhuiju)
                binding.collectTv.text = "已追剧"
                binding.collectTv.setTextColor(context.resources.getColor(R.color.red))
            } else {
                binding.collectIv.setImageResource(R.mipmap.ic_collect_zhuiju_no)
                binding.collectTv.text = "追剧"
                binding.collectTv.setTextColor(context.resources.getColor(R.color.main_black))
            }
            if (isManage) {
                binding.zhuijuLayout.visibility = View.GONE
                binding.checkIv.visibility = View.VISIBLE
                binding.checkIv.isSelected = list[position].isCheck
            } else {
                binding.zhuijuLayout.visibility = View.VISIBLE
                binding.checkIv.visibility = View.GONE
                // Leaving manage mode clears the check flag of each row as it is bound, so old
                // selections do not reappear next time.
                list[position].isCheck = false
            }

            // Holders are recycled, so both listeners are set again on each bind with the newly
            // bound position.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
            binding.zhuijuLayout.setOnClickListener {
                onCollectClickListener?.invoke(position)
            }
        }
    }
}
