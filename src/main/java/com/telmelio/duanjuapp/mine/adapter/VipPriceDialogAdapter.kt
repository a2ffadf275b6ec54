/*
 * Binds VipPriceBean plans to item_vip_price_dialog rows with the same single-selection model as
 * the page adapter: a click changes the shared beans' isSelected flags, redraws all rows and then
 * passes the position to onItemClickListener. Unlike that adapter, the name shows alone and the
 * actual price goes into a separate bottom line. Selection changes only colors and the background,
 * with no check icon.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemVipPriceDialogBinding
import com.telmelio.duanjuapp.mine.bean.VipPriceBean
import com.telmelio.duanjuapp.utils.NumberUtils
import java.math.BigDecimal
import java.math.RoundingMode

class VipPriceDialogAdapter(private val context: Context, private val list: List<VipPriceBean>) :
    RecyclerView.Adapter<VipPriceDialogAdapter.CategoryViewHolder>() {

    var onItemClickListener: ((position: Int) -> Unit)? = null

    inner class CategoryViewHolder(val binding: ItemVipPriceDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.nameTv.text = list[position].productName
            if(list[position].foreverStatus == 1){
                binding.dayPriceTv.text = "0.01"
            }else{
                // The per-day math matches the page adapter: actualPrice over serviceDays at scale
                // 2, rounded down, so 99 over 30 gives 3.30. A null actualPrice leaves the earlier
                // text in place.
                if(list[position].actualPrice != null){
                    val decimal =
                        BigDecimal(list[position].actualPrice.toString()).divide(BigDecimal(list[position].serviceDays),2, RoundingMode.DOWN)
                    binding.dayPriceTv.text = decimal.toString()
                }
            }
            binding.originalPriceTv.text = "¥" + NumberUtils.stripTrailingZeros(list[position].productOriginalPrice.toString())
            binding.bottomTv.text = "¥" + NumberUtils.stripTrailingZeros(list[position].actualPrice.toString())
            // 显示策略（空或null时隐藏）
            val productBadgeText = list[position].productBadgeText
            // The badge hides on null or empty text, and GONE collapses its space.
            if(!productBadgeText.isNullOrEmpty()){
                binding.tagTv.visibility = View.VISIBLE
                binding.tagTv.text = productBadgeText
            }else{
                binding.tagTv.visibility = View.GONE
            }

            // Selected rows use white text and a red bottom price; unselected rows reset every one
            // of these views, since holders are reused across positions.
            if (list[position].isSelected == true) {
                binding.itemLayout.setBackgroundResource(R.mipmap.bg_item_vip_price_dialog_selected)
                binding.nameTv.setTextColor(context.resources.getColor(R.color.white))
                binding.yuan.setTextColor(context.resources.getColor(R.color.white))
                binding.dayTv.setTextColor(context.resources.getColor(R.color.white))
                binding.dayPriceTv.setTextColor(context.resources.getColor(R.color.white))
                binding.originalPriceTv.setTextColor(context.resources.getColor(R.color.white))
                binding.bottomTv.setTextColor(context.resources.getColor(R.color.red))
            }else{
                binding.itemLayout.setBackgroundResource(R.mipmap.bg_item_vip_price_dialog)
                binding.nameTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.yuan.setTextColor(context.resources.getColor(R.color.main_black))
                binding.dayTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.dayPriceTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.originalPriceTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.bottomTv.setTextColor(context.resources.getColor(R.color.black_81))
            }
            // Assigning flags replaces all of the paint's flags with only the strike-through flag,
            // drawn across the original price.
            binding.originalPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Clearing every flag before setting the tapped one keeps exactly one plan selected;
            // the full redraw refreshes both the old and the new selection, and the callback runs
            // last.
            binding.itemLayout.setOnClickListener {
                for (i in 0 until list.size) {
                    list[i].isSelected = false
                }
                list[position].isSelected = true
                notifyDataSetChanged()
                onItemClickListener?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemVipPriceDialogBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
