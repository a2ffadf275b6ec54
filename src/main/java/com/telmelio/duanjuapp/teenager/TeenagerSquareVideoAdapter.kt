/*
 * Binds a grid of VideoBean covers with view binding, reusing the square item layout and hiding
 * its follow-count and tag views. The listener is set through setOnItemClickListener and receives
 * the bound position. The list is typed as MutableList, but the adapter never changes it, so
 * callers that edit it must notify the adapter themselves.
 */
package com.telmelio.duanjuapp.teenager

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

/**
 * The teenager square's grid: cover, name and episode count; a tap passes the row position.
 */
class TeenagerSquareVideoAdapter(private val context: Context, private val list: MutableList<VideoBean>) :
    RecyclerView.Adapter<TeenagerSquareVideoAdapter.VideoViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder =
        VideoViewHolder(ItemSquareVideoBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val binding = holder.binding
        val item = list[position]
        // The preview cover is used first, and the full cover only when the preview is null. Gray
        // fills loading and failure, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        Glide.with(context)
            .load(item.coverPreviewUrl ?: item.coverUrl)
            .error(R.color.gray)
            .placeholder(R.color.gray)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageView)
        binding.nameTv.text = item.name
        // Example: episodeCount 12 shows 12集.
        binding.descTv.text = "${item.episodeCount}集"
        // Both views are hidden on every bind instead of relying on the layout's defaults.
        binding.zhuijuNumTv.visibility = View.GONE
        binding.tagIv.visibility = View.GONE
        binding.itemLayout.setOnClickListener { onItemClickListener?.invoke(position) }
    }

    class VideoViewHolder(val binding: ItemSquareVideoBinding) : RecyclerView.ViewHolder(binding.root)
}
