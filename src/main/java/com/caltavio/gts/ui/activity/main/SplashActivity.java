/*
 * Entry screen. It loads the saved login user, then either asks the presenter to show the privacy
 * dialog on first launch or goes straight to the main screen. When the permission request with
 * code 123 returns, the first permission that was denied but can still be explained opens a
 * two-button dialog whose clicks go to the presenter; otherwise the app moves on to the main
 * screen. The presenter made in createPresenter is the same object that initData, the dialog
 * listener and navigation all use.
 */
package com.caltavio.gts.ui.activity.main;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.splash.SplashPresenter;
import com.caltavio.sharepreferencelibrary.manager.system.SysConfigManager;
import com.caltavio.widgetlibrary.dialog.CommonTwoButtonDialog;

/**
 * 启动页: 首次启动先确认隐私政策并申请权限, 之后进入主页
 */
public class SplashActivity extends BaseActivity {

    private SplashPresenter presenter;
    /**
     * Created lazily on the first denial that needs a rationale and reused on later results, so
     * repeated retries do not stack up dialog instances.
     */
    private CommonTwoButtonDialog permissionDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new SplashPresenter();
        return presenter;
    }

    @Override
    protected void initView() {
        initImmersionBarStatusBarView();
    }

    @Override
    public void initData() {
        presenter.loadLoginUser();
        // A first-load flag of 0 means the privacy step has not been completed yet; any other
        // value skips the dialog and goes straight to the main screen.
        if (SysConfigManager.getInstance().getAppBean().getIsFirstLoadApp() == 0) {
            presenter.showPrivacyDialog();
        } else {
            presenter.navigateToMain();
        }
    }

    /**
     * 权限结果: 被拒绝且可再次申请的权限先说明(退出 / 重新申请), 否则进入主页
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here and do not trigger navigation.
        if (requestCode != 123) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // A permission blocks progress only if it is denied and
            // shouldShowRequestPermissionRationale is true. A permission denied with "don't ask
            // again" returns false there, so it is skipped and the app still reaches the main
            // screen.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                if (permissionDialog == null) {
                    permissionDialog = new CommonTwoButtonDialog(this);
                    permissionDialog.setOnCommonButtonClickListener(presenter);
                }
                permissionDialog.setTvTitleText(getString(R.string.notice));
                permissionDialog.setTvContentText(getString(R.string.splash_permission_denied));
                permissionDialog.setBtLeftText(getString(R.string.splash_exit));
                permissionDialog.setBtRightText(getString(R.string.splash_retry));
                permissionDialog.show();
                // Returning after the first such permission shows a single dialog even when
                // several permissions were refused, and it skips navigation until the user
                // chooses.
                return;
            }
        }
        presenter.navigateToMain();
    }

    @Override
    protected void onDestroy() {
        // A dialog still on screen is dismissed before the activity is destroyed so its window is
        // not leaked.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }
}
