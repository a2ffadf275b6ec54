/*
 * Supplies the slides for a banner carousel, each slide being either an ad or a drama. For an ad,
 * the bean's express ad view is moved into adContainer and layout_2 is hidden. For a drama, the
 * name, categories, description and cover are shown instead. The banner library calls
 * onCreateHolder to inflate a slide and onBindView to bind each item.
 */
package com.telmelio.duanjuapp.square.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemSquareBannerBinding
import com.telmelio.duanjuapp.square.bean.BannerVideoBean
import com.telmelio.duanjuapp.utils.UIUtils
import com.youth.banner.adapter.BannerAdapter

class SquareBannerAdapter(
    private val list: List<BannerVideoBean>
) : BannerAdapter<BannerVideoBean, SquareBannerAdapter.BannerVH>(list) {


    class BannerVH(val binding: ItemSquareBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(bean: BannerVideoBean) {
            // Only an exact true takes the ad branch; null and false both show the drama layout.
            if (bean.isAd == true) {
                binding.layout_2.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
                val mBannerAd = bean.mBannerAd
                mBannerAd?.let { bannerAd ->
                    val expressAdView = bannerAd.expressAdView
                    expressAdView?.run {
                        // A View can have only one parent, so the ad view is detached from any
                        // earlier parent before addView, which would throw otherwise.
                        // removeAllViews clears any ad left in this reused container.
                        UIUtils.removeFromParent(expressAdView)
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(expressAdView)
                    }
                }
            } else {
                // Both visibilities are set in each branch because a holder may switch between ad
                // and drama items.
                binding.layout_2.visibility = View.VISIBLE
                binding.adContainer.visibility = View.GONE
                binding.nameTv.text = bean.name

                //视频分类
                val categoryList = bean.categoryList
                val categoryStr = if (!categoryList.isNullOrEmpty()) {
                    categoryList.joinToString(" ") { it.name }
                } else {
                    ""
                }

                binding.categoryTv.text = categoryStr

                binding.descTv.text = bean.shortDramaDescribe

                // The adapter keeps no Context, so the image view's own context is used. Gray
                // appears only on error, with no placeholder while loading.
                Glide.with(binding.imageView.context)
                    .load(bean.coverUrl)
                    .error(R.color.gray)
                    .into(binding.imageView)
            }

        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerVH {
        // parent is nullable in this override, so the inflater takes its context through a safe
        // call.
        val view = ItemSquareBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return BannerVH(view)
    }

    override fun onBindView(holder: BannerVH, item: BannerVideoBean, position: Int, size: Int) {
        holder.bind(item)
    }
}
