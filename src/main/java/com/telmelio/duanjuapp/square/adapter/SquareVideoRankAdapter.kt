/*
 * Renders a ranked list of dramas as rows, each showing its 1-based rank, cover, name, follower
 * and view counts, space-joined category names and description. RecyclerView sizes the list
 * through getItemCount and inflates one binding per holder in onCreateViewHolder. onBindViewHolder
 * then hands off to bind, which reads the shared list by index. Taps are forwarded as the bound
 * position to the optional onItemClickListener lambda, which callers assign after construction.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemSquareVideoRankBinding
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.getNumberFromatStr

class SquareVideoRankAdapter(private val context: Context,private val list: MutableList<VideoBean>) :
    RecyclerView.Adapter<SquareVideoRankAdapter.CategoryViewHolder>() {

    /**
     * Receives the adapter position of a tapped row; while it is null, taps do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null


    inner class CategoryViewHolder(val binding: ItemSquareVideoRankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The rank shown is the position plus one, so the first row reads 1.
            binding.hotRankTv.text = (position+1).toString()
            binding.nameTv.text = list[position].name

            Glide.with(context)
                .load(list[position].coverPreviewUrl)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .into(binding.imageView)

            // Counts are widened to Long before formatting, and the suffix text is appended after
            // the formatted number.
            binding.zhuijuNumTv.text = "${getNumberFromatStr(list[position].favoriteCount.toLong())}人在追"
            binding.heatNumTv.text = "${getNumberFromatStr(list[position].heatCount.toLong())}次观看"

            val categoryList = list[position].categoryList
            var categoryNames = ""
            // A null or empty category list leaves the label blank; for example, categories A and
            // B show as "A B".
            if (categoryList!=null && categoryList.isNotEmpty()){
                categoryNames = categoryList.joinToString(" ") { it.name }
            }

            binding.categoryTv.text = categoryNames

            binding.descTv.text = list[position].shortDramaDescribe

            // Only the first three rows get distinct badge backgrounds, and every later row shares
            // one. Setting it on every bind keeps a recycled view from keeping an earlier row's
            // badge.
            when(position){
                0->binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_1)
                1->binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_2)
                2->binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_3)
                else-> binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_other)
            }





            // onItemClickListener is read when the tap happens, so a lambda assigned after binding
            // still receives clicks.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(position)
            }



        }
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemSquareVideoRankBinding.inflate(LayoutInflater.from(context),parent,false)
        return CategoryViewHolder(binding)
    }
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }



    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
