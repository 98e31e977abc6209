/*
 * Builds a dialog whose whole content is one padded text label. Tapping the label closes the
 * dialog and then calls the caller's save callback.
 */
package com.hyphenate.easeui_gts.widget.photoview;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.hyphenate.easeui_gts.R;

/**
 * 长按大图时的"保存图片"对话框
 */
public class PicSaveDialog extends Dialog {

    public PicSaveDialog(Context context, final OnSavePicCallback callback) {
        super(context);
        TextView save = new TextView(context);
        save.setText(R.string.ease_save_picture);
        // setPadding takes raw pixels, so the padding does not scale with screen density.
        save.setPadding(48, 36, 48, 36);
        save.setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when onSave runs.
            dismiss();
            callback.onSave();
        });
        setContentView(save);
    }

    public interface OnSavePicCallback {
        void onSave();
    }
}
