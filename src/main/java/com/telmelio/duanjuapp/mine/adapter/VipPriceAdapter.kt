/*
 * Binds a list of VipPriceBean price plans to item_vip_price rows in a RecyclerView, showing the
 * name with its price, a per-day price, a struck-through original price, optional badges and a
 * selected or unselected style. Selection lives in the beans' isSelected flags, which the adapter
 * changes on click, so the list passed in is state shared with the caller. A click clears every
 * flag, sets the tapped one, redraws all rows and then reports the position to
 * onItemClickListener.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemVipPriceBinding
import com.telmelio.duanjuapp.mine.bean.VipPriceBean
import com.telmelio.duanjuapp.utils.NumberUtils
import java.math.BigDecimal
import java.math.RoundingMode

class VipPriceAdapter(private val context: Context, private val list: List<VipPriceBean>) :
    RecyclerView.Adapter<VipPriceAdapter.CategoryViewHolder>() {

    /**
     * Runs after the flags and the redraw have been updated, so the listener already sees the new
     * selection in the list.
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null

    inner class CategoryViewHolder(val binding: ItemVipPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The price is appended only when present; otherwise the row shows the bare product
            // name.
            if(list[position].actualPrice != null){
                binding.nameTv.text = list[position].productName + " ¥" + NumberUtils.stripTrailingZeros(list[position].actualPrice.toString())
            }else{
                binding.nameTv.text = list[position].productName
            }
            val recomBadgeText = list[position].recomBadgeText
            if(recomBadgeText != null){
                binding.descTv.visibility = View.VISIBLE
                binding.descTv.text = recomBadgeText
            }else{
                // INVISIBLE keeps the description's space in the layout, unlike the badge below,
                // which uses GONE; only null hides it, so an empty string still shows.
                binding.descTv.visibility = View.INVISIBLE
            }
            if(list[position].foreverStatus == 1){
                binding.dayPriceTv.text = "0.01"
            }else{
                // The per-day price is actualPrice divided by serviceDays, cut to two decimals: 30
                // over 7 gives 4.2857..., shown as 4.28. serviceDays must be nonzero, since
                // BigDecimal division by zero throws; with a null actualPrice the view keeps its
                // earlier text.
                if(list[position].actualPrice != null){
                    val decimal =
                        BigDecimal(list[position].actualPrice.toString()).divide(BigDecimal(list[position].serviceDays),2, RoundingMode.DOWN)
                    binding.dayPriceTv.text = decimal.toString()
                }
            }
            binding.originalPriceTv.text = "¥" + NumberUtils.stripTrailingZeros(list[position].productOriginalPrice.toString())
            // 显示策略（空或null时隐藏）
            val productBadgeText = list[position].productBadgeText
            if(!productBadgeText.isNullOrEmpty()){
                binding.tagTv.visibility = View.VISIBLE
                binding.tagTv.text = productBadgeText
            }else {
                binding.tagTv.visibility = View.GONE
            }

            // Both branches set every styled view, so a reused holder never keeps the previous
            // row's look.
            if (list[position].isSelected == true) {
                binding.itemLayout.setBackgroundResource(R.mipmap.bg_item_vip_price_selected)
                binding.yuan.setTextColor(context.resources.getColor(R.color.white))
                binding.dayTv.setTextColor(context.resources.getColor(R.color.white))
                binding.dayPriceTv.setTextColor(context.resources.getColor(R.color.white))
                binding.originalPriceTv.setTextColor(context.resources.getColor(R.color.white))
                binding.selectedIv.visibility = View.VISIBLE
            }else{
                binding.itemLayout.setBackgroundResource(R.mipmap.bg_item_vip_price)
                binding.yuan.setTextColor(context.resources.getColor(R.color.main_black))
                binding.dayTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.dayPriceTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.originalPriceTv.setTextColor(context.resources.getColor(R.color.main_black))
                binding.selectedIv.visibility = View.GONE
            }
            binding.originalPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The position is captured at bind time, and notifyDataSetChanged rebinds every row,
            // reattaching each listener with its current position while exactly one bean stays
            // selected.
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
            ItemVipPriceBinding.inflate(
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
