/*
 * Renders a list of coin tasks as RecyclerView rows, each showing an optional title icon, a title,
 * a coin count, an optional info icon, info text and an action button. The button's label and
 * colours depend on the task type and on whether the task is finished. getItemViewType and bind
 * both read the shared list by position, so the list and the positions the RecyclerView was told
 * about must stay in step. Each task type maps to its own view type, and created holders are
 * recorded per type in a public map. Taps on the action button go to the optional onClickEventType
 * callback, which receives the tapped task.
 */
package com.telmelio.duanjuapp.coins

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.coins.bean.CoinTask
import com.telmelio.duanjuapp.coins.bean.CoinTaskType
import com.telmelio.duanjuapp.coins.bean.TaskState
import com.telmelio.duanjuapp.databinding.ItemCoinTaskViewBinding

class CoinTaskAdapter(val context: Context, private var coinTaskList: ArrayList<CoinTask>) :
    RecyclerView.Adapter<CoinTaskAdapter.CoinTaskVH>() {
    /**
     * The owner sets this to handle action-button taps, and taps do nothing while it is null. It
     * is read at tap time, so assigning it after rows are bound still takes effect.
     */
    var onClickEventType: ((CoinTask) -> Unit?)? = null
    /**
     * Keyed by view type, which is the task type value, so it holds at most one holder per type.
     * If two rows of the same type get separate holders, the later one replaces the earlier entry.
     */
    val coinTaskVHMap = hashMapOf<Int, CoinTaskVH>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinTaskVH {
        val viewHolder = CoinTaskVH(
            context,
            ItemCoinTaskViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        coinTaskVHMap[viewType] = viewHolder
        return viewHolder
    }

    /**
     * Using the task type value as the view type keeps a separate recycling pool for each type, so
     * a holder is only rebound to tasks of the type it was created for.
     */
    override fun getItemViewType(position: Int) = coinTaskList[position].coinTaskType.value

    override fun getItemCount() = coinTaskList.size

    override fun onBindViewHolder(holder: CoinTaskVH, position: Int) {
        // Passes the position, not the task, so bind looks the task up in the list as it is at
        // bind time.
        holder.bind(position)
    }

    inner class CoinTaskVH(
        val context: Context,
        val binding: ItemCoinTaskViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val coinTask = coinTaskList[position]

            // title img
            if (coinTask.titleRes == -1) {
                // A titleRes of -1 means no icon. The view is hidden rather than left showing the
                // icon from a recycled row.
                binding.imageType.visibility = View.GONE
            } else {
                binding.imageType.visibility = View.VISIBLE
                binding.imageType.setImageResource(coinTask.titleRes)
            }
            binding.textType.text = coinTask.title

            // gold coin count
            binding.textCoins.text = coinTask.maxCoinCount

            // info img
            if (coinTask.infoRes == -1) {
                // The same -1 rule as the title icon, applied to the info icon.
                binding.imageInfo.visibility = View.GONE
            } else {
                binding.imageInfo.visibility = View.VISIBLE
                binding.imageInfo.setImageResource(coinTask.infoRes)
            }

            // info text
            binding.textInfo.text = coinTask.info

            // action text
            binding.textToGet.text = coinTask.actionText
            // The listener is replaced on every bind, so a recycled holder reports the task it
            // shows now, not the one it was first bound to.
            binding.textToGet.setOnClickListener {
                onClickEventType?.invoke(coinTask)
            }
            // This sets the default styling for finished and unfinished tasks. It must run before
            // the type switch below, because the Eat and FinishFiveDrama branches override these
            // colours and backgrounds.
            if (coinTask.taskState == TaskState.finished) {
                binding.textToGet.setTextColor(context.resources.getColor(R.color.color_02))
                binding.textToGet.setBackgroundResource(R.drawable.shape_bg_grey_8)
            } else {
                binding.textToGet.setTextColor(context.resources.getColor(R.color.checked_red))
                binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
            }
            // Every branch replaces the action text set above with a label chosen by type and
            // finished state. For example, a finished Share task gets the same label as a finished
            // WatchTheAD task, while an unfinished one gets its own label.
            when (coinTask.coinTaskType) {
                CoinTaskType.WatchTheAD -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "已完成"
                    } else {
                        binding.textToGet.text = "去领取"
                    }
                }

                CoinTaskType.Share -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "已完成"
                    } else {
                        binding.textToGet.text = "去分享"
                    }
                }

                // Eat reverses the default styling: finished rows get red text on the pink
                // background, and unfinished rows get white text on red.
                CoinTaskType.Eat -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "去看看"
                        binding.textToGet.setTextColor(context.resources.getColor(R.color.checked_red))
                        binding.textToGet.setBackgroundResource(R.drawable.shape_bg_pink_8)
                    } else {
                        binding.textToGet.text = "领金币"
                        binding.textToGet.setTextColor(context.resources.getColor(R.color.white))
                        binding.textToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                    }
                }

                CoinTaskType.AddWidget -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "已完成"
                    } else {
                        binding.textToGet.text = "去添加"
                    }
                }

                // Only the finished state is restyled, to white text on red. An unfinished row
                // keeps the default pink styling set above.
                CoinTaskType.FinishFiveDrama -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "领金币"
                        binding.textToGet.setTextColor(context.resources.getColor(R.color.white))
                        binding.textToGet.setBackgroundResource(R.drawable.shape_bg_red_8)
                    } else {
                        binding.textToGet.text = "去看剧"
                    }
                }

                CoinTaskType.CoinRain -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "稍后再领"
                    } else {
                        binding.textToGet.text = "去领取"
                    }
                }

                CoinTaskType.Booking -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "已预约"
                    } else {
                        binding.textToGet.text = "去预约"
                    }
                }

                // Any type not listed in these branches, such as WatchDrama, falls to the final
                // branch and shows a fixed error label.
                CoinTaskType.DailyFlop -> {
                    if (coinTask.taskState == TaskState.finished) {
                        binding.textToGet.text = "已完成"
                    } else {
                        binding.textToGet.text = "领金币"
                    }
                }

                else -> binding.textToGet.text = "类型异常"
            }
        }
    }
}
