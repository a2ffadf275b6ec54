// Stand-in for the Shanyan one-key login SDK's OneKeyLoginManager. There is no carrier here: init and
// the number pre-fetch succeed (1022), openLoginAuth reports the auth page open (1000) without
// drawing one (or, with shanyan.phone set empty, a device without a number, that it failed), and
// performLoginClick stands for the page's login button: with the privacy box
// unchecked it reports that click (type 3, code 0) and stops; checked, it answers the login listener
// with 1000 and {"token": ...}, and closes the page when openLoginAuth asked for that. The token is
// "onekey:" + this device's number, taken from the system property shanyan.phone (default
// 13900000000); the backend replacement logs that number in. Callbacks are posted to the main looper.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import org.json.JSONObject;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INIT_SUCCESS = 1022;
    private static final int ACTION_LOGIN_CLICK = 3;
    private static final int CODE_AUTH_PAGE_FAILED = 1023;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean checkBox;
    private boolean finishOnSuccess;
    private OneKeyLoginListener loginListener;
    private ActionListener actionListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is ignored here. The SDK uses it to turn debug logging on.
     */
    public void setDebug(boolean debug) {}

    /**
     * The appId is ignored, so init succeeds for any appId. The SDK's init checks it.
     */
    public void init(Context context, String appId, InitListener listener) {
        main.post(() -> listener.getInitStatus(CODE_INIT_SUCCESS, "{\"message\":\"init success\"}"));
    }

    /**
     * Succeeds even with shanyan.phone empty. The SDK's pre-fetch fails when the device has no
     * number.
     */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(CODE_INIT_SUCCESS, "{\"message\":\"prefetch success\"}"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {}

    public void setCheckBoxValue(boolean checked) {
        checkBox = checked;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void openLoginAuth(boolean finishOnSuccess, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.loginListener = loginListener;
        this.finishOnSuccess = finishOnSuccess;
        if (phone().isEmpty()) {
            main.post(() -> openListener.getOpenLoginAuthStatus(CODE_AUTH_PAGE_FAILED, "{\"message\":\"no number on this device\"}"));
            return;
        }
        main.post(() -> openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "{\"message\":\"auth page opened\"}"));
    }

    /** Taps the auth page's login button. */
    public void performLoginClick() {
        OneKeyLoginListener listener = loginListener;
        if (listener == null) return;
        ActionListener action = actionListener;
        boolean checked = checkBox;
        if (action != null) main.post(() -> action.ActionListner(ACTION_LOGIN_CLICK, checked ? 1 : 0, ""));
        if (!checked) return;
        String result = "{\"token\":" + JSONObject.quote("onekey:" + phone()) + "}";
        if (finishOnSuccess) loginListener = null;
        main.post(() -> listener.getOneKeyLoginStatus(CODE_SUCCESS, result));
    }

    private static String phone() {
        return System.getProperty("shanyan.phone", "13900000000");
    }

    /**
     * Only drops the login listener, so later performLoginClick calls do nothing. The SDK's call
     * closes its auth page.
     */
    public void finishAuthActivity() {
        loginListener = null;
    }
}
