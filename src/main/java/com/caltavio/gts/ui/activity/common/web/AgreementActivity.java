/*
 * Shows the agreement screen in a CommonWebView and asks an AgreementPresenter to load the login
 * notice. The presenter is created lazily by restartApp, which createPresenter calls. initData
 * calls presenter without a null check, so it must run after createPresenter has built the
 * presenter.
 */
package com.caltavio.gts.ui.activity.common.web;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.agreement.AgreementPresenter;
import com.caltavio.widgetlibrary.webview.CommonWebView;

public class AgreementActivity extends BaseActivity {

    private AgreementPresenter presenter;

    @BindView(R.id.agreement_webview)
    CommonWebView commonWebView;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isOpenSadTheme = false;
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Creates the presenter on the first call only and returns the same instance on every later
     * call.
     */
    protected AgreementPresenter restartApp() {
        if (presenter == null)
            presenter = new AgreementPresenter();
        return presenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        presenter.loadLoginNotice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
