/*
 * Displays a list of strings as titles and shows the tipsIv badge only on the first three rows.
 * Binding happens directly in onBindViewHolder, without a bind method on the holder.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.ItemSearchGussBinding

class SearchGussAdapter(
    private val context: Context,
    private val list: List<String>
) : RecyclerView.Adapter<SearchGussAdapter.CategoryViewHolder>() {


    var onItemClickListener: OnItemClickListener? = null

    inner class CategoryViewHolder(val binding: ItemSearchGussBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(ItemSearchGussBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.titleTv.text = list[position]
        // Positions 0, 1 and 2 keep the badge, and it is hidden from position 3 on. Both branches
        // set visibility so a recycled row never keeps the badge state of its previous position.
        if (position > 2) {
            holder.binding.tipsIv.visibility = View.GONE
        } else {
            holder.binding.tipsIv.visibility = View.VISIBLE
        }
    }
}
