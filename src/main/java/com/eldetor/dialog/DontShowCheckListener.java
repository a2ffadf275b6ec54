/*
 * Keeps a style's dontShowAgainChecked field in step with a compound button. The handler stores
 * the new checked state on the owner, then passes the owner, the held Switch and the state to a
 * style accessor. Each static helper acts only when a flag check from another class passes;
 * otherwise it returns null or does nothing.
 */
package com.eldetor.dialog;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

/**
 * 复选框监听器
 */
class DontShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final style owner;
    private final Switch switchView;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The field is written before applySwitch runs, so the accessor already sees the new state
        // on the owner.
        setDontShowAgainChecked(styleOf(this), checked);
        applySwitch(styleOf(this), switchOf(this), checked);
        if (LoginUiAccessors.checkFlag() <= 0) {
            Long value = Long.decode(LoginViewBridge.decodeHexWithRandomKey("kQ3X2CbXOSZ350sj6bw6V9orI"));
            System.out.println(value);
        }
    }

    DontShowCheckListener(style owner, Switch switchView) {
        this.owner = owner;
        this.switchView = switchView;
        if (ViewHelper.getFlag() >= 0) {
            Double value = Double.valueOf(LoginUiAccessors.decodeString("vayPrgxlWUT8AeJ7vRnAbb"));
            System.out.println(value);
        }
    }

    static style getStyle(DontShowCheckListener listener) {
        return styleOf(listener);
    }

    /**
     * Returns the owner only while the mask is negative; callers then get null and must cope with
     * it.
     */
    public static style styleOf(Object listener) {
        if (StringDecoder.getMask() < 0) {
            return ((DontShowCheckListener) listener).owner;
        }
        return null;
    }

    public static void setDontShowAgainChecked(Object target, boolean checked) {
        if (ViewUtils.flowCheck() < 0) {
            ((style) target).dontShowAgainChecked = checked;
        }
    }

    public static Switch switchOf(Object listener) {
        if (LoginUiAccessors.checkFlag() > 0) {
            return ((DontShowCheckListener) listener).switchView;
        }
        return null;
    }

    public static void applySwitch(Object target, Object switchView, boolean checked) {
        if (LoginViewBridge.guardStateD() > 0) {
            style.access$1000008((style) target, (Switch) switchView, checked);
        }
    }
}
