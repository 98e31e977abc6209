/*
 * Runs the splash flow: a privacy consent dialog, saving consent in the app config, runtime
 * permission requests, and the hand-off to the main screen with the launch extras. The attached
 * activity is the context for every dialog, permission request and navigation, so attachView must
 * come first. Agreeing in the privacy dialog leads to requestPermissions and declining finishes
 * the activity. The two-button dialog callback either exits the app or also requests permissions.
 */
package com.caltavio.gts.presenter.splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.components.service.ConfirmDialog;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.main.SplashActivity;
import com.caltavio.gts.utils.AppUtils;
import com.caltavio.modellibrary.model.AppBean;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.system.SysConfigManager;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.widgetlibrary.dialog.CommonTwoButtonDialog;

public class SplashPresenter extends BasePresenter<SplashActivity> implements CommonTwoButtonDialog.OnCommonButtonClickListener {
    /**
     * Login user read from the session store by loadLoginUser; it stays null until that method
     * runs.
     */
    LoginUserBean user;
    private SplashActivity activity;
    private AppUtils appUtils;
    private CommonTwoButtonDialog dialog = null;
    private ConfirmDialog privacyDialog = null;

    public SplashPresenter() {
    }

    @Override
    public void attachView(SplashActivity view) {
        activity = view;
    }

    @Override
    public void detachView() {
        // The two-button dialog is dismissed and cleared only while it is showing; the privacy
        // dialog below is dismissed whenever it is held.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    public void loadLoginUser() {
        user = UserSessionStore.getInstance().getLoginUser();
    }

    public void showPrivacyDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity,
                "温馨提示",
                "",
                "同意",
                "不同意",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean isConfirm) {
                        if (isConfirm) {
                            // Consent is persisted by reading the whole app config, setting its
                            // first-load flag to 1 and saving it back, all before permissions are
                            // asked.
                            AppBean appBean = SysConfigManager.getInstance().getAppBean();
                            appBean.setIsFirstLoadApp(1);
                            SysConfigManager.getInstance().saveAppBean(appBean);
                            requestPermissions();
                        } else {
                            activity.finish();
                        }
                    }
                }
        );
        privacyDialog = dialog;
        dialog.setAgreementText("欢迎使用万企中小微综合服务平台，请阅读并确认《用户协议》《隐私政策》，我们将按照政策和协议内容 为您提供服务。");
        dialog.setButtonTexts("不同意", "同意");
        dialog.show();
    }

    public void requestPermissions() {
        // Runtime permissions exist only from API 23 on; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS, Manifest.permission.CAMERA, Manifest.permission.ACCESS_WIFI_STATE};
            // The result reaches the activity's permission callback with request code 123, which
            // that handler must match.
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
    }

    public void navigateToMain() {
        Intent intent = new Intent(activity, MainActivity.class);
        // Extras from the launch intent, if any, are copied so the main screen gets the same data
        // the splash was started with.
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        activity.startActivity(intent);
        activity.animalStatus = "00";
        activity.finish();
    }

    @Override
    public void onCommonButtonStatus(int button, String text) {
        // Button 0 exits the whole app through the activity stack; every other button value
        // requests permissions instead.
        if (button == 0) {
            ActivityStack.getInstance().exitApp((Context) activity);
        } else {
            requestPermissions();
        }
    }
}
