/*
 * Likes or unlikes a drama through the API and shows the outcome on the player item's thumbs-up
 * icon, count and a toast. When isLiked is true it calls userLike and reads a LikeBean from the
 * result. Otherwise it calls removeLike with the same likeId. The visible count is adjusted by one
 * only when it has no 万 or 亿 unit, because a count shown with a unit can't be stepped from its
 * text. Any exception, including a count text that doesn't parse as a number, ends in a toast.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.playerShow.bean.LikeBean
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.MyToast
import com.telmelio.duanjuapp.utils.getNumberFromatStr

suspend fun likeDrama(
    isLiked: Boolean,
    dramaId: String,
    likeId: String,
    holder: NewEpisodePlayerItemAdapter.PlayerVH,
    adapter: NewEpisodePlayerItemAdapter
) {
    try {
        if (isLiked) {
            val result =
                RetrofitClient.getInstance().apiService.userLike(
                    Constant.uid,
                    dramaId,
                    likeId
                )
            if (result.success) {
                // If the payload isn't a LikeBean, this throws ClassCastException, which the outer
                // catch turns into a toast.
                val likeBean = result.result as LikeBean
                // This shadows the parameter, so the server's liked value decides the icon, the
                // toast and the count change.
                val isLiked = likeBean.liked
                if (isLiked) {
                    holder.binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up_had)
                    MyToast(holder.context, "收藏成功").show()
                    val thumbsUpCountStr = holder.binding.tvThumbsUpCount.text.toString()
                    if (!thumbsUpCountStr.contains("万") && !thumbsUpCountStr.contains("亿")) {
                        // For example, a shown "128" becomes getNumberFromatStr(129).
                        holder.binding.tvThumbsUpCount
                            .setText(getNumberFromatStr(thumbsUpCountStr.toLong() + 1))
                    }
                } else {
                    MyToast(holder.context, "收藏失败").show()
                }
                // adapter.isHome picks which drama model records the flag; a null model is
                // skipped.
                if (adapter.isHome) {
                    holder.currentRecommendDrama?.liked = true
                } else {
                    holder.currentSimpleDrama?.liked = true
                }
            } else {
                MyToast(holder.context, result.message).show()
            }
        } else {
            val result =
                RetrofitClient.getInstance().apiService
                    .removeLike(Constant.uid, likeId)
            if (result.success) {
                holder.binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up)
                MyToast(holder.context, "已取消收藏").show()
                val thumbsUpCountStr = holder.binding.tvThumbsUpCount.text.toString()
                if (!thumbsUpCountStr.contains("万") && !thumbsUpCountStr.contains("亿")) {
                    // For example, a shown "129" becomes getNumberFromatStr(128); an empty text
                    // makes toLong throw into the catch.
                    holder.binding.tvThumbsUpCount
                        .setText(getNumberFromatStr(thumbsUpCountStr.toLong() - 1))
                }
                if (adapter.isHome) {
                    holder.currentRecommendDrama?.liked = false
                } else {
                    holder.currentSimpleDrama?.liked = false
                }
            } else {
                MyToast(holder.context, result.message).show()
            }
        }
    } catch (e: Exception) {
        MyToast(holder.context, "收藏异常 ${e.message}").show()
    }
}
