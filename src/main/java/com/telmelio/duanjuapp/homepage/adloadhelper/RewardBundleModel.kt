/*
 * Reads the reward fields out of the bundle once, in the constructor, so later code uses typed
 * properties. Missing keys fall back to the Bundle defaults.
 */
package com.telmelio.duanjuapp.homepage.adloadhelper

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * The reward details the ad SDK hands to onRewardArrived in its extra bundle.
 */
class RewardBundleModel(extraInfo: Bundle) {
    val rewardName: String? = extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME)
    /**
     * Bundle.getInt and getFloat return 0 for an absent key, and getString returns null, so a
     * missing amount reads as 0, not as an error.
     */
    val rewardAmount: Int = extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT)
    val rewardPropose: Float = extraInfo.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE)
    val serverErrorCode: Int = extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE)
    val serverErrorMsg: String? = extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG)
}
