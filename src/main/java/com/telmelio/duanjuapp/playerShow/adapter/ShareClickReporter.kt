/*
 * Share callback that reports a share_click event to the adapter's fragment, with the drama id and
 * chosen channel packed into a JSON string.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import org.json.JSONObject

internal class ShareClickReporter(
    private val vh: NewEpisodePlayerItemAdapter.PlayerVH,
    private val adapter: NewEpisodePlayerItemAdapter,
) : (String) -> Unit {
    override fun invoke(share_channe: String) {
        val jsonObject = JSONObject()
        // A null dramaId is sent as an empty string.
        jsonObject.put("drama_id", vh.dramaId ?: "")
        jsonObject.put("share_channe", share_channe)
        adapter.playerShowFragment.insertCodeClickEvent(
            adapter.playerShowFragment,
            "share_click",
            jsonObject.toString(),
            "点击“分享”按钮",
            "",
            "",
        )
    }
}
