/*
 * Lists videos on the VIP center page, each with a Glide-loaded cover and its name. Binding
 * happens in the holder's bind, and the click callback reports the adapter position to the host.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.databinding.ItemVipCenterVideoBinding
import com.telmelio.duanjuapp.square.bean.VideoBean

class VipCenterVideoAdapter(private val context: Context, private val list: List<VideoBean>) :
    RecyclerView.Adapter<VipCenterVideoAdapter.CategoryViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemVipCenterVideoBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemVipCenterVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Glide ties the request to the context's lifecycle and cancels any earlier load into
            // this recycled ImageView.
            Glide.with(context).load(list[position].coverUrl).into(binding.imageView)
            binding.nameTv.text = list[position].name
            // The listener is replaced on every bind so the captured position matches the item now
            // shown; a null callback makes taps do nothing.
            binding.itemLayout.setOnClickListener {
                onItemClickListener?.invoke(position)

            }
        }
    }
}
