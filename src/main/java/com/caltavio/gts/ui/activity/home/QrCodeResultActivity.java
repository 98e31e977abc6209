/*
 * Confirms or cancels a login that was started by scanning a QR code. The scanned text arrives as
 * the qr_code_results extra, and the page shows the logged-in user's avatar. Cancelling simply
 * finishes the page, while signing in passes the scanned text to QrCodeResultPresenter.scanLogin.
 * onLoginSuccess shows a success toast and closes the page.
 */
package com.caltavio.gts.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.QrCodeResultPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.image.GlideImageLoader;

public class QrCodeResultActivity extends BaseActivity implements View.OnClickListener {

    public QrCodeResultPresenter presenter;

    /**
     * Null when the extras or the key are absent; the sign-in button then shows a failure toast
     * instead of calling the presenter.
     */
    String qrCodeResult;

    @BindView(R.id.iv_hande_icon)
    ImageView mIvHandeIcon;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_cancel_login)
    TextView mTvCancelLogin;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qrCodeResult = bundle.getString("qr_code_results");
        }
        init();
        setTitleHeader("扫码登录");
    }

    protected QrCodeResultPresenter getPresenter() {
        if (presenter == null) {
            presenter = new QrCodeResultPresenter();
        }
        return presenter;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
        mTvSignIn.setOnClickListener(this);
        mTvCancelLogin.setOnClickListener(this);
        // The avatar is the current session user's, not one taken from the scanned code.
        GlideImageLoader.getInstance().loadUrlCircle(Glide.with(this), mIvHandeIcon, loginUser.getAvatar());
    }

    @Override
    public void initData() {

    }

    public void onLoginSuccess() {
        ToastUtils.showSuccessToast(this, "登陆成功");
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_login:
                finish();
                break;
            case R.id.tv_sign_in:
                // Rejects a missing or empty scan result with a failure toast, and the page stays
                // open so the user can still cancel.
                if (StringUtils.isEmpty(qrCodeResult)) {
                    ToastUtils.showFailToast(this, "扫描失败，请重试");
                    return;
                }
                // The page stays open after this call; onLoginSuccess is what finishes it.
                presenter.scanLogin(qrCodeResult);
                break;
        }
    }
}
