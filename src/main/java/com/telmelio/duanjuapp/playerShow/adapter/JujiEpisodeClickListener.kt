/*
 * Handles a tap on an episode cell by resuming playback at that episode's number for the current
 * drama. It then logs a play_episode click event through the fragment, with the drama and episode
 * ids as JSON.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import org.json.JSONObject

class JujiEpisodeClickListener(
    private val holder: NewEpisodePlayerItemAdapter.PlayerVH,
    private val adapter: NewEpisodePlayerItemAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        holder.goOnPlayByPosition(
            holder.episodeNumlist[position].episodeNum,
            holder.currentSimpleDrama!!.dramaId
        )
        val paramsJsonObj = JSONObject().apply {
            put("drama_id", holder.currentSimpleDrama?.dramaId)
            put("episode_id", holder.episodeNumlist[position].id)
        }
        adapter.playerShowFragment.insertCodeClickEvent(
            holder,
            "play_episode",
            paramsJsonObj.toString(),
            "点击剧集",
            "",
            ""
        )
    }
}
