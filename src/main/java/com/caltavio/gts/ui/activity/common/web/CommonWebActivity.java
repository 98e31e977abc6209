/*
 * Opens a URL from the launching intent in a CommonWebView, under a header titled from the same
 * intent. The screen is reachable through the ARouter path /common/CommonWebX5Html. onCreate reads
 * both extras before calling init. initData syncs the login state when a user is logged in, then
 * loads the URL with a query separator appended. File chooser results are passed back to the page,
 * and the back key moves through web history before it closes the screen.
 */
package com.caltavio.gts.ui.activity.common.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.base.BaseAppPresenter;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ActivityHelper;
import com.caltavio.widgetlibrary.webview.CommonWebView;

@Route(path = "/common/CommonWebX5Html")
public class CommonWebActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_REQUEST_URL = "requestUrl";

    @BindView(R.id.common_progress_webview)
    CommonWebView mWebView;

    /**
     * Both fields stay empty when the matching extra is missing or empty, and an empty url makes
     * initData skip loading.
     */
    String url = "";
    String title = "";
    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isOpenSadTheme = false;
        super.onCreate(savedInstanceState);
        ActivityHelper.configure(this, true);
        if (!StringUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)))
            title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!StringUtils.isEmpty(getIntent().getStringExtra(EXTRA_REQUEST_URL)))
            url = getIntent().getStringExtra(EXTRA_REQUEST_URL);
        init();
    }


    /**
     * createPresenter gets null from here, so no presenter is attached to this screen.
     */
    protected BaseAppPresenter restartApp() {
        return null;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void initData() {
        setTitleHeader(title);
        if (!StringUtils.isEmpty(url)) {
            if (UserSessionStore.getInstance().isLoggedIn())
                AppHelper.getInstance().syncLoginState();
            // Adds "?" when the URL has no query part yet and "&" otherwise. For example, a URL
            // ending in /help gains "?", while one ending in ?id=1 gains "&".
            String params=url.indexOf("?")==-1?"?":"&";

            mWebView.loadUrl(url+params);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CommonWebView.FILE_PIC_CHOOSER_RESULTCODE) {
            // Handles only results for the file chooser request code. A null array tells the page
            // that no file was picked.
            ValueCallback<Uri[]> callback = mWebView.getmFilePathCallback5();
            if (data != null && data.getData() != null) {
                callback.onReceiveValue(new Uri[]{data.getData()});
            } else {
                callback.onReceiveValue(null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is no web history, the activity finishes here, and the event still passes on
        // to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
