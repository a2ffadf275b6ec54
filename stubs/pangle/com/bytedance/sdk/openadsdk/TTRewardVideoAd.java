// Stand-in for the Pangle (CSJ) ad SDK's TTRewardVideoAd: showing it plays no video but reports show,
// video complete, reward verify, reward arrived and, a second later, close, in that order, on the main
// looper. The reward is the name and amount the request's MediationAdSlot gave.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.UUID;

public class TTRewardVideoAd {
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";

    private final MediationAdSlot slot;
    private final MediationBaseManager manager = new MediationBaseManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(MediationAdSlot slot) {
        this.slot = slot != null ? slot : new MediationAdSlot.Builder().build();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() { return manager; }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        // With no listener set, nothing happens, whereas the SDK shows the ad either way.
        if (l == null) return;
        String name = slot.getRewardName();
        int amount = slot.getRewardAmount();
        Bundle extra = new Bundle();
        extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, name);
        extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, amount);
        extra.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
        extra.putInt(REWARD_EXTRA_KEY_ERROR_CODE, 0);
        extra.putString(REWARD_EXTRA_KEY_ERROR_MSG, "");
        extra.putBoolean("isGroMoreServerSideVerify", false);
        Object passThrough = slot.getExtraObject("gromoreExtra");
        if (passThrough != null) extra.putString("gromoreExtra", passThrough.toString());
        extra.putString("transId", UUID.randomUUID().toString().replace("-", ""));
        AdNativeImpl.post(l::onAdShow);
        AdNativeImpl.post(l::onVideoComplete);
        // Verification always passes here with error code 0, whereas the SDK can report it as
        // failed with an error code and message.
        AdNativeImpl.post(() -> l.onRewardVerify(true, amount, name, 0, ""));
        AdNativeImpl.post(() -> l.onRewardArrived(true, 0, extra));
        AdNativeImpl.postDelayed(l::onAdClose, 1000);   // the viewer closes it a while after the reward, as after a real ad
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }
}
