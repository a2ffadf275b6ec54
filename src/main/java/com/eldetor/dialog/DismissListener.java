/*
 * Key listener that closes a style fragment on the back key, and acts only once for each press.
 */
package com.eldetor.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 返回键关闭 style 片段。It is the dialog's key listener: a DialogFragment keeps the dialog's own
 * dismiss listener for itself.
 */
class DismissListener implements DialogInterface.OnKeyListener {
    private final style owner;

    DismissListener(style owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // The down and up events are both consumed, but only the release dismisses, so one press
        // closes the fragment once.
        if (event.getAction() == KeyEvent.ACTION_UP) LoginUiAccessors.dismiss(owner);
        return true;
    }
}
