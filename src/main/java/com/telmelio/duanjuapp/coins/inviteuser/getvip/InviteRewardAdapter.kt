/*
 * Binds invite reward records to RecyclerView rows. Each row shows the source, the creation time,
 * the invited user's name, and a reward line whose wording depends on rewardType.
 */
package com.telmelio.duanjuapp.coins.inviteuser.getvip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.coins.bean.InviteRewardBean
import com.telmelio.duanjuapp.databinding.ItemInviteRewardBinding

class InviteRewardAdapter(private val context: Context, private val list: List<InviteRewardBean>) :
    RecyclerView.Adapter<InviteRewardAdapter.CategoryViewHolder>() {

    //创建新View，被LayoutManager所调用
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemInviteRewardBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    //获取数据的数量
    override fun getItemCount() = list.size

    //将数据与界面进行绑定的操作
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Declared inner so that bind can read the adapter's list by position rather than taking the
     * item as a parameter.
     */
    inner class CategoryViewHolder(val binding: ItemInviteRewardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.titleTv.text = list[position].rewardSource
            binding.timeTv.text = list[position].createTime
            // Type 2 reads as VIP days and type 1 as coins. Type 3 is cash in yuan after integer
            // division by 100, so 550 gives 5. Any other type sets no descTv text, so a recycled
            // row keeps the previous item's line.
            if (list[position].rewardType == 2) {
                binding.descTv.text = "会员+${list[position].rewardCount}天"
            } else if (list[position].rewardType == 1) {
                binding.descTv.text = "金币+${list[position].rewardCount}个"
            } else if (list[position].rewardType == 3) {
                binding.descTv.text = "现金+${list[position].rewardCount / 100}元"
            }
            binding.userTv.text = list[position].invitedUserName
        }
    }
}
