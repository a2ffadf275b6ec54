/*
 * Pairs a possibly null ExoPlayer with the episode ID it plays.
 */
package com.telmelio.duanjuapp.playerShow.controller

import androidx.media3.exoplayer.ExoPlayer

data class ExoPlayerPlus(
    var exoPlayer: ExoPlayer?,
    var episodeId: String
)
