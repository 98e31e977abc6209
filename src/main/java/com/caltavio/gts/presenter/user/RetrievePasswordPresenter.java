/*
 * Drives the password reset screen in two calls. sendSmsCode asks the SMS endpoint for a code and
 * starts the view's countdown, and resetPassword posts a caller-built map to the
 * forgotten-password endpoint and opens the result screen. Both calls show the loading indicator
 * before the request and hide it in every callback, success included, before any other view call.
 * Auth failures route by code to token refresh or re-login.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.ui.activity.user.RetrievePasswordActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class RetrievePasswordPresenter extends BasePresenter<RetrievePasswordActivity> {

    private RetrievePasswordActivity view;

    @Override
    public void attachView(RetrievePasswordActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /***
     * 重置密码
     * @param map
     */
    public void resetPassword(Map<String, Object> map) {
        // The caller builds the map, and nothing is added or checked here, so its keys go to the
        // server unchanged.
        view.showLoading();
        String url = ApiConfig.buildUrl("/system/appuser/forget/pwd");
        NetworkManager.getInstance().postJsonBody(url, map, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                // hideLoading comes first and is not guarded, so it runs even after the view is
                // detached; only openResultActivity depends on attachment and a non-null payload.
                view.hideLoading();
                if (isViewAttached() && data != null) {
                    view.openResultActivity();
                }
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
                // 10008 leads to refreshToken and 10009 to goToLogin; any other code just hides
                // the indicator.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }

    /**
     * 发送短信验证码
     *
     * @param account
     */
    public void sendSmsCode(String account) {
        view.showLoading();
        String url = ApiConfig.buildUrl("/auth/sms");
        Map<String, Object> map = new HashMap<>(1);
        // The body has the single phone key, as in registration.
        map.put("phone", account);
        NetworkManager.getInstance().postJsonBody(url, map, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();
                // The countdown needs both an attached view and a non-null payload.
                if (isViewAttached() && data != null) {
                    view.startCountdown();
                }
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
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }
}
