/*
 * Posts business authentication details and lets the attached activity handle the outcome. The
 * request matches AuthenticationPresenter's, with the same endpoint and the same nine fields from
 * a ReadAuthAppRegister. A successful reply with data calls onSubmitSuccess instead of navigating
 * to the main screen. Ordinary failures show the server message as a toast, and auth failures
 * route to token refresh or login.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.ui.activity.user.BusinessAuthenticationActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class BusinessAuthenticationPresenter extends BasePresenter<BusinessAuthenticationActivity> {
    private BusinessAuthenticationActivity view;
    public BusinessAuthenticationPresenter() {
    }


    @Override
    public void attachView(BusinessAuthenticationActivity view) {
        this.view = view;
    }

    public void submitAuthentication(ReadAuthAppRegister info) {
        // Every callback below hides this indicator before doing anything else, including on the
        // early returns.
        view.showLoading();
        String url = AppConfig.buildUrl("/system/appuser/auth");
        Map<String, Object> params = new HashMap<>(3);
        params.put("registerType", info.getRegisterType());
        params.put("name", info.getName());
        // Optional text fields are passed through StringUtils.nullToEmpty; registerType and name
        // are sent as given.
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
                        // Only a reply that passes isSuccess and carries non-null data reaches
                        // onSubmitSuccess; anything else ends quietly.
                        if (!isSuccess()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        view.onSubmitSuccess();
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        // The msg from the failure is shown directly as the toast text.
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // 10008 triggers refreshToken and 10009 goToLogin; other auth failure
                        // codes just leave the screen with loading hidden.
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
