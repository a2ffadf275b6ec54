/*
 * Shows the VIP banner pages in a plain RecyclerView, pairing a main image with a bottom image on
 * each page. The page count comes from the list size, but which pictures appear is chosen only by
 * the adapter position, not by the Int values in the list.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemBannerVipBinding

class VipBannerRvAdapter(private val context: Context, private val list: List<Int>) :
    RecyclerView.Adapter<VipBannerRvAdapter.CategoryViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    inner class CategoryViewHolder(val binding: ItemBannerVipBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemBannerVipBinding.inflate(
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
        // Positions 0 to 4 map to banner pairs 1 to 5; for example, position 2 sets
        // img_vip_banner3 and img_vip_banner_bottom3. Any other position matches no branch and
        // sets nothing, so the layout keeps the images it already had.
        when (position) {
            0 -> {
                holder.binding.imageView.setImageResource(R.mipmap.img_vip_banner1)
                holder.binding.bottomIv.setImageResource(R.mipmap.img_vip_banner_bottom1)
            }

            1 -> {
                holder.binding.imageView.setImageResource(R.mipmap.img_vip_banner2)
                holder.binding.bottomIv.setImageResource(R.mipmap.img_vip_banner_bottom2)
            }

            2 -> {
                holder.binding.imageView.setImageResource(R.mipmap.img_vip_banner3)
                holder.binding.bottomIv.setImageResource(R.mipmap.img_vip_banner_bottom3)
            }

            3 -> {
                holder.binding.imageView.setImageResource(R.mipmap.img_vip_banner4)
                holder.binding.bottomIv.setImageResource(R.mipmap.img_vip_banner_bottom4)
            }

            4 -> {
                holder.binding.imageView.setImageResource(R.mipmap.img_vip_banner5)
                holder.binding.bottomIv.setImageResource(R.mipmap.img_vip_banner_bottom5)
            }
        }


    }
}
