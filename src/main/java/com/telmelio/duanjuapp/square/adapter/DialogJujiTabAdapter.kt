/*
 * Lists JujiTabBean tabs as text labels, dark when isChecked is true and gray otherwise, and
 * forwards the tapped position to onItemClickListener. isChecked is read only during binding, so
 * whoever moves the checked flag in the list must also notify the adapter before the colors
 * change.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemVideoDetailsJujiTabBinding
import com.telmelio.duanjuapp.square.bean.JujiTabBean

class DialogJujiTabAdapter(
    private val context: Context,
    private val list: List<JujiTabBean>
) : RecyclerView.Adapter<DialogJujiTabAdapter.CategoryViewHolder>() {


    /**
     * Called with the tapped tab's position; while it is null, taps are ignored.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    inner class CategoryViewHolder(val binding: ItemVideoDetailsJujiTabBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.textView.text = list[position].tabName
            // A null isChecked is drawn the same as false.
            if (list[position].isChecked == true) {
                binding.textView.setTextColor(context.resources.getColor(R.color.main_black))
            } else {
                binding.textView.setTextColor(context.resources.getColor(R.color.gray_be))
            }
            // Reset on every bind so a recycled label reports its current position.
            binding.textView.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemVideoDetailsJujiTabBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
