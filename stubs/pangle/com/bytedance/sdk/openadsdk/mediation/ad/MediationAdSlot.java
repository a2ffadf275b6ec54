// Stand-in for the Pangle (CSJ) mediation SDK's MediationAdSlot: the mediation part of an AdSlot
// (reward name and amount, extras; the playback settings are only recorded).
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private String rewardName = "";
    private int rewardAmount;
    private final Map<String, Object> extras = new HashMap<>();
    /**
     * Muted and volume are stored but never read in this stub, whereas the real SDK applies them
     * to the loaded ad's sound.
     */
    private boolean muted;
    private float volume = 1f;
    private boolean bidNotify;
    private boolean allowShowNotify;
    private boolean allowShowPageWhenScreenLock;

    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public Object getExtraObject(String key) { return extras.get(key); }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public Builder setExtraObject(String key, Object value) { slot.extras.put(key, value); return this; }
        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }
        public Builder setVolume(float volume) { slot.volume = volume; return this; }
        public Builder setBidNotify(boolean bidNotify) { slot.bidNotify = bidNotify; return this; }
        public Builder setAllowShowNotify(boolean allow) { slot.allowShowNotify = allow; return this; }
        public Builder setAllowShowPageWhenScreenLock(boolean allow) { slot.allowShowPageWhenScreenLock = allow; return this; }
        public MediationAdSlot build() { return slot; }
    }
}
