/*
 * Asks the server for the collect and like status of the holder's current episode, then writes the
 * result into the holder's drama object and its buttons. The adapter's isHome flag picks which
 * drama object is updated: the recommended one or the simple one. Request work runs on the IO
 * dispatcher, while the view updates run in the caller's context.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.R
import com.telmelio.duanjuapp.api.RetrofitClient
import com.telmelio.duanjuapp.utils.Constant
import com.telmelio.duanjuapp.utils.getNumberFromatStr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewEpisodePlayerItemAdapter.PlayerVH.loadCollectAndLike(adapter: NewEpisodePlayerItemAdapter) {
    // A network error, or a null dramaId or episodeId, throws inside this try and ends the
    // function without touching the views.
    val detailsInfoBaseResult = try {
        withContext(Dispatchers.IO) {
            RetrofitClient.getInstance().apiService.getColllectAndLike(userId = Constant.uid, dramId = dramaId!!,episodeId = episodeId!!)
        }
    } catch (e: Exception) {
        return
    }
    try {
        if (detailsInfoBaseResult.success) {
            val details = detailsInfoBaseResult.result
            if (adapter.isHome){
                currentRecommendDrama?.collected = details.collectStatus == 1
            }else{
                currentSimpleDrama?.collected = details.collectStatus == 1
            }

            // The liked flag is read only from the first entry of episodeList, so an empty list
            // leaves it unchanged.
            if (details.episodeList.isEmpty() == false)
            {
                if (adapter.isHome) {
                    currentRecommendDrama?.liked = details.episodeList[0].likeStatus == 1
                }else{
                    currentSimpleDrama?.liked = details.episodeList[0].likeStatus == 1
                }
            }
            binding.tvThumbsUpCount.text = getNumberFromatStr(details.episodeList[0].likeCount)
            if(details.episodeList[0].likeStatus == 1){
                binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up_had)
            }else{
                binding.imgThumbsUp.setImageResource(R.mipmap.thumbs_up)
            }
            // A collectStatus of 1 means collected and selects the chased icon; any other value
            // resets the button to its default state.
            if (details.collectStatus == 1) {
                binding.imgChasingDramas.isSelected = true
                binding.imgChasingDramas.setImageResource(R.mipmap.chased_dramas)
                binding.tvChasingDramas.text = "已追剧"
            }else{
                binding.imgChasingDramas.isSelected = false
                binding.imgChasingDramas.setImageResource(R.mipmap.chasing_dramas)
                binding.tvChasingDramas.text = "追剧"
            }
        }
    } catch (e: Exception) {
    }
}
