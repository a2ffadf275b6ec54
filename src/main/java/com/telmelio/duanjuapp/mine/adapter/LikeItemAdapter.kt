/*
 * Lists preference categories as text items, drawing a red rounded background behind each one
 * whose isSelect is true. Taps report only the index, and the adapter never changes isSelect
 * itself, so a highlight changes only when the host updates the beans and rebinds.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemLikeBinding
import com.telmelio.duanjuapp.mine.bean.PianHaoItemBean

class LikeItemAdapter(private val context: Context, private val list: List<PianHaoItemBean>) :
    RecyclerView.Adapter<LikeItemAdapter.CategoryViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }
    inner class CategoryViewHolder(val binding: ItemLikeBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemLikeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.apply {
            textView.text = list[position].categoryName
            // Comparing with true treats a null isSelect the same as false.
            if (list[position].isSelect == true) {
                textView.setBackgroundResource(R.drawable.shape_bg_red_10)
            } else {
                // Clearing the background is needed because a recycled view may still carry the
                // red shape from a selected item.
                textView.background = null
            }
            textView.setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }
    }
}
