/*
 * Carries one episode's m3u8 play URL; parcelable so it can be passed through Intents or Bundles.
 */
package com.telmelio.duanjuapp.playerShow.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpisodeResource(
    val episodeId: String,
    val fileType: Int,
    val m3u8PlayUrl: String,
): Parcelable
