/*
 * Binds a list of CollectBean items into rows of the saved list. Each row loads its cover with
 * Glide and shows the title, the synopsis, the latest episode number and the total episode count.
 * Taps are not handled here: the cover and the watch button send onWatchVideo, and the cancel
 * button sends onCancelCollect, each with the row position, to the OnCollectListener that has been
 * set. The list is held by reference, so an owner that changes it must notify the adapter itself.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.databinding.ItemCollectBinding
import com.telmelio.duanjuapp.mine.bean.CollectBean

class CollectRvAdapter(private val context: Context, private val list: MutableList<CollectBean>): RecyclerView.Adapter<CollectRvAdapter.BannerTitleVH>() {
    /**
     * While this is null, taps do nothing, because each call uses a safe call.
     */
    var listener: OnCollectListener? = null
    inner class BannerTitleVH(val binding: ItemCollectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectRvAdapter.BannerTitleVH {
        val binding = ItemCollectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerTitleVH(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CollectRvAdapter.BannerTitleVH, position: Int) {
        Glide.with(context).load(list[position].cover).into(holder.binding.imageView)
        holder.binding.nameTv.text = list[position].title
        holder.binding.descTv.text = list[position].synopsis
        holder.binding.numTv.text = list[position].newNumber.toString()
        // The total is shown inside 共…集, so a number of 30 shows 共30集.
        holder.binding.totalNumTv.text = "共" + list[position].number.toString() + "集"
        holder.binding.guankanTv.setOnClickListener {
            listener?.onWatchVideo(position)
        }
        holder.binding.imageView.setOnClickListener {
            listener?.onWatchVideo(position)
        }
        holder.binding.cancelTv.setOnClickListener {
            listener?.onCancelCollect(position)
        }


    }

    interface OnCollectListener{
        fun onWatchVideo(position: Int)
        fun onCancelCollect(position: Int)
    }
}
