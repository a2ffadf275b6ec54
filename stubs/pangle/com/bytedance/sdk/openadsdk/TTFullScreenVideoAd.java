// Stand-in for the Pangle (CSJ) ad SDK's TTFullScreenVideoAd: showing it plays no video but reports
// show, video complete and close, in that order, on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        // With no listener set, nothing happens, whereas the SDK shows the ad either way.
        if (l == null) return;
        AdNativeImpl.post(l::onAdShow);
        AdNativeImpl.post(l::onVideoComplete);
        AdNativeImpl.post(l::onAdClose);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
