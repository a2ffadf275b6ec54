/*
 * Only the row layout differs from the parent. item_video_caching must still provide imageView,
 * nameTv, descTv and checkIv, because the parent's view holder looks them up by id.
 */
package com.telmelio.duanjuapp.mine.adapter

import android.content.Context
import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.square.bean.VideoBean

/**
 * Dramas still downloading (item_video_caching); rows and manage mode as in CacheVideoListAdapter.
 */
class CachingVideoListAdapter(context: Context, list: List<VideoBean>) : CacheVideoListAdapter(context, list) {
    override val layoutId = R.layout.item_video_caching
}
