/*
 * Shows viewing history as cards, each with a cover loaded by Glide, a title and an episode count,
 * followed by one fixed prompt card. Positions below list.size map to list entries. Position
 * list.size is the prompt, which shows a local placeholder image and the add icon. Every card, the
 * prompt included, reports its position to OnHistoryRvListener.onItemClick, so the listener tells
 * them apart by comparing the position with the list size.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemLookHistoryBinding
import com.telmelio.duanjuapp.mine.bean.CollectBean

class LookHistoryRvAdapter(private val context: Context, private val list: MutableList<CollectBean>): RecyclerView.Adapter<LookHistoryRvAdapter.BannerTitleVH>() {
    inner class BannerTitleVH(val binding: ItemLookHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    
    var listener: OnHistoryRvListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LookHistoryRvAdapter.BannerTitleVH {
        val binding = ItemLookHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerTitleVH(binding)
    }

    // One extra trailing item that prompts the user to go watch something
    override fun getItemCount(): Int {
        return list.size+1
    }

    override fun onBindViewHolder(holder: LookHistoryRvAdapter.BannerTitleVH, position: Int) {
        // With three entries, position 3 is the prompt, and an empty list shows only the prompt.
        // Views are recycled, so both branches set addIv's visibility and totalNumTv's text again.
        if (position == list.size) {
            holder.binding.imageView.setImageResource(R.mipmap.img_no_history)
            holder.binding.addIv.visibility = View.VISIBLE
            holder.binding.nameTv.text = "去看剧吧"
            holder.binding.totalNumTv.text = ""
        }else {
            holder.binding.addIv.visibility = View.GONE
            Glide.with(context).load(list[position].cover).into(holder.binding.imageView)
            holder.binding.nameTv.text = list[position].title
            // The count is shown with 集 after it, so 12 shows 12集.
            holder.binding.totalNumTv.text = list[position].number.toString() + "集"
        }

        holder.binding.root.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    interface OnHistoryRvListener{
        fun onItemClick(position: Int)
    }
}
