/*
 * Holds one int constant. When flowCheck is non-negative, the constructor prints a long parsed
 * from a helper string.
 */
package com.eldetor.dialog;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

/**
 * 资源ID定义 D
 */
public final class ResIdsD {
    public static final int idString = 2131034112;

    public ResIdsD() {
        if (ViewUtils.flowCheck() >= 0) {
            long parseLong = Long.parseLong(LoginViewBridge.decodeHexWithRandomKey("PL87zq"));
            System.out.println(parseLong);
        }
    }
}
