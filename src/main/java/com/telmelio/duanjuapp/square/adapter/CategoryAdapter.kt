/*
 * Renders CategoryBean entries as tappable labels and styles each one as selected or unselected
 * from its isSelect flag. RecyclerView inflates an ItemCategoryBinding in onCreateViewHolder, then
 * onBindViewHolder passes the position to the holder's bind, which reads the shared list and
 * attaches the click handler. The adapter never changes isSelect itself, so whoever changes the
 * flags in the list must notify the adapter before the labels restyle.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemCategoryBinding
import com.telmelio.duanjuapp.square.bean.CategoryBean

class CategoryAdapter(
    private val context: Context,
    private val list: List<CategoryBean>
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {


    /**
     * Receives the adapter position of the tapped label; while it is null, taps do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.categoryTv.text = list[position].name
            // Only an explicit true counts as selected; both false and null get the gray
            // unselected style. Background, color and typeface are set in both branches so a
            // recycled label never keeps its previous style.
            if (list[position].isSelect == true) {
                binding.categoryTv.setBackgroundResource(R.drawable.shape_bg_tab_selected)
                binding.categoryTv.setTextColor(context.resources.getColor(R.color.red))
                binding.categoryTv.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.categoryTv.setBackgroundResource(R.drawable.shape_bg_gray_15)
                binding.categoryTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.categoryTv.setTypeface(Typeface.DEFAULT)
            }
            // The listener is set again on every bind so a recycled label reports the position it
            // was last bound to.
            binding.categoryTv.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
