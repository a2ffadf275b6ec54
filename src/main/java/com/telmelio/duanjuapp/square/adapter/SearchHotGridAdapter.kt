/*
 * Renders a ranked grid of VideoBean items, each with a cover image, rank number, play count, name
 * and first category. The rank comes only from list position, so the order of the list is the
 * ranking, and the first three positions get their own rank backgrounds. Taps on a cell report its
 * position through onItemClickListener.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemSearchHotGridBinding
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.getNumberFromatStr

class SearchHotGridAdapter(
    private val context: Context,
    private val list: List<VideoBean>
) : RecyclerView.Adapter<SearchHotGridAdapter.CategoryViewHolder>() {


    var onItemClickListener: ((Int) -> Unit)? = null

    inner class CategoryViewHolder(val binding: ItemSearchHotGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Glide loads the cover into the recycled ImageView and shows the gray color both
            // while loading and when loading fails.
            Glide.with(context)
                .load(list[position].coverPreviewUrl)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .into(binding.imageView)

            // Ranks are 1-based: position 0 shows 1 and position 9 shows 10.
            binding.hotRankTv.text = (position + 1).toString()
            // heatCount is widened to Long for getNumberFromatStr, and the formatted number is
            // followed by the plays suffix.
            binding.heatNumTv.text = getNumberFromatStr(list[position].heatCount.toLong()) + "次播放"
            binding.nameTv.text = list[position].name
            val categoryList = list[position].categoryList
            // A null or empty categoryList gives an empty description instead of an index error,
            // and only the first category is shown.
            val categoryName = if (!categoryList.isNullOrEmpty()) categoryList[0].name else ""
            binding.descTv.text = categoryName
            // Positions 0, 1 and 2 map to bg_hot_1, bg_hot_2 and bg_hot_3, and every later
            // position shares bg_hot_other; for example, position 5 shows rank 6 on bg_hot_other.
            when (position) {
                0 -> {
                    binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_1)
                }
                1 -> {
                    binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_2)
                }
                2 -> {
                    binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_3)
                }
                else -> {
                    binding.hotRankTv.setBackgroundResource(R.mipmap.bg_hot_other)
                }
            }

            binding.root.setOnClickListener {
                onItemClickListener?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(ItemSearchHotGridBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
