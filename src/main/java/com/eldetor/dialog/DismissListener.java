package com.eldetor.dialog;

import android.content.DialogInterface;

/**
 * 对话框关闭时一并关闭其 style 片段
 */
class DismissListener implements DialogInterface.OnDismissListener {
    private final style owner;

    DismissListener(style owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LoginUiAccessors.dismiss(owner);
    }
}
