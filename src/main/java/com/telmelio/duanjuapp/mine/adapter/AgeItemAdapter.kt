/*
 * Lists age options from PianHaoItemBean items as selectable text. The selection lives in each
 * item's isSelect flag, which the adapter changes in place, so the caller's own list holds the
 * choice after a tap. Binding reads that flag to decide the background.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemAgeBinding
import com.telmelio.duanjuapp.mine.bean.PianHaoItemBean

/**
 * Single choice: a tap selects that age and clears the others, then tells the listener.
 */
class AgeItemAdapter(private val context: Context, private val list: List<PianHaoItemBean>) :
    RecyclerView.Adapter<AgeItemAdapter.AgeViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
    inner class AgeViewHolder(val binding: ItemAgeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeViewHolder {
        return AgeViewHolder(ItemAgeBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: AgeViewHolder, position: Int) {
        holder.binding.textView.apply {
            text = list[position].categoryName
            // isSelect may be null, and only true is highlighted. The background is cleared
            // otherwise because recycled views may still carry an old highlight.
            if (list[position].isSelect == true) {
                setBackgroundResource(R.drawable.shape_bg_red_10)
            } else {
                background = null
            }
            setOnClickListener {
                // Example: tapping position 2 of four items sets isSelect to false, false, true,
                // false, and then every row is redrawn.
                list.forEachIndexed { i, item -> item.isSelect = i == position }
                notifyDataSetChanged()
                onItemClickListener?.onItemClick(position)
            }
        }
    }
}
