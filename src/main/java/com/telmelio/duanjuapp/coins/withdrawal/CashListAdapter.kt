/*
 * Shows withdrawal tiers as a single-choice list in which only tiers with status 1 can be chosen.
 * Each bind styles its row from the tier and from checkedPosition. Binding also records the
 * checked tier in checkedCashBean, so that field is filled as a side effect of drawing. A click on
 * an enabled row moves checkedPosition, redraws every row and reports the position through
 * onItemClickSelected. A click on any other row shows a toast instead.
 */
package com.telmelio.duanjuapp.coins.withdrawal

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemCashBinding
import com.telmelio.duanjuapp.utils.MyToast

class CashListAdapter(private val context: Context, private val list: List<CashBean>) :
    RecyclerView.Adapter<CashListAdapter.CategoryViewHolder>() {

    /**
     * Index of the selected tier. It starts at 0, so the first tier is highlighted at first only
     * if its status is 1.
     */
    var checkedPosition = 0

    var onItemClickSelected: ((position: Int) -> Unit)? = null

    val unEnableTextColor = Color.parseColor("#81838D")
    val enableTextColor = Color.parseColor("#242933")
    val selectedTextColor = Color.parseColor("#FF0002")

    /**
     * Set only while the checked row is being bound and never cleared, so it stays null until that
     * happens.
     */
    var checkedCashBean: CashBean? = null

    var onItemClickListener: OnItemClickListener? = null

    inner class CategoryViewHolder(val binding: ItemCashBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val bean = list[position]
            binding.run {
                // Amount is divided by 100 before display, so 150.0 is shown as 1.5.
                textCashCount.text = (bean.amount / 100).toString()
                textMessage.text = bean.subscript ?: ""
                textTag.text = bean.superscript ?: ""
                if (bean.status == 1) {
                    if (checkedPosition == position) {
                        checkedCashBean = bean
                        layoutItem.setBackgroundResource(R.drawable.shape_bg_cash_item_checked)
                        textCashCount.setTextColor(selectedTextColor)
                        textMessage.setTextColor(selectedTextColor)
                        textYuan.setTextColor(selectedTextColor)
                    } else {
                        layoutItem.setBackgroundResource(R.drawable.shape_bg_cash_item_un_checked)
                        textCashCount.setTextColor(enableTextColor)
                        textYuan.setTextColor(enableTextColor)
                        textMessage.setTextColor(unEnableTextColor)
                    }
                    textTag.visibility = View.VISIBLE
                    textMessage.visibility = View.VISIBLE
                    // A label shows only when its text is non-empty, so null and "" both hide it.
                    textTag.visibility =
                        if (bean.superscript.isNullOrEmpty()) View.GONE else View.VISIBLE
                    textMessage.visibility =
                        if (bean.subscript.isNullOrEmpty()) View.GONE else View.VISIBLE
                } else {
                    // A tier with any status other than 1 is greyed out and loses both labels.
                    layoutItem.setBackgroundResource(R.drawable.shape_bg_cash_item_un_checked)
                    textCashCount.setTextColor(unEnableTextColor)
                    textYuan.setTextColor(unEnableTextColor)
                    textMessage.setTextColor(unEnableTextColor)
                    textTag.visibility = View.GONE
                    textMessage.visibility = View.GONE
                }

                layoutItem.setOnClickListener {
                    if (bean.status == 1) {
                        checkedPosition = position
                        // A full refresh is needed so that the previously checked row also redraws
                        // as unchecked. Rows rebind on a later layout pass, so checkedCashBean may
                        // still hold the old tier when the callback below runs.
                        notifyDataSetChanged()
                        onItemClickSelected?.invoke(position)
                    } else {
                        // Disabled tier: a toast tells the user that the balance is below this
                        // tier.
                        MyToast(context,"余额少于提现档位").show()
                    }
                }
            }

        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCashBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
