/*
 * Lists the user's followed dramas as cards with a Glide-loaded cover, the drama name and a
 * watch-progress line. The holder's bind does all the work and onBindViewHolder only forwards the
 * position. The click callback is a plain function that receives that position.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemMyLikeVideoBinding
import com.telmelio.duanjuapp.mine.bean.MyLikeBean

class MyLikeVideoAdapter(private val context: Context, private val list: List<MyLikeBean>) :
    RecyclerView.Adapter<MyLikeVideoAdapter.CategoryViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    inner class CategoryViewHolder(val binding: ItemMyLikeVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Gray is shown while the cover loads and after a failure, so a recycled cell does not
            // keep showing an earlier cover.
            Glide.with(context).load(list[position].coverUrl).error(R.color.gray)
                .placeholder(R.color.gray).into(binding.imageView)
            binding.nameTv.text = list[position].dramaName
            // The follow-count label is hidden for every item in this list.
            binding.zhuijuNumTv.visibility = View.GONE
            // Shows watch progress, e.g. currentEpisode 3 and episodeCount 20 give 看至3集/20集.
            binding.descTv.text =
                "看至" + list[position].currentEpisode + "集/" + list[position].episodeCount + "集"
            binding.itemLayout.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemMyLikeVideoBinding.inflate(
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
}
