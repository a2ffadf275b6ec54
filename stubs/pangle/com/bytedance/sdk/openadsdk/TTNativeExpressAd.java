// Stand-in for the Pangle (CSJ) ad SDK's TTNativeExpressAd (banner express ad): an empty view that
// reports render success once a listener is set and "shown" when attached to a window.
// Its fields are transient: the real type is an interface, so Gson (beans holding an ad) sees none.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final transient AdSlot slot;
    private final transient View view;
    private transient ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = AdNativeImpl.adView(context, () -> {
            if (listener != null) listener.onAdShow(getExpressAdView(), 1);
        });
    }

    public View getExpressAdView() { return view; }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        // Render success is posted as soon as a listener is set, whereas the SDK reports it only
        // after render() is called, and this stub has no render().
        if (listener != null) AdNativeImpl.post(() -> listener.onRenderSuccess(view, slot.width(), slot.height()));
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public void destroy() { listener = null; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
