/*
 * Feeds a youth banner on the coin home screen with text rows, each taking its text from the list.
 * The first position is styled apart: its action label reads as withdraw and its icon is shown.
 * Every other position gets the exchange label with the icon hidden.
 */
package com.telmelio.duanjuapp.coins.coinexchange

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.ItemCoinHomeViewflipperBinding
import com.youth.banner.adapter.BannerAdapter

class CoinHomeFlipperBannerAdapter(list: MutableList<String>) :
    BannerAdapter<String, CoinHomeFlipperBannerAdapter.BannerVH>(list) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerVH {
        return BannerVH(
            ItemCoinHomeViewflipperBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(holder: BannerVH, item: String, position: Int, size: Int) {

        holder.binding.textView.text = item
        // Both branches set the icon visibility and the label, so a recycled holder never keeps
        // the first item's withdraw look.
        if(position==0){
            holder.binding.actionTv.text="去提现"
            holder.binding.imgIcon.visibility=View.VISIBLE
        }else{
            holder.binding.imgIcon.visibility=View.GONE
            holder.binding.actionTv.text="去兑换"
        }
    }

    class BannerVH(val binding: ItemCoinHomeViewflipperBinding) :
        RecyclerView.ViewHolder(binding.root)
}
