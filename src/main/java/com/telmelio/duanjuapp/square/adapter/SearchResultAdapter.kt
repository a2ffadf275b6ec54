/*
 * Renders search results as rows showing the cover, space-joined category names, a formatted play
 * count and the description. The name is shown with each character of the current keyword colored
 * red where it first appears. The keyword is read at bind time, so it has to be set before rows
 * are bound or rebound. Tapping anywhere on a row passes its position to onItemClickListener.
 */
package com.telmelio.duanjuapp.square.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemSearchResultBinding
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.getNumberFromatStr

class SearchResultAdapter(
    private val context: Context, private val list: List<VideoBean>
) :
    RecyclerView.Adapter<SearchResultAdapter.CategoryViewHolder>() {
    /**
     * Receives the position of the tapped row; while it is null, taps do nothing.
     */
    var onItemClickListener: ((index: Int) -> Unit)? = null
    /**
     * While this is empty, names are shown without highlighting. A change only affects rows bound
     * after it.
     */
    var keyword = ""

    inner class CategoryViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(pos: Int) {
            Glide.with(context)
                .load(list[pos].coverPreviewUrl)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .into(binding.imageView)
            //获取视频分类
            val categoryList = list[pos].categoryVoList
            // Category names come from categoryVoList and are joined with single spaces, so an
            // empty or null list gives an empty label.
            val categoryStr = if (!categoryList.isNullOrEmpty()) {
                categoryList.joinToString(" ") { it.categoryName }
            } else {
                ""
            }

            binding.categoryTv.text = categoryStr
            binding.playCountTv.text = "${getNumberFromatStr(list[pos].heatCount.toLong())}次播放"
            binding.descTv.text = list[pos].shortDramaDescribe

            // A null name clears the text, so a reused holder does not show an earlier row's name.
            list[pos].name?.let {
                val stringBuilder = SpannableString(it)
                if (keyword.isNotEmpty()) {
                    // Each keyword character is matched on its own, not the keyword as a
                    // substring. With keyword "ab" and name "cab", 'a' colors index 1 and 'b'
                    // colors index 2. Only the first occurrence of each character is colored.
                    for (i in 0 until keyword.length) {
                        if (it.contains(keyword[i])) {
                            val indexOf = it.indexOf(keyword[i])
                            // The span covers one character, from indexOf to indexOf + 1.
                            stringBuilder.setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.red)),
                                indexOf,
                                indexOf + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                binding.nameTv.text = stringBuilder
            } ?: run {
                binding.nameTv.text = ""
            }

            // Here the whole row is clickable, unlike the hot list, where only the cover is.
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(pos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }
}
