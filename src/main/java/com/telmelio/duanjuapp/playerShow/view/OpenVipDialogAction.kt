/*
 * When invoked, this callback opens the ad-unlock dialog for an episode, but only for one
 * particular fromPage value.
 */
package com.telmelio.duanjuapp.playerShow.view

class OpenVipDialogAction(
    private val fromPage: String,
    private val fragment: PlayerShowFragment,
    private val dramaId: String?,
    private val episodeId: String?
):()->Unit {
    override fun invoke() {
        if (fromPage == "\u5361\u70b9\u5267\u96c6") {
            fragment.showAdUnlockEpisodeDialog(dramaId, episodeId)
        }
    }
}
