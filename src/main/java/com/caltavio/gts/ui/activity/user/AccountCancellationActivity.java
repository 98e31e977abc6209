/*
 * Account-cancellation screen. The confirm button requires the agreement checkbox to be ticked,
 * then asks the presenter to log off. cancelAccount marks the stored login user as logged out with
 * an empty token, saves it, opens the result screen and closes this one. The presenter is created
 * once via restartApp and returned from createPresenter.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.AccountCancellationPresenter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.ClickUtils;

/**
 * 注销账户: 确认后注销 (/auth/logoff), 清除登录信息, 进入结果页
 */
public class AccountCancellationActivity extends BaseActivity implements View.OnClickListener {

    public AccountCancellationPresenter presenter;
    /**
     * Found in initView, so it is null until the layout has been set up; onClick relies on that
     * having happened.
     */
    CheckBox mChbAgree;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("注销账户");
    }

    /**
     * Reuses the existing presenter if the field is already set; otherwise creates it.
     */
    protected AccountCancellationPresenter restartApp() {
        if (presenter == null) {
            presenter = new AccountCancellationPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        mChbAgree = findViewById(R.id.chb_cancellation_agree);
        findViewById(R.id.tv_cancellation_confirm).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(this)) {
            return;
        }
        // Nothing is sent until the agreement box is checked; an unchecked box only shows a toast.
        if (!mChbAgree.isChecked()) {
            ToastUtils.showFailToast(this, "请阅读并同意注销须知");
            return;
        }
        presenter.logoff();
    }

    /**
     * 注销成功: 清除登录信息, 进入结果页
     */
    public void cancelAccount() {
        LoginUserBean bean = UserSessionStore.getInstance().getLoginUser();
        // Assumes a stored login user exists. The three fields are changed on that object and then
        // saved as a whole, so all three change together.
        bean.setIsLogin(0);
        bean.setToken("");
        bean.setIsLoginOut(1);
        UserSessionStore.getInstance().saveLoginUser(bean, true);
        startActivity(AccountCancellationResultActivity.class);
        // finish removes this screen, so going back from the result page does not return to the
        // confirm step.
        finish();
    }
}
