/*
 * Shows a transparent AlertDialog the size of the screen, with three actions: select, last and
 * save. Each action calls its OnIconActionListener method and then dismisses. Tapping the
 * surrounding layout dismisses without any callback. hideLastButton removes the "last" option from
 * view.
 */
package com.caltavio.gts.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.caltavio.gts.R;
import com.caltavio.gts.utils.ScreenUtils;

public class IconMoreDialog extends AlertDialog{
    private Context context;
    private OnIconActionListener listener;
    private TextView selectView;
    private TextView lastView;
    private TextView saveView;
    private RelativeLayout allLayout;

    /**
     * The listener must not be null, because every action calls it without a check. The views are
     * looked up right after setView, and bindClicks runs once they exist.
     */
    public IconMoreDialog(@NonNull Context ctx, OnIconActionListener listener) {
        super(ctx);
        this.context = ctx;
        this.listener = listener;
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_icon_change, null);
        setView(view);
        selectView  = view.findViewById(R.id.tv_icon_select);
        lastView  = view.findViewById(R.id.tv_icon_last);
        saveView  = view.findViewById(R.id.tv_icon_save);
        allLayout  = view.findViewById(R.id.rl_icon_all);
        bindClicks();
    }
    public void hideLastButton() {
        // GONE removes the option from the layout entirely, so the other options close the gap.
        lastView.setVisibility(View.GONE);
    }
    private void bindClicks() {

        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lastView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLastClick();
                dismiss();
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSaveClick();
                dismiss();
            }
        });

        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectClick();
                dismiss();
            }
        });

    }
    @Override
    public void show() {
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The window takes the full screen width and the screen height minus the status bar. For
        // example, 2340 − 80 gives 2260 px. This is set before super.show().
        getWindow().setLayout(ScreenUtils.init(context).screenWidth, ScreenUtils.init(context).screenHeight - ScreenUtils.getStatusBarHeight(context));
        super.show();
    }
    public interface OnIconActionListener {
        void onSelectClick();
        void onLastClick();
        void onSaveClick();
    }
}
