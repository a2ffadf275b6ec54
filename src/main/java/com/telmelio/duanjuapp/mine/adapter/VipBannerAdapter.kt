/*
 * Adapts a list of Int items for the youth Banner library. BannerAdapter receives the list,
 * onCreateHolder inflates the VIP banner layout, and onBindView passes each item to the holder's
 * bind.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.ItemBannerVipBinding
import com.youth.banner.adapter.BannerAdapter

class VipBannerAdapter(
    private val list: List<Int>,
    ) : BannerAdapter<Int, VipBannerAdapter.BannerVH>(list) {

    class BannerVH(val binding: ItemBannerVipBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: Int) {

        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerVH {
        // parent is nullable in this override, so the context is read from it with a safe call.
        val binding = ItemBannerVipBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return BannerVH(binding)
    }

    override fun onBindView(holder: BannerVH, data: Int, position: Int, size: Int) {
        holder.bind(data)
    }
}
