/*
 * Shows a settings menu with four entries: login password, binding, account cancellation and
 * approval password. onCreate runs init() and then sets the "设置" header. initView caches the
 * session's login user in loginUser5, styles the header and attaches one shared click handler.
 * Three entries finish this screen after starting the next one, while the binding entry leaves it
 * open underneath.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.SetUpPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

public class SetUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.fl_login_password)
    FrameLayout mFlLoginPassword;
    @BindView(R.id.fl_wechat_binding)
    FrameLayout mFlWechatBinding;
    @BindView(R.id.fl_cancellation)
    FrameLayout mFlCancellation;
    @BindView(R.id.fl_approve_password)
    FrameLayout mFlApprovePassword;

    //创建对应的Presenter
    public SetUpPresenter presenter;
    /**
     * Read from UserSessionStore once in initView and not refreshed afterwards while the screen
     * stays open.
     */
    LoginUserBean loginUser5;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to restartApp, so the presenter field and the base class share one instance.
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("设置");
    }

    /**
     * Lazily creates the presenter on first call and then returns the cached one.
     */
    protected SetUpPresenter restartApp() {
        if (presenter == null) {
            presenter = new SetUpPresenter();
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initView() {
        // Captured before the header is styled, so the field reflects the session at the moment
        // initView runs.
        loginUser5 = UserSessionStore.getInstance().getLoginUser();
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mFlLoginPassword.setOnClickListener(this);
        mFlWechatBinding.setOnClickListener(this);
        mFlCancellation.setOnClickListener(this);
        mFlApprovePassword.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps judged too fast by ClickUtils.isFastClick are ignored, so one tap cannot open two
        // screens.
        if (ClickUtils.isFastClick(this)) { //快速点击事件
            return;
        }
        switch (v.getId()) {
            case R.id.fl_login_password: {
                startActivity(ModifyLoginPasswordActivity.class);
                finish();
                break;
            }
            case R.id.fl_wechat_binding: {
                // No finish here, so pressing back on the binding screen returns to this settings
                // screen.
                startActivity(WeChatBindingActivity.class);
                break;
            }
            case R.id.fl_cancellation: {
                startActivity(AccountCancellationActivity.class);
                // Like the password entries, this finishes the settings screen, so back from the
                // next screen skips it.
                finish();
                break;
            }
            case R.id.fl_approve_password: {
                startActivity(ModifyApprovePasswordActivity.class);
                finish();
                break;
            }
        }
    }
}
