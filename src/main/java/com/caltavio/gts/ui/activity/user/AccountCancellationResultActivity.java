/*
 * Confirmation screen shown after the account has been cancelled. Its only action is the done
 * button, which finishes every activity on the app's stack and then opens the login screen, so the
 * user starts again from sign-in. The presenter is created once through restartApp.
 */
package com.caltavio.gts.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.activity.ActivityStack;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.AccountCancellationResultPresenter;

/**
 * 注销结果: 账户已注销, 完成后回到登录页
 */
public class AccountCancellationResultActivity extends BaseActivity {

    public AccountCancellationResultPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("注销账户");
    }

    /**
     * Creates the presenter only when none exists, so createPresenter always gets the same
     * instance.
     */
    protected AccountCancellationResultPresenter restartApp() {
        if (presenter == null) {
            presenter = new AccountCancellationResultPresenter();
        }
        return presenter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancellation_result;
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        findViewById(R.id.tv_cancellation_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stack is cleared before the login screen starts, so the new login activity
                // is not among those finished.
                ActivityStack.getInstance().finishAllActivities();
                startActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void initData() {
    }
}
