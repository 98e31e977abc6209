/*
 * Shows a dialog holding a circular progress bar and forwards progress values and label text to
 * it. Touching outside does not cancel it, and the bar is bound only in onCreate.
 */
package com.caltavio.widgetlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.caltavio.widgetlibrary.R;

public class DownCircleProgressDialog extends Dialog {
    private CustomCircleProgressBar customCircleProgressBar;

    public DownCircleProgressDialog(@NonNull Context context) {
        super(context, R.style.DownCircleDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pipixia_dialog_down);
        customCircleProgressBar = findViewById(R.id.pipixia_dialog_down_customcirclepregressbar);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Call only after the dialog has been created, since the bar field is null until onCreate
     * runs.
     */
    public void setProgress(float progress) {
        customCircleProgressBar.setProgress(progress);
    }

    public void setProgressText(String text) {
        customCircleProgressBar.setProgressText(text);
    }
}
