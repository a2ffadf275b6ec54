/*
 * Runs loadEpisodes in a supervisorScope and suspends until it finishes.
 */
package com.telmelio.duanjuapp.playerShow.adapter

import kotlinx.coroutines.supervisorScope

internal suspend fun NewEpisodePlayerItemAdapter.PlayerVH.loadEpisodesSupervised() {
    supervisorScope {
        loadEpisodes()
    }
}
