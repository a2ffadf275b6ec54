package com.eldetor.dialog;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

public final class R {

    public R() {
        if (LoginViewBridge.guardStateD() <= 0) {
            Float value = Float.valueOf(StringDecoder.decode("hPStoxwC"));
            System.out.println(value);
        }
    }

}
