// Stand-in for the Pangle (CSJ) ad SDK's TTAdSdk: init always succeeds; start reports success on the
// main looper; the ad manager hands out TTAdNative loaders whose ads are empty views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    private TTAdSdk() {}

    public static void init(Context context, TTAdConfig adConfig) {
        // The context is ignored here; the SDK needs it to set itself up.
        config = adConfig;
    }

    public static void start(Callback callback) {
        AdNativeImpl.post(() -> {
            if (config == null) {
                callback.fail(4000, "TTAdSdk.init was not called");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
