/*
 * On click, fetches the positive-button link from ViewUtils and passes it, with the owning style,
 * to style.openUrlOf. styleOf returns the owner only when guardStateD is positive. applyText
 * forwards only when the mask is at most zero, so the click may do nothing or pass null.
 */
package com.eldetor.dialog;

import android.view.View;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

/**
 * 文案点击监听器
 */
class StyleTextClickListener implements View.OnClickListener {
    private final style owner;

    @Override
    public void onClick(View view) {
        String text = ViewUtils.getPositiveButtonLink();
        applyText(styleOf(this), text);
    }

    StyleTextClickListener(style owner) {
        this.owner = owner;
        if (StringDecoder.getMask() >= 0) {
            Double value = Double.valueOf(LoginUiAccessors.decodeString("J9aCAbWbuFahO29Xryngt"));
            System.out.println(value);
        }
    }

    static style getStyle(StyleTextClickListener listener) {
        return styleOf(listener);
    }

    public static style styleOf(Object listener) {
        if (LoginViewBridge.guardStateD() > 0) {
            return ((StyleTextClickListener) listener).owner;
        }
        return null;
    }

    public static void applyText(Object target, Object text) {
        if (StringDecoder.getMask() <= 0) {
            style.openUrlOf((style) target, (String) text);
        }
    }
}
