// Stand-in for the Douyin open SDK's GsonUtil: hands out a Gson.
package com.bytedance.sdk.open.aweme.utils;

import com.google.gson.Gson;

public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {}

    public static Gson getGson() {
        return GSON;
    }
}
