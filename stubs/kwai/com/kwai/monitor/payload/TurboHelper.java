// Stand-in for Kwai's ad-monitor TurboHelper, which reads the channel written into the APK. An APK
// built here carries no channel, so the channel is "".
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {}

    public static String getChannel(Context context) {
        return "";
    }
}
