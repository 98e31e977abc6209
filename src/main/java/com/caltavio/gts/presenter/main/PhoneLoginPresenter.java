/*
 * Runs phone login with an SMS code. sendSmsCode requests a code and starts the fragment's
 * countdown. login posts the phone number and code together with the push registration id, then
 * stores the returned tokens in the session. It then calls loadUserInfoAfterLogin itself, which
 * fetches the profile, starts the IM login and opens the main screen. login hides its loading
 * indicator before that profile request begins, and the profile request shows none of its own.
 * Every method uses the view stored by attachView, so that method must run first.
 */
package com.caltavio.gts.presenter.main;

import cn.jpush.android.api.JPushInterface;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BaseApplication;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.user.AuthAppRegister;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.gts.ui.fragment.user.PhoneLoginFragment;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**----登陆模块restful api请求-----*/
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginFragment> {

    private PhoneLoginFragment view;

    /**----用户信息-----*/
    LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();

    @Override
    public void attachView(PhoneLoginFragment o) {
        this.view=o;
    }

    @Override
    public void detachView() {

    }

    /**
     * 登陆
     */
    public void login(String phone,String smsCode){
        view.showLoading();
        String url= AppConfig.buildUrl("/auth/login");
        // The push registration id is read fresh on each login call and sent with the request.
        String registrationId = JPushInterface.getRegistrationID(BaseApplication.getInstance());

        Map<String, Object> data = new HashMap<>(5);
        data.put("phone", phone);     // 手机号
        // loginType 0 and type 1 are fixed values sent with every login, whatever the phone
        // number.
        data.put("loginType", 0);
        data.put("type", 1);
        data.put("code", smsCode);       // 验证码
        data.put("registrationId", registrationId);

        NetworkManager.getInstance().postJsonBody(url, data, new SuccessCallback() {
                    @Override
                    public void onSuccess(String message, int code, Object data) {
                        view.hideLoading();
                        if (!isViewAttached() || data == null) {
                            return;
                        }
                        // The payload is parsed as AuthAppRegister. Its access token is set on the
                        // session object and also saved separately through saveToken, and the
                        // refresh token is stored on the session object.
                        AuthAppRegister authAppRegister = new Gson()
                                .fromJson(data.toString(), AuthAppRegister.class);
                        loginUser.setToken(authAppRegister.getAccess_token());
                        loginUser.setRefresh_token(authAppRegister.getRefreshToken());
                        // The session is marked as logged in and persisted before the profile
                        // request starts.
                        loginUser.setIsLogin(1);
                        UserSessionStore.getInstance().saveToken(authAppRegister.getAccess_token());
                        UserSessionStore.getInstance().saveLoginUser(loginUser, true);
                        /**----登陆成功后，获取用户信息-----*/
                        loadUserInfoAfterLogin();
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure(int code, String message) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view.getContext(), message);
                    }

                    // Auth failures during login only hide loading; neither refreshToken nor
                    // goToLogin is called here, unlike the other handlers.
                    @Override
                    public void onAuthFailure(int code, String message) {
                        view.hideLoading();
                    }
                },this);
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendSmsCode(String phone) {
        view.showLoading();
        String url = AppConfig.buildUrl("/auth/sms");
        Map<String, Object> jsonData = new HashMap<>(1);
        jsonData.put("phone", phone);
        NetworkManager.getInstance().postJsonBody(url, jsonData, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                // The countdown starts only on a non-null success payload, so a failed or empty
                // response leaves it unstarted.
                view.startCountdown();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getActivityContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }

    /**
     * 登录后初始化用户信息
     */
    public void loadUserInfoAfterLogin() {
        // Passes 0 to the inherited fetchUserProfile, as loadPersonalInfo does. On success,
        // IMHelper.login2 is started before enterMain, and no payload is read.
        fetchUserProfile(0, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                // Loading is hidden before the main screen opens.
                view.hideLoading();
                IMHelper.getInstance().login2();
                view.enterMain();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                   view.goToLogin();
                }
            }
        });
    }
}
