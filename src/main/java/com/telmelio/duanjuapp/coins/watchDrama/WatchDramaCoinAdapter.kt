/*
 * Draws the reward tiers as a row of coin items: yellow and full when a tier is finished, gray
 * with a partial bar when it is not. The adapter holds the caller's list by reference, so it binds
 * whatever the caller puts there. Setting coinTotal rebinds every item. During binding, the first
 * finished but unlit position is recorded in indexFirstCanLightUp. A tap on an item's light-up
 * text reports the bean and its tier number through onLightUpClickListener.
 */
package com.telmelio.duanjuapp.coins.watchDrama

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.bean.TaskState
import com.telmelio.duanjuapp.databinding.ItemWatchDramaCoinBinding

class WatchDramaCoinAdapter(val mContext: Context, val list: ArrayList<CoinDataBean>) :
    RecyclerView.Adapter<WatchDramaCoinAdapter.WatchDramaVH>() {

    /**
     * Receives the bound bean and position + 1, which is the tier number counted from 1.
     */
    var onLightUpClickListener: ((CoinDataBean, Int) -> Unit)? = null

    /**
     * Stays -1 until set; with non-negative amounts, that keeps every unfinished bar at 0.
     */
    var coinTotal = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // 第一个能领取的task下标index
    var indexFirstCanLightUp = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchDramaVH {
        return WatchDramaVH(ItemWatchDramaCoinBinding.inflate(LayoutInflater.from(mContext)))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: WatchDramaVH, position: Int) {
        holder.bind(position)
    }

    inner class WatchDramaVH(val binding: ItemWatchDramaCoinBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val bean = list[position]
            binding.textCoinCount.text = bean.coinCount.toString()
            if (bean.state == TaskState.finished) {
                binding.layoutCoin.setBackgroundResource(R.drawable.shape_bg_yellow)
                binding.progressBar.progress = 100
                if (bean.isLightUp) {
                    binding.textLightUp.visibility = View.GONE
                    binding.textState.text = "已点亮"
                } else {
                    binding.textLightUp.visibility = View.VISIBLE
                    binding.textState.text = "待点亮"
                    // Written only while it is still -1, so the first such position bound keeps
                    // the slot.
                    if (indexFirstCanLightUp == -1) {
                        indexFirstCanLightUp = position
                    }
                }
            } else {
                // 未完成的先不管其它的
                binding.layoutCoin.setBackgroundResource(R.drawable.shape_bg_gray_16)
                binding.textState.text = "待点亮"
                binding.textLightUp.visibility = View.GONE
                // 计算前面一共有多少金币
                var coinBeforeFinished = 0
                // Sums the amounts of earlier tiers not yet claimed, whether unfinished or
                // finished but unlit. Lit tiers are left out because pickUpCoin takes claimed
                // amounts off the count that becomes coinTotal.
                for (index in 0..<position) {
                    if (list[index].state == TaskState.un_finish) {
                        coinBeforeFinished += list[index].coinCount
                    } else if (list[index].state == TaskState.finished && !list[index].isLightUp) {
                        coinBeforeFinished += list[index].coinCount
                    }
                }
                // 如果总金币数大于前面所需的金币数
                if (coinTotal > coinBeforeFinished) {
                    // Example: amounts 10, 20, 30, with the first lit and the second finished and
                    // unlit, and coinTotal 25. The third tier sees 20 before it, so offset is 5
                    // and progress is 100 * 5 / 30 = 16.
                    val offset = coinTotal - coinBeforeFinished
                    if (offset > bean.coinCount || offset == bean.coinCount) {
                        binding.progressBar.progress = 100
                    } else {
                        // Runs only when 0 < offset < coinCount, so the divisor is positive;
                        // integer division rounds down.
                        binding.progressBar.progress = 100 * offset / bean.coinCount
                    }
                } else {
                    binding.progressBar.progress = 0
                }
            }
            // The first item never shows a bar.
            if (position == 0) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.textLightUp.setOnClickListener {
                onLightUpClickListener?.invoke(bean, position + 1)
            }
        }
    }
}
