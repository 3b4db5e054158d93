/*
 * Progress dialog that the user cannot cancel, and that can be shown again with a new message.
 */
package com.qf.ytreal.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class CustomProDialog extends ProgressDialog {

    public CustomProDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void showProDialog(String msg) {
        setMessage(msg);
        // If the dialog is already showing, only its message changes and show is not called a
        // second time.
        if (!isShowing()) {
            show();
        }
    }
}
