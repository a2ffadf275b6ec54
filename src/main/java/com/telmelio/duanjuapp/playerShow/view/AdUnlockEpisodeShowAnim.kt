/*
 * Shows the current player item's unlock image with an animation, and skips it when any link in
 * the chain is null.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.utils.AnimUtil

class AdUnlockEpisodeShowAnim(private val fragment: PlayerShowFragment):() -> Unit {
    override fun invoke() {
        fragment.currentPlayerVH?.binding?.unlockTopIv?.let {
            AnimUtil.showWithAnim(it)
        }
    }
}
