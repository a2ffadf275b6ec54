/*
 * Finishes an episode unlock once the rewarded video ad is closed.
 */
package com.telmelio.duanjuapp.playerShow.view

import com.telmelio.duanjuapp.homepage.adloadhelper.RewardVideoAdLoadHelper

class UnlockEpisodeAdListener(private val fragment: PlayerShowFragment) : RewardVideoAdLoadHelper.AdListener {


    /**
     * Nothing happens here, because unlocking waits for onRewardClosed.
     */
    override fun onRewardGetSuccess() {

    }

    override fun onRewardClosed(isRewardSuccess: Boolean) {
        super.onRewardClosed(isRewardSuccess)
        if (isRewardSuccess) {
            // dismissAllowingStateLoss avoids an exception if the fragment state was saved while
            // the ad was showing.
            fragment.adUnlockEpisodeDialog?.dismissAllowingStateLoss()
            // The free type is set before playShowForDetail runs, so that call sees the new value.
            fragment.currentSimpleDrama?.episodeFreeType = 2
            fragment.playShowForDetail()
        }
    }
}
