/*
 * Callback that pauses the holder's main player and shows the pause icon, but only when a player
 * exists and is playing.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import android.view.View
import androidx.media3.exoplayer.ExoPlayer

internal class PauseMainPlayerAction(
    private val vh: NewEpisodePlayerItemAdapter.PlayerVH,
) : () -> Unit {
    override fun invoke() {
        val exoPlayer: ExoPlayer? = vh.mainPlayer?.exoPlayer
        if (exoPlayer != null && exoPlayer.isPlaying) {
            vh.playerPause()
            vh.binding.imgPause.visibility = View.VISIBLE
        }
    }
}
