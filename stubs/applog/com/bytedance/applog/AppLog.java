// Stand-in for ByteDance AppLog (the ad-attribution analytics SDK): init sends nothing, and as this
// host has no OAID provider the OAID observer is never called.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {
    private AppLog() {}

    public static void setEncryptAndCompress(boolean enable) {}

    public static void init(Context context, InitConfig config, Activity activity) {}

    public static void setOaidObserver(IOaidObserver observer) {}
}
