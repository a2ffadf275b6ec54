/*
 * Lists wallet flow records as rows showing a signed amount, a formatted creation time and a title
 * chosen from receiveRewardSource. Amounts of zero or more get a "+" prefix in red, and negative
 * ones use main_black. rewardType decides whether the amount shows as a whole number or divided by
 * 100, and it must be set before binding, since rows already bound only change when the adapter is
 * notified.
 */
package com.telmelio.duanjuapp.coins.coinexchange

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.RewardWalletFlow
import com.telmelio.duanjuapp.databinding.ItemCoinExchangeRecordBinding
import com.telmelio.duanjuapp.utils.TimeUtils

class CoinExchangeRecordAdapter(
    private val context: Context,
    private val list: List<RewardWalletFlow>
) :
    RecyclerView.Adapter<CoinExchangeRecordAdapter.CategoryViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null

    // 1 shows whole coins, 3 shows the amount divided by 100
    var rewardType: Int = 1

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemCoinExchangeRecordBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemCoinExchangeRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // Zero counts as a gain, so a count of 0 shows "+0" in red.
            if (list[position].rewardCount >= 0) {
                binding.coinTv.setTextColor(context.resources.getColor(R.color.red))
                // When rewardType is neither 1 nor 3, coinTv text is left unchanged and a recycled
                // row keeps the previous record's amount.
                if (rewardType == 1) {
                    // With rewardType 1 a count of 250 shows "+250"; with rewardType 3 the same
                    // count shows "+2.5".
                    binding.coinTv.text = "+${list[position].rewardCount.toInt()}"
                } else if (rewardType == 3) {
                    binding.coinTv.text = "+${list[position].rewardCount / 100f}"
                }

            } else {
                binding.coinTv.setTextColor(context.resources.getColor(R.color.main_black))
                if (rewardType == 1) {
                    // Negative counts already carry their minus sign, so no prefix is added: -30
                    // shows "-30", or "-0.3" under rewardType 3.
                    binding.coinTv.text = "${list[position].rewardCount.toInt()}"
                } else if (rewardType == 3) {
                    binding.coinTv.text = "${list[position].rewardCount / 100f}"
                }
            }
            binding.timeTv.text = TimeUtils.getTimeByTimestamp(list[position].createTime)

            // Branches are checked in order, so if a CoinTaskType value equals one of the literal
            // codes below, the CoinTaskType title wins. The literal codes give titles for
            // spending, invitation, cash and reset entries, and any other code shows the
            // unknown-type title.
            when (list[position].receiveRewardSource) {
                CoinTaskType.WatchDrama.value -> binding.titleTv.text = "看剧领金币"
                CoinTaskType.AddWidget.value -> binding.titleTv.text = "添加桌面组件领金币"
                CoinTaskType.WatchTheAD.value -> binding.titleTv.text = "看小视频领金币"
                CoinTaskType.Share.value -> binding.titleTv.text = "分享领金币"
                CoinTaskType.Eat.value -> binding.titleTv.text = "吃饭补贴领金币"
                CoinTaskType.FinishFiveDrama.value -> binding.titleTv.text = "看完5部剧领金币"
                CoinTaskType.CoinRain.value -> binding.titleTv.text = "红包雨领金币"
                CoinTaskType.Booking.value -> binding.titleTv.text = "预约领金币"
                CoinTaskType.DailyFlop.value -> binding.titleTv.text = "每日翻牌领金币"
                CoinTaskType.SignTask.value -> binding.titleTv.text = "签到领金币"
                CoinTaskType.InviteUser.value -> binding.titleTv.text = "邀请新用户领金币"
                CoinTaskType.OpenBox.value -> binding.titleTv.text = "开宝箱领金币"
                CoinTaskType.SignPush.value -> binding.titleTv.text = "签到打开推送得金币"
                CoinTaskType.NewUserWelfare.value -> binding.titleTv.text = "新用户专属福利"

                14 -> binding.titleTv.text = "补签消耗金币"

                101 -> binding.titleTv.text = "金币兑换会员"

                102 -> binding.titleTv.text = "邀请奖励"

                103 -> binding.titleTv.text = "老用户邀请奖励"

                200 -> binding.titleTv.text = "金币兑换现金"

                201 -> binding.titleTv.text = "现金提现"

                300 -> binding.titleTv.text = "系统清零"

                else -> binding.titleTv.text = "未知类型"
            }

        }
    }
}
