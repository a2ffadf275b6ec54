/*
 * Shows each category's name as a tappable item in a RecyclerView. onCreateViewHolder inflates the
 * item binding, and onBindViewHolder writes the name and routes taps by position to the optional
 * onItemClickListener lambda.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.ItemVideoDetialsCategoryBinding
import com.telmelio.duanjuapp.square.bean.CategoryBean

class VideoDetailsCategoryAdapter(private val context: Context,private val list: List<CategoryBean>) :
    RecyclerView.Adapter<VideoDetailsCategoryAdapter.CategoryViewHolder>() {

    /**
     * Set by the caller; while it is null, taps are ignored.
     */
    var onItemClickListener: ((Int) -> Unit)? = null


    inner class CategoryViewHolder(val binding: ItemVideoDetialsCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemVideoDetialsCategoryBinding.inflate(LayoutInflater.from(context),parent,false)
        return CategoryViewHolder(binding)
    }


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.textView.text = list[position].name

        // Each bind replaces the click listener, so a recycled item reports the position it was
        // last bound to.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(position)
        }


    }



    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
