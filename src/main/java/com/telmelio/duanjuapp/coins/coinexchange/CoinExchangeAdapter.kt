/*
 * Binds a list of coin-for-VIP exchange options into RecyclerView rows. Each row shows a day
 * count, a coin price, a tip label on the first row only, and a background chosen from the bean's
 * isSelected flag. Taps are reported by position through onItemClickSelected. The adapter never
 * changes isSelected itself, so the caller must update the beans and notify the adapter before the
 * highlight moves.
 */
package com.telmelio.duanjuapp.coins.coinexchange

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.bean.CoinExchangeBean
import com.telmelio.duanjuapp.databinding.ItemCoinExchangeBinding

class CoinExchangeAdapter(
    private val context: Context,
    private val list: List<CoinExchangeBean>
) :
    RecyclerView.Adapter<CoinExchangeAdapter.CategoryViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Called with the bound position when a row's layout_2 is tapped; while it is null, taps do
     * nothing.
     */
    var onItemClickSelected: ((position: Int) -> Unit)? = null


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemCoinExchangeBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemCoinExchangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // The else branch is needed because a holder that showed position 0 can be recycled
            // for another row and would otherwise keep the tip visible.
            if (position == 0) {
                binding.tipTv.visibility = View.VISIBLE
            } else {
                binding.tipTv.visibility = View.GONE
            }
            binding.vipDayTv.text = "${list[position].redeemCount}天VIP"
            binding.coinCountTv.text = "${list[position].redeemPrice}金币"

            // Both branches set a background so that a recycled view never keeps a stale selected
            // look.
            if (list[position].isSelected) {
                binding.layout_2.setBackgroundResource(R.mipmap.bg_coin_exchange_item_selected)
            } else {
                binding.layout_2.setBackgroundResource(R.mipmap.bg_coin_exchange_item_normal)
            }

            // The listener captures the position given to bind, so a row bound at position 2
            // reports 2 until it is bound again.
            binding.layout_2.setOnClickListener {
                onItemClickSelected?.invoke(position)
            }
        }
    }

}
