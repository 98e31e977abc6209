/*
 * Bottom popup for entering a password. It keeps only a weak reference to the activity, and init
 * inflates the layout through that reference as soon as the popup is constructed. Cancel and
 * confirm both close the popup. Only confirm passes the typed text, which may be empty, to the
 * listener.
 */
package com.caltavio.gts.ui.widget.popup;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.gts.R;
import com.caltavio.widgetlibrary.popuwindow.base.AbsHMatchPopuWindow;

import java.lang.ref.WeakReference;

/**
 * 输入审批密码的底部弹窗, 确定后把输入交给监听者
 */
public class PasswordPopupWindow extends AbsHMatchPopuWindow implements View.OnClickListener {

    private final WeakReference<Activity> activityRef;
    private EditText etPassword;
    private OnInputFinishListener listener;

    public PasswordPopupWindow(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        init();
    }

    public void setOnInputPaasworPopuWindowInputFinishListener(OnInputFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isOpenSadTheme() {
        // Dark theme applies only when the stored special_pattern value is exactly "dark"; a
        // missing value defaults to "normal".
        return AppHelper.getInstance().getPreferences().getString("special_pattern", "normal").equals("dark");
    }

    @Override
    public WeakReference<Activity> getActivityWeakReference() {
        return activityRef;
    }

    @Override
    public void init() {
        View contentView = activityRef.get().getLayoutInflater().inflate(R.layout.popuwindow_password, null);
        etPassword = contentView.findViewById(R.id.et_audit_password);
        contentView.findViewById(R.id.tv_password_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_password_confirm).setOnClickListener(this);
        initAbsPopuWindow(contentView);
    }

    @Override
    public boolean isClickEmptyPlaceClose() {
        // Tapping outside the popup closes it.
        return true;
    }

    @Override
    public void OnPopuWindowDissListener() {
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the listener runs, so the listener sees it already closed;
        // with no listener set, confirm just closes it.
        popupWindow.dismiss();
        if (v.getId() == R.id.tv_password_confirm && listener != null) {
            listener.onInputFinish(etPassword.getText().toString());
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
