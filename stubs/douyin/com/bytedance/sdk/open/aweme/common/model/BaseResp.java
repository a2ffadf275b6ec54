// Stand-in for the Douyin open SDK's BaseResp: the Douyin app's answer (errorCode 20000 = success).
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
}
