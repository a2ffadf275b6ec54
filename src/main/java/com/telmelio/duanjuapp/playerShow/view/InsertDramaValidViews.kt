/*
 * Reports valid views for up to two dramas: each non-null argument becomes a JSON string of its
 * dramaId and episodeId, handed to ValidViewsUtil with the fragment's mContext.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.playerShow.bean.RecommendDrama
import com.telmelio.duanjuapp.playerShow.bean.SimpleDrama
import com.telmelio.duanjuapp.playerShow.controller.ValidViewsUtil
import org.json.JSONObject

suspend fun PlayerShowFragment.insertDramaValidViews(
    simpleDrama:SimpleDrama?,
    recommendDrama:RecommendDrama?
){
    // The arguments are handled independently: if both are non-null there are two calls,
    // simpleDrama first, and if both are null no call is made.
    if(simpleDrama!=null){

        var jsonObject:JSONObject = JSONObject()
        jsonObject.put("dramaId",simpleDrama.dramaId)
        jsonObject.put("episodeId",simpleDrama.episodeId)
        ValidViewsUtil.insertCodeValidViews(
            mContext,jsonObject.toString()
        )
    }

    if(recommendDrama!=null){
        var jsonObject:JSONObject = JSONObject()
        jsonObject.put("dramaId",recommendDrama.dramaId)
        jsonObject.put("episodeId",recommendDrama.episodeId)
        ValidViewsUtil.insertCodeValidViews(
            mContext,jsonObject.toString()
        )
    }
}
