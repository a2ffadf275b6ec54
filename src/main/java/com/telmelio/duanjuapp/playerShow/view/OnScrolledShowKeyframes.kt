/*
 * Records where a progress-bar scroll began and shows the keyframe preview views.
 */
package com.telmelio.duanjuapp.playerShow.view

import android.view.View

class OnScrolledShowKeyframes(private val fragment: PlayerShowFragment):(Int)->Unit {
    override fun invoke(touchY: Int) {
        // ProcessSeekListener measures later movement from this value.
        fragment.startProcess = touchY
        // The previews appear only when the current episode has an m3u8 URL.
        if (fragment.currentRecommendDrama?.episodeInfo?.m3u8PlayUrl != null) {
        fragment.currentPlayerVH?.binding?.KeyframesCardview?.visibility = View.VISIBLE
        fragment.currentPlayerVH?.binding?.imgKeyframes?.visibility = View.VISIBLE
        }
    }
}
