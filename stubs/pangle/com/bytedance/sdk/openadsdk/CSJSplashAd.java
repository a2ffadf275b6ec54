// Stand-in for the Pangle (CSJ) ad SDK's CSJSplashAd: showing it puts an empty view into the
// container and reports the ad shown, then closed (as when its countdown ends), on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    /** The close reason the SDK gives when the splash countdown ran out. */
    private static final int CLOSE_COUNT_DOWN_OVER = 2;
    private final Context context;
    private final MediationBaseManager manager = new MediationBaseManager();
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    public MediationBaseManager getMediationManager() { return manager; }

    public void showSplashView(ViewGroup container) {
        container.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SplashAdListener l = listener;
        // With no listener set, the empty view still goes into the container but nothing is
        // reported, whereas the SDK shows its splash either way.
        if (l == null) return;
        AdNativeImpl.post(() -> l.onSplashAdShow(this));
        AdNativeImpl.post(() -> l.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER));
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
