/*
 * Shows search history strings, each with a delete icon that updateDeleteState shows or hides for
 * all rows at once. Taps on a title go to onItemClick and taps on the delete icon go to
 * onDeleteItem, both with the row position. The adapter never changes the list itself, so after an
 * entry is removed the caller must notify it.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(
    private val context: Context,
    private val list: List<String>
) : RecyclerView.Adapter<SearchHistoryAdapter.CategoryViewHolder>() {


    /**
     * A single edit-mode flag shared by every row; only updateDeleteState changes it.
     */
    private var isDelete = false
    var onItemClickListener: OnItemClickListener? = null
    inner class CategoryViewHolder(val binding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onDeleteItem(position: Int)
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(ItemSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.titleTv.text = list[position]
        if (isDelete) {
            holder.binding.deleteIv.visibility = View.VISIBLE
        } else {
            holder.binding.deleteIv.visibility = View.GONE
        }
        // Both listeners are reassigned on every bind so recycled rows report their current
        // position.
        holder.binding.deleteIv.setOnClickListener {
            onItemClickListener?.onDeleteItem(position)
        }
        holder.binding.titleTv.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
    }

    fun updateDeleteState(isDelete: Boolean) {
        this.isDelete = isDelete
        // A full refresh is needed because the flag changes the delete icon on every visible row,
        // not on one item.
        notifyDataSetChanged()
    }
}
