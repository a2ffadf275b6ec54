// Stand-in for the Pangle (CSJ) ad SDK's ad loader: every request fills. Callbacks are posted to the
// main looper in the order the SDK gives them: load, then cached (where the ad type has it).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

class AdNativeImpl implements TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    AdNativeImpl(Context context) {
        this.context = context;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /**
     * The empty view an ad shows as; onShow runs the first time it is attached to a window. With
     * nothing to show it takes no room in a wrap_content container, only the size a container fixes.
     */
    static View adView(Context context, Runnable onShow) {
        View view = new View(context) {
            @Override protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(resolveSize(0, widthSpec), resolveSize(0, heightSpec));
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
        return view;
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.adCount); i++) ads.add(new TTNativeExpressAd(context, adSlot));
        post(() -> listener.onNativeExpressAdLoad(ads));
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.adCount); i++) ads.add(new TTFeedAd(context, adSlot));
        post(() -> listener.onFeedAdLoad(ads));
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        List<TTDrawFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.adCount); i++) ads.add(new TTDrawFeedAd(context, adSlot));
        post(() -> listener.onDrawFeedAdLoad(ads));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        post(() -> listener.onFullScreenVideoAdLoad(ad));
        post(listener::onFullScreenVideoCached);
        post(() -> listener.onFullScreenVideoCached(ad));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getMediationAdSlot());
        post(() -> listener.onRewardVideoAdLoad(ad));
        post(listener::onRewardVideoCached);
        post(() -> listener.onRewardVideoCached(ad));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // In this stub, timeout is ignored and both load and render always succeed, unlike the
        // Pangle SDK, which can report onSplashLoadFail or onSplashRenderFail, including for a
        // load that runs past timeout.
        CSJSplashAd ad = new CSJSplashAd(context);
        post(() -> listener.onSplashLoadSuccess(ad));
        post(() -> listener.onSplashRenderSuccess(ad));
    }
}
