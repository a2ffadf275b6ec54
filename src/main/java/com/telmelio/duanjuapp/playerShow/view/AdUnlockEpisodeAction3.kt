/*
 * A callback that passes the drama and episode ids to the fragment's toUnlockEpisode.
 */
package com.telmelio.duanjuapp.playerShow.view

class AdUnlockEpisodeAction3(
    private val fragment: PlayerShowFragment,
    private val dramaId: String?,
    private val episodeId: String?
):() -> Unit {
    override fun invoke() {
        fragment.toUnlockEpisode(dramaId, episodeId)
    }
}
