/*
 * Shows a flat list of VideoBean entries as video cards, using the same card layout and the same
 * cover, count, description and tag rules as the video rows of SquareNewVipAdapter.
 * onBindViewHolder passes only the position, and bind reads every field from list at that index.
 * Card taps report that position through onItemClickListener, so the caller looks the VideoBean up
 * in its own list. tagIvStatus applies to all cards alike and is read at bind time.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemSquareVideoBinding
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.getNumberFromatStr

class SquareVideoAdapter(private val context: Context, private val list: List<VideoBean>) : RecyclerView.Adapter<SquareVideoAdapter.CategoryViewHolder>() {

    /**
     * Receives the position the tapped row was bound with, which indexes into list.
     */
    var onItemClickListener: ((Int) -> Unit)? = null


    /**
     * 0 hides the tag, 1 shows the new-drama icon and 2 shows the VIP icon; cards that are already
     * bound keep their old tag until they are rebound.
     */
    private var tagIvStatus : Int = 0

    fun tagIvStatus(tagIvStatus : Int) {
        this.tagIvStatus = tagIvStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        val binding = ItemSquareVideoBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemSquareVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // coverPreviewUrl is used when it is non-null, otherwise coverUrl; gray shows while
            // loading and on error.
            Glide.with(context)
                .load(if (list[position].coverPreviewUrl != null) list[position].coverPreviewUrl else list[position].coverUrl)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageView)
            binding.nameTv.text = list[position].name

            binding.zhuijuNumTv.text = getNumberFromatStr(list[position].favoriteCount.toLong()) + "人在追"
            // A null or empty categoryList gives only the episode count, e.g. 12集; otherwise the
            // first category's name and a middle dot come before it.
            list[position].categoryList?.let {
                if (it.isNotEmpty()) {
                    binding.descTv.text = it[0].name + "·" + list[position].episodeCount + "集"
                } else {
                    binding.descTv.text  = "${list[position].episodeCount}集"
                }
            } ?: run {
                binding.descTv.text  = "${list[position].episodeCount}集"
            }


            binding.itemLayout.setOnClickListener {
                onItemClickListener?.invoke(position)
            }


            if (tagIvStatus == 0) {
                binding.tagIv.visibility = View.GONE
            } else {
                binding.tagIv.visibility = View.VISIBLE
                if (tagIvStatus == 1) {
                    // 新剧
                    binding.tagIv.setImageResource(R.mipmap.ic_tag_new)
                } else if (tagIvStatus == 2) {
                    // vip
                    binding.tagIv.setImageResource(R.mipmap.ic_tag_vip)
                }
            }


        }
    }

}
