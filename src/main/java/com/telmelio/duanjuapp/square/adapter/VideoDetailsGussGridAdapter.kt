/*
 * Lays out recommended dramas as ranked cells with a cover, name, first category, play count and
 * rank badge. bind pulls everything from the RecommendDrama at the bound index. A missing
 * dramaInfo is tolerated: the cell falls back to the placeholder image, blank text and a zero play
 * count. Taps pass the position to the optional onItemClickListener.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemVideoDetailsGussGridBinding
import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.utils.getNumberFromatStr

class VideoDetailsGussGridAdapter(
    private val context: Context,
    private val list: MutableList<RecommendDrama>
) :
    RecyclerView.Adapter<VideoDetailsGussGridAdapter.CategoryViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null


    inner class CategoryViewHolder(val binding: ItemVideoDetailsGussGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val data = list[position]

            // A null dramaInfo passes a null URL to load, so the cell shows the error/placeholder
            // shape.
            Glide.with(context)
                .load(data.dramaInfo?.coverUrl)
                .error(R.drawable.shape_bg_juji_no)
                .placeholder(R.drawable.shape_bg_juji_no)
                .into(binding.imageView)

            binding.nameTv.text = data.dramaInfo?.name
            // Only the first category is shown; a null dramaInfo, a null list or an empty list all
            // yield an empty string.
            binding.categoryTv.text = data.dramaInfo?.categoryVoList?.let {
                if (it.isNotEmpty()) {
                      it[0].categoryName
                } else {
                    ""
                }
            } ?: ""
            // dramaInfo.heatCount is read directly after this null check, and without dramaInfo
            // the cell still shows a zero play count.
            if(data.dramaInfo!=null){
                binding.heatNumTv.text = "${getNumberFromatStr(data.dramaInfo.heatCount.toLong())}次播放"
            }else{
                binding.heatNumTv.text = "0次播放"
            }

            binding.hotRankTv.text = (position+1).toString()

            // Positions 0, 1 and 2 get distinct badges, and all later positions share one. The
            // background is reset on every bind, so a recycled cell never keeps a top-three badge.
            when(position){
                0->binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_1)
                1->binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_2)
                2->binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_3)
                else-> binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_other)
            }

            binding.root.setOnClickListener {
                onItemClickListener?.invoke(position)
            }


        }
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemVideoDetailsGussGridBinding.inflate(LayoutInflater.from(context),parent,false)
        return CategoryViewHolder(binding)
    }
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }



    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}
