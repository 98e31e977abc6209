/*
 * Shows the installed version and two rows that each open CommonWebActivity with a title and a
 * page address. Only the user-agreement and privacy-policy rows get this activity as click
 * listener, and onClick tells them apart by view id. The presenter is created once through
 * restartApp and returned from createPresenter.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.AboutUsPresenter;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.utilslibrary.ClickUtils;
import com.caltavio.utilslibrary.MediaScanner;

/**
 * 关于我们: 当前版本, 用户协议与隐私政策
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    public AboutUsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("关于我们");
    }

    /**
     * Creates the presenter only if the field is still null, so repeated calls return the same
     * instance.
     */
    protected AboutUsPresenter restartApp() {
        if (presenter == null) {
            presenter = new AboutUsPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        TextView version = findViewById(R.id.tv_about_version);
        // The label is "当前版本 V" followed by the version name, for example "当前版本 V1.2.0".
        version.setText("当前版本 V" + MediaScanner.getInstance().getVersionName(this));
        findViewById(R.id.fl_user_agreement).setOnClickListener(this);
        findViewById(R.id.fl_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        Bundle bund = new Bundle();
        // Any clicked view other than the user-agreement row falls to the privacy-policy branch.
        // This works only because just these two rows register this listener.
        if (v.getId() == R.id.fl_user_agreement) {
            bund.putString("title", "用户协议");
            bund.putString("requestUrl", "http://www.app-service.example/#/yhxy");
        } else {
            bund.putString("title", "隐私政策");
            bund.putString("requestUrl", "http://www.app-service.example/#/yszc");
        }
        // CommonWebActivity reads the "title" and "requestUrl" keys from this bundle.
        startActivity(CommonWebActivity.class, bund);
    }
}
