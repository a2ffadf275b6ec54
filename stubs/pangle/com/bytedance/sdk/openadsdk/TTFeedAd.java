// Stand-in for the Pangle (CSJ) ad SDK's TTFeedAd: an express feed ad whose view is empty; render()
// reports render success, and attaching the view to a window reports it shown.
// Its fields are transient: the real type is an interface, so Gson (beans holding an ad) sees none.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFeedAd extends TTNativeAd {
    private final transient AdSlot slot;
    private final transient View view;
    private final transient MediationBaseManager manager = new MediationBaseManager();
    private transient MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = AdNativeImpl.adView(context, () -> {
            if (renderListener != null) renderListener.onAdShow();
        });
    }

    public View getAdView() { return view; }

    public MediationBaseManager getMediationManager() { return manager; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}

    public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }

    public void render() {
        MediationExpressRenderListener listener = renderListener;
        if (listener != null) AdNativeImpl.post(() -> listener.onRenderSuccess(view, slot.width(), slot.height(), true));
    }

    public void destroy() { renderListener = null; }
}
