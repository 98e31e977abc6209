/*
 * Sends the account logoff request for the cancellation screen and routes the outcome back to the
 * attached activity. A successful response with data triggers cancelAccount, and an ordinary
 * failure shows the message as a toast. An auth failure either refreshes the token or goes to
 * login.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.user.AccountCancellationActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

public class AccountCancellationPresenter extends BasePresenter<AccountCancellationActivity> {
    private AccountCancellationActivity view;

    public AccountCancellationPresenter() {
    }

    @Override
    public void attachView(AccountCancellationActivity view) {
        this.view = view;
    }

    public void logoff() {
        // The loading indicator shown here is hidden first in every callback, before any early
        // return.
        view.showLoading();
        String url = AppConfig.buildUrl("/auth/logoff");
        NetworkManager.getInstance().deleteWithFailure(url, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();
                if (!isSuccess()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                view.cancelAccount();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showFailToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                // Code 10008 leads to refreshToken and 10009 to goToLogin; any other auth failure
                // code only hides the loading indicator.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }

    @Override
    public void detachView() {

    }
}
