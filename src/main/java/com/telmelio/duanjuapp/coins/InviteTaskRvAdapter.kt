/*
 * Lists invite tasks in a RecyclerView, one row per InviteTaskBean, showing title, remark and a
 * reward summary parsed from the bean's JSON reward config. Each row takes the config entry with
 * completeCondition 1 and multiplies its reward count by completeLimit. It then shows either a
 * VIP-days label or a cash amount. Taps on the invite button or the type image are reported
 * through onInviteUser. The typeImage visibility set during bind tells the click handlers which
 * reward type the row shows.
 */
package com.telmelio.duanjuapp.coins

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.bean.InviteRewardConfig
import com.telmelio.duanjuapp.coins.bean.InviteTaskBean
import com.telmelio.duanjuapp.databinding.ItemIniviteTaskBinding

class InviteTaskRvAdapter(private val context: Context,
    private val list: List<InviteTaskBean>) : RecyclerView.Adapter<InviteTaskRvAdapter.InviteTaskVH>() {
    /**
     * Receives the reward type (3 when the type image is visible, else 2), the row's bean, and
     * true only for taps on the type image. While null, taps do nothing.
     */
    var onInviteUser: ((Int, InviteTaskBean, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteTaskVH {
        val binding = ItemIniviteTaskBinding.inflate(LayoutInflater.from(context), parent, false)
        return InviteTaskVH(binding)
    }

    override fun onBindViewHolder(holder: InviteTaskVH, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InviteTaskVH(val binding: ItemIniviteTaskBinding) : RecyclerView.ViewHolder(
        binding.root) {
        fun bind(@SuppressLint("RecyclerView") position: Int) {
            // The divider is hidden only on the last row. Both branches set it because holders are
            // reused across positions.
            if (position == list.size - 1) {
                binding.line.visibility = View.INVISIBLE
            } else {
                binding.line.visibility = View.VISIBLE
            }
            val bean = list[position]
            binding.titleTv.text = bean.taskName
            binding.descTv.text = bean.taskRemark

            // With a null config, the reward views keep whatever a previous bind left on this
            // holder.
            if (bean.inviteRewardConfig != null) {
                try {
                    val rewardArr: Array<InviteRewardConfig> =
                        Gson().fromJson(bean.inviteRewardConfig,
                            Array<InviteRewardConfig>::class.java)
                    val rewardList: MutableList<InviteRewardConfig> = rewardArr.toMutableList()
                    var inviteReward: InviteRewardConfig? = null
                    // If several entries have completeCondition 1, the last one wins. If none has
                    // it, the reward views are not touched.
                    for (item in rewardList) {
                        if (item.completeCondition == 1) {
                            inviteReward = item
                        }
                    }
                    inviteReward?.let {
                        //奖励类型，2会员，3 现金
                        if (it.rewardType == 2) {
                            binding.typeIv.setImageResource(R.mipmap.ic_invite_task_vip)
                            // For example, rewardCount 7 with completeLimit 5 shows a top total of
                            // 35 days.
                            val vipDayCount = it.rewardCount * bean.completeLimit
                            binding.rewardTv.text = "最高" + vipDayCount + "天"

                            binding.typeImage.visibility = View.GONE
                            binding.tagTv.visibility = View.GONE
                        } else if (it.rewardType == 3) {
                            binding.typeIv.setImageResource(R.mipmap.ic_invite_task_hongbao)
                            val redpackCount = it.rewardCount * bean.completeLimit
                            // The total is divided by 100 with integer division, so 1250 displays
                            // as 12元.
                            binding.rewardTv.text = "${redpackCount / 100}元"

                            binding.typeImage.visibility = View.VISIBLE
                            binding.tagTv.visibility = View.VISIBLE
                        }
                    }

                } catch (e: Exception) {
                    // A config that fails to parse is only logged, and the row still shows its
                    // title and description.
                    e.printStackTrace()
                }

            }

            binding.inviteTv.setOnClickListener {
                // Reads the reward type back from typeImage visibility, which the cash branch sets
                // VISIBLE and the VIP branch sets GONE.
                if (binding.typeImage.visibility == View.VISIBLE) {
                    onInviteUser?.invoke(3, bean, false)
                } else {
                    onInviteUser?.invoke(2, bean, false)
                }

            }
            // Image taps are reported only while the image is shown, and always with true.
            binding.typeImage.setOnClickListener {
                //只有零钱任务可点击
                if (binding.typeImage.visibility == View.VISIBLE) {
                    onInviteUser?.invoke(3, bean, true)
                }
            }
        }
    }
}
