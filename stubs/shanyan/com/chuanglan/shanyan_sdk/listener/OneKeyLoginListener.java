// Stand-in for the Shanyan one-key login SDK's OneKeyLoginListener: the login result (a JSON text
// holding the token) after the auth page's login button.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
