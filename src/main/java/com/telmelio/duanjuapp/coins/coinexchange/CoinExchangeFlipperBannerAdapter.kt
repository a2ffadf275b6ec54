/*
 * Supplies the rows for a youth banner that rotates plain text lines. Each String from the list
 * handed to the BannerAdapter base becomes the text of one inflated item, with no click handling
 * or per-position styling.
 */
package com.telmelio.duanjuapp.coins.coinexchange

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.ItemCoinExchangeViewflipperBinding
import com.youth.banner.adapter.BannerAdapter

class CoinExchangeFlipperBannerAdapter(list: MutableList<String>) :
    BannerAdapter<String, CoinExchangeFlipperBannerAdapter.BannerVH>(list) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerVH {
        return BannerVH(
            ItemCoinExchangeViewflipperBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(holder: BannerVH, item: String, position: Int, size: Int) {

        holder.binding.textView.text = item

    }

    /**
     * Holds the binding so onBindView can set textView directly.
     */
    class BannerVH(val binding: ItemCoinExchangeViewflipperBinding) :
        RecyclerView.ViewHolder(binding.root)
}
