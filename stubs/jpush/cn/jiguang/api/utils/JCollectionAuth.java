// Stand-in for JCore's JCollectionAuth: the user's consent to data collection (the stand-in collects
// nothing, so there is nothing to switch).
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {}

    public static void setAuth(Context context, boolean isAuth) {}
}
