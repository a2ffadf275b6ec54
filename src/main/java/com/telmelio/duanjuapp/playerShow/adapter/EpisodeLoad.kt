/*
 * Loads the current drama's episodes on the IO dispatcher, replaces the holder's episode list and
 * rebuilds the detail view, showing a toast on failure.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import com.telmelio.duanjuapp.utils.MyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewEpisodePlayerItemAdapter.PlayerVH.loadEpisodes() {
    try {
        val result = withContext(Dispatchers.IO) { requestEpisodeList() }
        if (result.success) {
            // Clearing first keeps repeated loads from duplicating episodes.
            episodeNumlist.clear()
            episodeNumlist.addAll(result.result)
            loadShortDramaDetailView(currentSimpleDrama!!)
        } else {
            MyToast(context, "请求失败：" + result.message).show()
        }
    } catch (e: Exception) {
        MyToast(context, "异常 " + e.message).show()
    }
}
