// Stand-in for ByteDance's ad-conversion SDK (BDConvert): init reports no conversion here.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {
    private BDConvert() {}

    public static void init(Context context, Activity activity) {}
}
