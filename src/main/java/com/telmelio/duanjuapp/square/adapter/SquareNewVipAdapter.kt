/*
 * Renders a mixed list of SquareItem entries as three row kinds: a header with a title and an
 * auto-looping banner, a section title, and video cards. getItemViewType maps each SquareItem
 * subtype to a type constant, onCreateViewHolder inflates the layout for that constant, and
 * onBindViewHolder casts the item at the same position back to its subtype and hands it to the
 * matching holder's bind. Taps reach the host through two nullable callbacks: banner taps pass the
 * tapped BannerVideoBean and card taps pass the card's VideoBean. tagIvStatus is shared by every
 * video card and read at bind time, so it should be set before rows bind.
 */
package com.telmelio.duanjuapp.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.databinding.ItemSquareVideoBinding
import com.telmelio.duanjuapp.square.bean.BannerVideoBean
import com.telmelio.duanjuapp.square.bean.SquareItem
import com.telmelio.duanjuapp.square.bean.VideoBean
import com.telmelio.duanjuapp.utils.getNumberFromatStr
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class SquareNewVipAdapter(private val context: Context, private var items : List<SquareItem> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in sync, or onCreateViewHolder throws IllegalArgumentException.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_VIDEO_TITLE = 1
        const val TYPE_VIDEO = 2
    }

    /**
     * Called with the banner entry at the tapped position; while it is null, banner taps do
     * nothing.
     */
    var onBannerClickListener: ((BannerVideoBean) -> Unit)? = null

    var onItemClickListener: ((VideoBean) -> Unit)? = null


    /**
     * Chooses the corner tag for every video card: 0 hides it, 1 shows the new-drama icon and 2
     * shows the VIP icon; other non-zero values make the tag visible without changing its image.
     */
    private var tagIvStatus : Int = 0

    /**
     * Only stores the value, so cards already on screen keep their old tag until they are rebound.
     */
    fun tagIvStatus(tagIvStatus : Int) {
        this.tagIvStatus = tagIvStatus
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every SquareItem subtype; adding a subtype
        // stops this from compiling until it gets a type here.
        return when (items[position]) {
            is SquareItem.HeaderItem -> TYPE_HEADER
            is SquareItem.VideoTitleItem -> TYPE_VIDEO_TITLE
            is SquareItem.VideoItem -> TYPE_VIDEO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_square_vip_banner, parent, false)
                HeaderViewHolder(view)
            }

            TYPE_VIDEO_TITLE -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_square_vip_title, parent, false)
                VideoTitleViewHolder(view)
            }

            TYPE_VIDEO -> {
                val binding = ItemSquareVideoBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                VideoViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Dispatches on the holder's class; each cast holds because the holder was created from
     * getItemViewType for this same position, and a mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val item = items[position] as SquareItem.HeaderItem
            holder.bind(item)
        } else if (holder is VideoTitleViewHolder) {
            val item = items[position] as SquareItem.VideoTitleItem
            holder.bind(item)
        } else if (holder is VideoViewHolder) {
            val item = items[position] as SquareItem.VideoItem
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text1: TextView = itemView.findViewById(R.id.text1)!!
        private val banner: Banner<BannerVideoBean, SquareBannerAdapter> =
            itemView.findViewById(R.id.banner)!!

        /**
         * A new SquareBannerAdapter and indicator are built on each bind, so a recycled header
         * shows only the current item's banners.
         */
        fun bind(headerItem: SquareItem.HeaderItem) {
            text1.text = headerItem.title
            val bannerAdapter = SquareBannerAdapter(headerItem.bannerList)
            banner.setAdapter(bannerAdapter)
            banner.setIndicator(RectangleIndicator(context))
            // Interval in milliseconds, so the banner advances every three seconds.
            banner.setLoopTime(3000)
            // The position from the banner indexes into the same bannerList the adapter was built
            // from.
            bannerAdapter.setOnBannerListener { _, position ->
                onBannerClickListener?.invoke(headerItem.bannerList[position])
            }
        }
    }

    inner class VideoTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text2: TextView = itemView.findViewById(R.id.text2)!!

        fun bind(headerItem: SquareItem.VideoTitleItem) {
            text2.text =headerItem.title
        }
    }


    inner class VideoViewHolder(val binding: ItemSquareVideoBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(videoItem: SquareItem.VideoItem){
            val data = videoItem.videoBean

            // Loads coverPreviewUrl when it is non-null and falls back to coverUrl; gray fills the
            // image while loading and on failure, and ALL caches both the source and the resized
            // image on disk.
            Glide.with(context)
                .load(if (data.coverPreviewUrl != null) data.coverPreviewUrl else data.coverUrl)
                .error(R.color.gray)
                .placeholder(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageView)
            binding.nameTv.text = data.name
            binding.zhuijuNumTv.text = getNumberFromatStr(data.favoriteCount.toLong()) + "人在追"
            // The description is the first category's name, a middle dot, then the episode count,
            // e.g. a first category named Drama with 24 episodes gives Drama·24集; a null or empty
            // list gives only 24集.
            data.categoryList?.let {
                if (it.isNotEmpty()) {
                    binding.descTv.text = it[0].name + "·" + data.episodeCount + "集"
                } else {
                    binding.descTv.text  = "${data.episodeCount}集"
                }
            } ?: run {
                binding.descTv.text  = "${data.episodeCount}集"
            }

            // The lambda captures this bind's data, so a recycled card reports the item it
            // currently shows.
            binding.itemLayout.setOnClickListener {
                onItemClickListener?.invoke(data)
            }

            if (tagIvStatus == 0) {
                binding.tagIv.visibility = View.GONE
            } else {
                binding.tagIv.visibility = View.VISIBLE
                if (tagIvStatus == 1) {
                    // 新剧
                    binding.tagIv.setImageResource(R.mipmap.ic_tag_new)
                } else if (tagIvStatus == 2) {
                    // vip
                    binding.tagIv.setImageResource(R.mipmap.ic_tag_vip)
                }
            }

        }
    }


}
