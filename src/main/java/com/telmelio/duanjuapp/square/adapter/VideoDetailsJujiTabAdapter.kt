/*
 * Renders the episode-range tabs as text labels, colouring the checked tab white and the rest
 * grey. Checked state lives in each JujiTabBean, so the caller flips isChecked and rebinds to move
 * the highlight. Taps on the text are reported by position to onItemClickListener.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemVideoDetailsJujiTabBinding
import com.telmelio.duanjuapp.square.bean.JujiTabBean

class VideoDetailsJujiTabAdapter(
    private val context: Context,
    private val list: MutableList<JujiTabBean>
) :
    RecyclerView.Adapter<VideoDetailsJujiTabAdapter.CategoryViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null


    inner class CategoryViewHolder(val binding: ItemVideoDetailsJujiTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            binding.textView.text = list[position].tabName

            // Comparing with == true treats a null isChecked as unchecked.
            if(list[position].isChecked == true){
                binding.textView.setTextColor(context.resources.getColor(R.color.white))
            }else{
                binding.textView.setTextColor(context.resources.getColor(R.color.gray_be))
            }

            // The listener sits on the text view rather than the root, so only taps on the label
            // register.
            binding.textView.setOnClickListener {
                onItemClickListener?.invoke(position)
            }

        }
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemVideoDetailsJujiTabBinding.inflate(LayoutInflater.from(context),parent,false)
        return CategoryViewHolder(binding)
    }
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }



    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
