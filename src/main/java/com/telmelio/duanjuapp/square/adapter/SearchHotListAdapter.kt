/*
 * Renders a ranked list of hot dramas in a RecyclerView, one row per VideoBean, with the row's
 * position serving as its rank. Each bind loads the cover with Glide and fills the rank, name,
 * space-joined category names, formatted search and play counts, and the description. The first
 * three ranks each get their own badge background, and all later ranks share one. Taps on the
 * cover are passed to onItemClickListener with the bound position.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemSearchHotListBinding
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.getNumberFromatStr

/**
 * Item count and every bind read the same list by position, so the index given to the listener can
 * be used to look up the tapped bean in that list.
 */
class SearchHotListAdapter(
    private val context: Context,
    private val list: List<VideoBean>,
) : RecyclerView.Adapter<SearchHotListAdapter.CategoryViewHolder>() {
    /**
     * Receives the position of the tapped row; while it is null, taps do nothing.
     */
    var onItemClickListener: ((index: Int) -> Unit)? = null

    inner class CategoryViewHolder(val binding: ItemSearchHotListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int) {
            // Gray is shown while the cover loads and stays if the load fails.
            Glide.with(context)
                .load(list[pos].coverPreviewUrl)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .into(binding.imageView)

            // Ranks start at 1, so position 0 shows "1".
            binding.hotRankTv.text = "${pos + 1}"
            binding.nameTv.text = list[pos].name

            //获取视频分类
            val categoryList = list[pos].categoryList
            // A null or empty category list gives an empty label; otherwise the names are joined
            // with single spaces, so categories A and B show as "A B".
            var categoryStr = if (!categoryList.isNullOrEmpty()) {
                categoryList.joinToString(" ") { it.name }
            } else {
                ""
            }

            binding.categoryTv.text = categoryStr
            // A null search count is formatted as 0.
            binding.searchCountTv.text = getNumberFromatStr((list[pos].searchCount ?: 0).toLong())+"次搜索"

            binding.heatNumTv.text = "${getNumberFromatStr(list[pos].heatCount.toLong())}次播放"

            binding.descTv.text = list[pos].shortDramaDescribe

            binding.hotRankTv.text = "${pos + 1}"

            // Every branch sets a background, so a reused holder never keeps an earlier row's
            // badge: positions 0, 1 and 2 get their own images, and position 3 onward shares
            // bg_hot_other.
            when (pos) {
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


            // Only the cover image responds to taps, not the whole row.
            binding.imageView.setOnClickListener {
                onItemClickListener?.invoke(pos)
            }
        }
    }

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = ItemSearchHotListBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
