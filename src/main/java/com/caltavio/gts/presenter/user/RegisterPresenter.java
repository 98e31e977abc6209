/*
 * Handles the account registration screen in two calls. sendSmsCode requests a verification code
 * for a phone number and starts the view's countdown. register posts the account, password, code,
 * registration type and JPush registration ID. On success the returned tokens are written into the
 * stored login user, which is marked as logged in and saved before the view moves on to the
 * authentication step for the chosen type. Failures toast the server message, and auth failures
 * route by code to token refresh or re-login.
 */
package com.caltavio.gts.presenter.user;

import cn.jpush.android.api.JPushInterface;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BaseApplication;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.user.AuthAppRegister;
import com.caltavio.gts.ui.activity.user.RegisterActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {

    private RegisterActivity view;

    @Override
    public void attachView(RegisterActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 请求注册
     * @param account
     * @param verifyCode
     * @param pwd
     * @param registerType
     */
    public void register(String account, String verifyCode, String pwd, int registerType) {
        String url = ApiConfig.buildUrl("/auth/app/register");
        // The JPush registration ID is read from the application context at call time and sent as
        // registrationId together with the account data.
        String registrationId = JPushInterface.getRegistrationID(BaseApplication.getInstance());
        Map<String, Object> map = new HashMap<>(5);
        map.put("userName", account);
        map.put("registerType", registerType);
        map.put("password", pwd);
        map.put("smsCode", verifyCode);
        map.put("registrationId", registrationId);
        NetworkManager.getInstance().postJsonBody(url, map, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                if (isViewAttached() && data != null) {
                    /** 保存登录信息 */
                    AuthAppRegister authAppRegister = new Gson().fromJson(data.toString(), AuthAppRegister.class);
                    // The stored login user is updated in place, so its other fields keep their
                    // values; only the token, refresh token and login flag change before it is
                    // saved.
                    LoginUserBean loginUserJsonBean = UserSessionStore.getInstance().getLoginUser();
                    loginUserJsonBean.setToken(authAppRegister.getAccess_token());
                    loginUserJsonBean.setRefresh_token(authAppRegister.getRefreshToken());
                    loginUserJsonBean.setIsLogin(1);
                    UserSessionStore.getInstance().saveLoginUser(loginUserJsonBean, true);
                    // Called after saveLoginUser, so the session already holds the new tokens by
                    // the time the view moves on.
                    view.startAuthenticationByType();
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
                // 10008 calls refreshToken and 10009 calls goToLogin; other codes only hide the
                // loading indicator.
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
        String url = ApiConfig.buildUrl("/auth/sms");
        Map<String, Object> map = new HashMap<>(1);
        // Only the phone key is sent; the password-reset presenter posts the same body to the same
        // SMS endpoint.
        map.put("phone", account);
        NetworkManager.getInstance().postJsonBody(url, map, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                // The countdown starts only when the view is attached and the payload is non-null;
                // a success with null data starts no countdown.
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
