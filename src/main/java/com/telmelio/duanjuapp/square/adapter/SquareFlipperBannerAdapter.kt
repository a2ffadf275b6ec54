/*
 * Feeds a banner used as a rotating text strip, one slide per VideoBean. Each slide only shows the
 * bean's recomText in a single TextView. onCreateHolder inflates the slide layout, and onBindView
 * binds each item as the banner scrolls.
 */
package com.telmelio.duanjuapp.square.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telmelio.duanjuapp.databinding.LayoutViewFlipperBinding
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.youth.banner.adapter.BannerAdapter

class SquareFlipperBannerAdapter(
    private val list: List<VideoBean>
) : BannerAdapter<VideoBean, SquareFlipperBannerAdapter.BannerVH>(list) {


    class BannerVH(val binding: LayoutViewFlipperBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(bean: VideoBean) {

            // Only recomText is shown; the bean's other fields are ignored here.
            binding.textView.text = bean.recomText

        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerVH {
        val view = LayoutViewFlipperBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return BannerVH(view)
    }

    override fun onBindView(holder: BannerVH, item: VideoBean, position: Int, size: Int) {
        holder.bind(item)
    }
}
