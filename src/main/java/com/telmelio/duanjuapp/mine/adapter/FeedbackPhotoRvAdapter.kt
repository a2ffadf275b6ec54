/*
 * Shows feedback photos from a list of path or URL strings. The cell at index 0 acts as an
 * add-photo button, and every other cell loads its string through Glide and shows a delete icon.
 * Taps go out only through the optional listener, so the host owns the list and decides how
 * entries are added or removed.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemFeedbackPhotoBinding

class FeedbackPhotoRvAdapter(private val context: Context, private val list: List<String>) :
    RecyclerView.Adapter<FeedbackPhotoRvAdapter.ViewHolder>() {
    /**
     * Stays null until the host sets it; taps are then ignored because every call goes through a
     * safe call.
     */
    var listener: OnItemClickChangeListener? = null

    interface OnItemClickChangeListener {
        fun onAddPhoto(position: Int)
        fun onDeletePhoto(position: Int)
    }

    inner class ViewHolder(val binding: ItemFeedbackPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedbackPhotoRvAdapter.ViewHolder {
        return ViewHolder(
            ItemFeedbackPhotoBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The first cell is the "add photo" button
            if (position == 0) {
                imageView.setImageResource(R.mipmap.ic_add_photo)
                deleteIv.visibility = View.GONE
            } else {
                // Index 0 is never loaded, so its entry only reserves the button slot and list[1]
                // is the first real photo.
                Glide.with(context).load(list[position]).into(imageView)
                deleteIv.visibility = View.VISIBLE
            }

            // Listeners are reattached on each bind so they capture the position this view was
            // last bound to; tapping a photo cell other than index 0 does nothing.
            imageView.setOnClickListener {
                if (position == 0) {
                    listener?.onAddPhoto(position)
                }
            }

            // Set on every cell, but at index 0 the icon is GONE, so in practice only photo cells
            // report a delete.
            deleteIv.setOnClickListener {
                listener?.onDeletePhoto(position)
            }
        }
    }
}
