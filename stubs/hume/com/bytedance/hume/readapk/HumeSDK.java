// Stand-in for ByteDance's Hume channel reader (HumeSDK), which reads the channel written into the
// APK's signing block. An APK built here carries no channel, so the channel is "".
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {}

    public static String getChannel(Context context) {
        return "";
    }
}
