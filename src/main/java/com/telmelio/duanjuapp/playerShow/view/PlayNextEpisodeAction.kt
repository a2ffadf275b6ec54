/*
 * Packages a fragment and a position as a no-argument function that calls playNextEpisode.
 */
package com.telmelio.duanjuapp.playerShow.view

internal class PlayNextEpisodeAction(private val fragment: PlayerShowFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        fragment.playNextEpisode(position)
    }
}
