/*
 * Binds a shared mutable list of ZhuiJuBean rows into a RecyclerView, showing the cover, a
 * formatted favorite count, the name and watch progress. The manage flag is switched through
 * updateDeleteState. In manage mode each row shows an overlay and a checkbox that reflects the
 * item's isCheck. Row taps report the bound position through one nullable lambda, and the caller
 * owns and mutates the list.
 */
package com.telmelio.duanjuapp.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.collect.bean.ZhuiJuBean
import com.telmelio.duanjuapp.databinding.ItemZhuijuVideoBinding
import com.telmelio.duanjuapp.utils.getNumberFromatStr

class ZhuiJuVideoAdapter(private val context: Context, private val list: MutableList<ZhuiJuBean>) : RecyclerView.Adapter<ZhuiJuVideoAdapter.CategoryViewHolder>() {
    //管理状态
    var isManage = false

    var onItemClickListener: ((Int) -> Unit)?=null

    /**
     * Every row's overlay and checkbox visibility depends on the flag, so all rows are rebound.
     */
    fun updateDeleteState( isManage: Boolean){
        this.isManage=isManage
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemZhuijuVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int  =list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: ItemZhuijuVideoBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int) {
            Glide.with(context).load(list[position].coverPreviewUrl).error(R.color.gray).placeholder(R.color.gray).into(binding.imageView)
            // favoriteCount is widened to Long before it is passed to getNumberFromatStr.
            binding.zhuijuNumTv.text="${getNumberFromatStr(list[position].favoriteCount.toLong())}人在追"
            binding.nameTv.text=list[position].dataName
            // Progress of zero or less falls back to episode 1: 0 of 30 shows 追至1集·30集, while 5 of
            // 30 shows 追至5集·30集.
            if (list[position].currentWatchEpisodeNum>0){
                binding.descTv.text="追至${list[position].currentWatchEpisodeNum}集·${list[position].episodeCount}集"
            }else{
                binding.descTv.text="追至1集·${list[position].episodeCount}集"
            }
            if (isManage){
                binding.caverIv.visibility=View.VISIBLE
                binding.checkIv.visibility=View.VISIBLE
                binding.checkIv.isSelected=list[position].isCheck
            }else{
                binding.caverIv.visibility=View.GONE
                binding.checkIv.visibility=View.GONE
                // Outside manage mode each bound row's check flag is cleared, so selections do not
                // survive leaving that mode.
                list[position].isCheck=false
            }

            // Taps fire the same way in both modes, so the caller decides what a tap means when
            // isManage is set.
            binding.itemLayout.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
        }
    }
}
