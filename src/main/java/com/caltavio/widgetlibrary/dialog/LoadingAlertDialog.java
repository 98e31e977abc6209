/*
 * Loading dialog with a single text message. The constructor applies a fixed style and blocks
 * cancelling by an outside touch. onCreate inflates the layout and binds the text view, and
 * setTextMiddleValue updates it afterwards.
 */
package com.caltavio.widgetlibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.widgetlibrary.R;

public class LoadingAlertDialog extends AlertDialog {
    private TextView tvMiddleTextView;

    public LoadingAlertDialog(Context context) {
        super(context, R.style.LoadDialogStyle);
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceStance) {
        super.onCreate(savedInstanceStance);
        setContentView(R.layout.view_dialog_loading);
        tvMiddleTextView = (TextView) findViewById(R.id.tv_view_dialog_loading_text);
    }

    public void setCancel(boolean isCancel) {
        setCancelable(isCancel);
    }

    /**
     * Skips content that StringUtils.isEmpty rejects, so the previous text stays. Like the other
     * setters, this needs the dialog created first, because the view is bound in onCreate.
     */
    public void setTextMiddleValue(String content) {
        if (!StringUtils.isEmpty(content)) {
            tvMiddleTextView.setText(content);
        }
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

}
