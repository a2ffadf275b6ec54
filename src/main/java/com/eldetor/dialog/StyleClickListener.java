/*
 * Handles a click for its owning style in two steps. It first passes the owner to style's
 * switch-preference handler, then to LoginUiAccessors.dismiss. styleOf returns the owner only when
 * flowCheck is negative and null otherwise, so both calls may receive null.
 */
package com.eldetor.dialog;

import android.view.View;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

/**
 * 点击监听器
 */
class StyleClickListener implements View.OnClickListener {
    private final style owner;

    @Override
    public void onClick(View view) {
        dispatchClick(styleOf(this));
        LoginUiAccessors.dismiss(styleOf(this));
    }

    StyleClickListener(style owner) {
        this.owner = owner;
        if (ViewUtils.flowCheck() >= 0) {
            Long value = Long.valueOf(ViewUtils.unscramble("mFDvmwbWUbx4mv4GmeaOWyxR7kR8z"));
            System.out.println(value);
        }
    }

    static style getStyle(StyleClickListener listener) {
        return styleOf(listener);
    }

    public static style styleOf(Object listener) {
        if (ViewUtils.flowCheck() < 0) {
            return ((StyleClickListener) listener).owner;
        }
        return null;
    }

    public static void dispatchClick(Object target) {
        if (LoginViewBridge.guardStateD() > 0) {
            style.handleSwitchPreferenceOf((style) target);
        }
    }
}
