/*
 * Binds each sign-in day entry to an item view, choosing the background, overlay and reward text
 * from the entry's status, and shows the footer spacer only under the last row. onCreateViewHolder
 * inflates ItemSignBinding, and onBindViewHolder passes the position to the holder's bind. bind
 * reads the entry by index from the list given to the constructor, so every row reflects that list
 * on each bind.
 */
package com.telmelio.duanjuapp.coins.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.bean.CoinTaskDetail
import com.telmelio.duanjuapp.databinding.ItemSignBinding
import com.telmelio.duanjuapp.utils.TimeUtils

class SignItemAdapter(
    private val context: Context,
    private val list: List<CoinTaskDetail.TaskLogListBean>
) :
    RecyclerView.Adapter<SignItemAdapter.CategoryViewHolder>() {

    //列表里每个item的点击回调
    var onItemClickListener: OnItemClickListener? = null

    //回调方法
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    //创建视图
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself; passing
        // parent still lets the layout params resolve.
        val binding = ItemSignBinding.inflate(LayoutInflater.from(context), parent, false)
        //根据绑定对象生成视图
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // There is one row per log entry, so an empty list shows no rows.
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        //把数据绑定到视图上
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemSignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // position comes from onBindViewHolder and lies within 0 until list.size.
            val data = list[position]
            // Each branch sets the image and all three visibilities, because a recycled holder
            // keeps whatever the previous binding left. Status 0 is unclaimed, 1 is claimed and 6
            // is the seventh-day style. Any other status looks like unclaimed but skips the expiry
            // check.
            when (data.status) {
                //未领取的
                0 -> {
                    binding.image.setImageResource(R.mipmap.bg_sign_item)
                    binding.mengcengIv.visibility = View.GONE
                    binding.coinTv1.visibility = View.VISIBLE
                    binding.hasGetLayout.visibility = View.GONE
                    val currentDate = TimeUtils.getTodayDate()
                    if(data.suggestedCompletionTime != null){
                        // A compareToDate result greater than zero is treated as expired: if today
                        // is after the entry's suggested date, the row shows the unsigned label
                        // instead of the reward count. When suggestedCompletionTime is null, no
                        // text is set in this branch.
                        if(TimeUtils.compareToDate(currentDate, data.suggestedCompletionTime!!) > 0){
                            //过期的
                            binding.coinTv1.text = "未签到"
                        }else{
                            //没过期则显示任务金币的数量
                            binding.coinTv1.text = data.taskRewardCount.toString()
                        }
                    }
                }
                //已领取的
                1 -> {
                    binding.image.setImageResource(R.mipmap.bg_sign_item_ylq)
                    binding.mengcengIv.visibility = View.VISIBLE
                    binding.coinTv1.visibility = View.GONE
                    binding.hasGetLayout.visibility = View.VISIBLE
                    // Claimed rows show the reward in coinTv2 inside hasGetLayout rather than in
                    // coinTv1, which is hidden.
                    binding.coinTv2.text = data.taskRewardCount.toString()
                }
                //第七天的需要特殊编辑
                6 -> {
                    binding.image.setImageResource(R.mipmap.bg_coin_item_seven)
                    binding.mengcengIv.visibility = View.GONE
                    binding.coinTv1.visibility = View.GONE
                    // The seventh-day background stands alone, so both reward texts and the
                    // overlay stay hidden.
                    binding.hasGetLayout.visibility = View.GONE
                }
                else -> {
                    binding.image.setImageResource(R.mipmap.bg_sign_item)
                    binding.mengcengIv.visibility = View.GONE
                    binding.coinTv1.visibility = View.VISIBLE
                    binding.hasGetLayout.visibility = View.GONE
                    binding.coinTv1.text = data.taskRewardCount.toString()
                }
            }


            //列表底部的线和空白
            if (position == list.size - 1) {
                binding.lastView.visibility = View.VISIBLE
            } else {
                binding.lastView.visibility = View.GONE
            }

        }
    }
}
