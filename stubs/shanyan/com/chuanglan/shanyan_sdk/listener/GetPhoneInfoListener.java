// Stand-in for the Shanyan one-key login SDK's GetPhoneInfoListener: the result of the number
// pre-fetch (OneKeyLoginManager.getPhoneInfo).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
