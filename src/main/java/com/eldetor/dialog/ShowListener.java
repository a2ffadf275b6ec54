/*
 * Widens a shown dialog's window to nine tenths of the screen width, taking the screen size from
 * the owning fragment's resources.
 */
package com.eldetor.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.telmelio.duanjuapp.login.bean.LoginViewBridge;

/**
 * 对话框显示后把窗口宽度设为屏幕宽度的 90%
 */
class ShowListener implements DialogInterface.OnShowListener {
    private final style owner;
    private final AlertDialog dialog;

    ShowListener(style owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        // The window comes from the dialog captured at construction; the d argument is not read.
        Window window = ViewUtils.getDialogWindow(dialog);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        LoginUiAccessors.copyLayoutParams(params, LoginViewBridge.getWindowAttributes(window));
        // Width is 90% of widthPixels, so a 1080-pixel-wide screen gives 972; the other fields
        // keep what copyLayoutParams put in from the window's attributes.
        params.width = ViewUtils.round(ViewUtils.getWidthPixels(LoginUiAccessors.displayMetricsOf(ViewUtils.getStyleResources(owner))) * 0.9f);
        ViewUtils.setWindowAttributes(window, params);
    }
}
