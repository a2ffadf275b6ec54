/*
 * Turns a list of strings into rows of the ItemSquareVideoPicBinding layout, one row per entry, so
 * getItemCount equals the list size. onBindViewHolder hands only the position to the holder's
 * bind, and onItemClickListener is a nullable callback that takes a row position.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telmelio.duanjuapp.databinding.ItemSquareVideoPicBinding

class SquareVideoPicAdapter(private val context: Context, private val list: List<String>) : RecyclerView.Adapter<SquareVideoPicAdapter.CategoryViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        // Inflated with parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        val binding = ItemSquareVideoPicBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemSquareVideoPicBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val picList = mutableListOf<String>()

            for (i in 0 until 6) {
                picList.add("")
            }
        }
    }

}
