/*
 * Submits the user's authentication details for the authentication screen and reacts to the server
 * reply. submitAuthentication copies fields from a ReadAuthAppRegister into a JSON body and posts
 * it. On a successful reply with data it sends the user to the main screen. Failures show a toast
 * or go through the token refresh and login paths.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.ui.activity.user.AuthenticationActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationPresenter extends BasePresenter<AuthenticationActivity> {
    private AuthenticationActivity view;

    public AuthenticationPresenter() {
    }


    @Override
    public void attachView(AuthenticationActivity view) {
        this.view = view;
    }

    public void submitAuthentication(ReadAuthAppRegister info) {
        // Loading is shown before posting and every callback hides it first, so no path leaves the
        // indicator up.
        view.showLoading();
        // BusinessAuthenticationPresenter and CompanyAuthenticationPresenter use the same endpoint
        // and body shape.
        String url = AppConfig.buildUrl("/system/appuser/auth");
        Map<String, Object> params = new HashMap<>(3);
        // registerType and name are put as the getters return them; every other field goes through
        // StringUtils.nullToEmpty first.
        params.put("registerType", info.getRegisterType());
        params.put("name", info.getName());
        params.put("industryCode", StringUtils.nullToEmpty(info.getIndustryCode()));
        params.put("idcardNumber", StringUtils.nullToEmpty(info.getIdcardNumber()));
        params.put("industryName", StringUtils.nullToEmpty(info.getIndustryName()));
        params.put("businessScope", StringUtils.nullToEmpty(info.getBusinessScope()));
        params.put("socialCreditCode", StringUtils.nullToEmpty(info.getSocialCreditCode()));
        params.put("authorizedAgent", StringUtils.nullToEmpty(info.getAuthorizedAgent()));
        params.put("authorizedAgentContact", StringUtils.nullToEmpty(info.getAuthorizedAgentContact()));
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        // An unsuccessful reply, or one with null data, returns silently with no
                        // toast and no navigation.
                        if (!isSuccess()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        view.goToMain();
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // Auth failure 10008 calls refreshToken, 10009 calls goToLogin, and any
                        // other code only hides loading.
                        if (code == 10008) {
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.goToLogin();
                        }
                    }
                }, this

        );
    }

    @Override
    public void detachView() {

    }
}
