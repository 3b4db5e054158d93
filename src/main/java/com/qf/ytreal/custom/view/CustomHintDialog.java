package com.qf.ytreal.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qf.ytreal.R;

/**
 * Hint dialog: an optional heading (setTxtHint), a body holding the message (setTxtTitle) or the
 * caller's own view (setContentView(View)), and the buttons 取消 / 确定. A button without a
 * listener just closes the dialog.
 */
public class CustomHintDialog extends Dialog {

    private TextView tv_dialog_hint, tv_dialog_title, tv_dialog_cancel, tv_dialog_sure;
    private FrameLayout layout_dialog_body;

    public CustomHintDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.dialog_custom_hint);
        tv_dialog_hint = (TextView) findViewById(R.id.tv_dialog_hint);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_cancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        tv_dialog_sure = (TextView) findViewById(R.id.tv_dialog_sure);
        layout_dialog_body = (FrameLayout) findViewById(R.id.layout_dialog_body);
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tv_dialog_cancel.setOnClickListener(dismissListener);
        tv_dialog_sure.setOnClickListener(dismissListener);
    }

    /**
     * Puts the view into the body in place of the message; heading and buttons stay.
     */
    @Override
    public void setContentView(View view) {
        layout_dialog_body.removeAllViews();
        layout_dialog_body.addView(view);
    }

    //提示消息
    public void setTxtTitle(String title) {
        tv_dialog_title.setText(title);
    }

    //标题
    public void setTxtHint(String hint) {
        tv_dialog_hint.setText(hint);
        tv_dialog_hint.setVisibility(View.VISIBLE);
    }

    public void setText_sure(View.OnClickListener listener) {
        tv_dialog_sure.setOnClickListener(listener);
    }

    public void setText_cancel(View.OnClickListener listener) {
        tv_dialog_cancel.setOnClickListener(listener);
    }
}
