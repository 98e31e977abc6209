/*
 * Logs a user in with phone and password, then loads their profile and enters the main screen.
 * login posts the credentials together with the JPush registration id; on success it writes the
 * access and refresh tokens into the cached LoginUserBean, saves the token and the user to
 * UserSessionStore, and then chains into loadUserInfo. The success handler of loadUserInfo logs
 * into the IM helper and calls enterMain, so both happen only after the session has been stored.
 * Both stages share the same loading, error toast and token-expiry handling.
 */
package com.caltavio.gts.presenter.main;

import cn.jpush.android.api.JPushInterface;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BaseApplication;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.user.AuthAppRegister;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.gts.ui.fragment.user.AccountLoginFragment;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<AccountLoginFragment> {

    /**
     * Read once from UserSessionStore when the presenter is built; login changes and saves this
     * same object.
     */
    LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
    private AccountLoginFragment view;

    @Override
    public void attachView(AccountLoginFragment view) {
        this.view = view;
    }

    //登录---设备的注册id
    public void login(String userName, String pwd) {
        // Loading is shown here, hidden on success before the chained profile request starts, and
        // hidden again by that request's callbacks.
        view.showLoading();
        String url = AppConfig.buildUrl("/auth/login");

        String registrationID = JPushInterface.getRegistrationID(BaseApplication.getInstance());
        // Holds all five login fields sent in the JSON body.
        Map<String, Object> params = new HashMap<>(5);
        params.put("phone", userName);
        params.put("loginType", 0);
        params.put("type", 0);
        params.put("password", pwd);
        params.put("registrationId", registrationID);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                // The result is dropped if the fragment detached, but loading has already been
                // hidden.
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    AuthAppRegister authAppRegister = new Gson().fromJson(data.toString(), AuthAppRegister.class);
                    loginUser.setToken(authAppRegister.getAccess_token()); // 保存Token
                    loginUser.setRefresh_token(authAppRegister.getRefreshToken());
                    loginUser.setIsLogin(1);

                    // Both saves finish before loadUserInfo starts, so the profile request begins
                    // only after the new token is stored.
                    UserSessionStore.getInstance().saveToken(authAppRegister.getAccess_token());
                    // 更新登录信息
                    UserSessionStore.getInstance().saveLoginUser(loginUser, true);
                    // The flow continues in loadUserInfo; enterMain is reached only if that
                    // request succeeds.
                    loadUserInfo();
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                // Auth codes other than the two handled below only hide the loading indicator.
                view.hideLoading();
                // 10008--token过期  10009--refreshToken过期
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }

    //loads the user profile
    public void loadUserInfo() {
        // The success handler ignores the response body; it only hides loading, logs into the IM
        // helper with login2, and calls enterMain, in that order.
        fetchUserProfile(0, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                IMHelper.getInstance().login2();
                view.enterMain();

            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                // On failure the user stays on the login screen with a toast, although the tokens
                // saved in login remain stored.
                ToastUtils.showFailToast(view.getContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                // Auth codes other than the two handled below only hide the loading indicator.
                view.hideLoading();
                // 10008--token过期  10009--refreshToken过期
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        });
   }


    @Override
    public void detachView() {

    }
}
