/*
 * Holds one int constant. When the mask is non-negative, the constructor prints a Long decoded
 * from a helper string.
 */
package com.eldetor.dialog;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

/**
 * 资源ID定义 B
 */
public final class ResIdsB {
    public static final int idIcon = 2130837504;

    public ResIdsB() {
        if (StringDecoder.getMask() >= 0) {
            Long value = Long.decode(LoginViewBridge.decodeHexWithRandomKey("U1sGelPRRp64E8w6W5vBD6"));
            System.out.println(value);
        }
    }
}
