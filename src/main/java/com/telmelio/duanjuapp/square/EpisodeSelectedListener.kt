/*
 * Returns the chosen episode to the calling screen with result code 1200, then closes the detail
 * activity.
 */
package com.telmelio.duanjuapp.square

import android.content.Intent

/**
 * 剧集选择后传递到上一层的监听器
 */
class EpisodeSelectedListener(private val activity: VideoDetailsActivity) : (String, Int) -> Unit {
    override fun invoke(episodeId: String, num: Int) {
        // Turns the 1-based num into a start index: 3 gives 2, and 1 or less gives 0.
        val playstartNum = if (num > 1) num - 1 else 0
        activity.apply {
            setResult(1200, Intent().apply{
                putExtra("dramaId",id)
                putExtra("playstartNum",playstartNum)
            })
            finish()
        }
    }
}
