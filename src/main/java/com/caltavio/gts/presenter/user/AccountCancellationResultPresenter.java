/*
 * Keeps only a reference to the attached activity; it issues no requests and detachView does
 * nothing.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.AccountCancellationResultActivity;

/**
 * 描述 :注销账户的结果页
 */
public class AccountCancellationResultPresenter extends BasePresenter<AccountCancellationResultActivity> {
    private AccountCancellationResultActivity view;
    public AccountCancellationResultPresenter() {}

    @Override
    public void attachView(AccountCancellationResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }
}
