// Stand-in for the Shanyan one-key login SDK's ActionListener: clicks on the auth page (the method
// name is the SDK's own spelling).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
