/*
 * Binds VideoBean rows from the layout given by the overridable layoutId. A subclass can reuse all
 * the binding with another layout, as long as that layout has the same four view ids. Manage mode
 * is one flag for the whole list: updateDeleteState changes it and rebinds everything. The check
 * state comes from each item's isCheck, which the adapter only reads.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.square.bean.VideoBean

/**
 * Downloaded dramas of the offline screen (item_video_cache). In manage mode each row shows its
 * check box; the click callback gets the position either way.
 */
open class CacheVideoListAdapter(private val context: Context, private val list: List<VideoBean>) :
    RecyclerView.Adapter<CacheVideoListAdapter.VideoViewHolder>() {
    /**
     * Set it through updateDeleteState. Assigning it directly does not redraw the rows.
     */
    var isManage = false
    /**
     * Receives only the position. The adapter never changes isCheck itself, so any toggling and
     * refresh is up to the listener.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    /**
     * Read in each onCreateViewHolder, after construction, so a subclass override takes effect.
     */
    open val layoutId = R.layout.item_video_cache

    fun updateDeleteState(isManage: Boolean) {
        this.isManage = isManage
        notifyDataSetChanged()
    }

    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val nameTv: TextView = view.findViewById(R.id.nameTv)
        val descTv: TextView = view.findViewById(R.id.descTv)
        val checkIv: ImageView = view.findViewById(R.id.checkIv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = list[position]
        // The gray colour serves as both placeholder and error image, so a missing cover leaves a
        // gray tile.
        Glide.with(context).load(item.coverUrl).error(R.color.gray).placeholder(R.color.gray).into(holder.imageView)
        holder.nameTv.text = item.name
        // Example: episodeCount 30 shows 共30集.
        holder.descTv.text = "共${item.episodeCount}集"
        // Visibility follows the shared flag, and selection follows the item.
        holder.checkIv.visibility = if (isManage) View.VISIBLE else View.GONE
        holder.checkIv.isSelected = item.isCheck
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(position) }
    }
}
