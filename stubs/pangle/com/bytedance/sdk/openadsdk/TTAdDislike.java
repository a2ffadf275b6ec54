// Stand-in for the Pangle (CSJ) ad SDK's TTAdDislike: the dislike callback type (the stand-in's ads
// show no dislike dialog, so it is never called).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }
}
