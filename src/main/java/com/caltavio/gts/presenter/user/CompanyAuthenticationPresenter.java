/*
 * Submits company authentication details for the company authentication screen. It builds the same
 * nine-field body from a ReadAuthAppRegister as the other authentication presenters and posts it
 * to the shared auth endpoint. On a successful reply with data it calls goToMain on the view.
 * Ordinary failures are shown as a toast, and auth failures refresh the token or return to login.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.ui.activity.user.CompanyAuthenticationActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class CompanyAuthenticationPresenter extends BasePresenter<CompanyAuthenticationActivity> {
    private CompanyAuthenticationActivity view;
    public CompanyAuthenticationPresenter() {}

    @Override
    public void attachView(CompanyAuthenticationActivity view) {
        this.view = view;
    }

    public void submitAuthentication(ReadAuthAppRegister info) {
        // The indicator is shown here and hidden at the top of each callback, so success, early
        // return and failure all clear it.
        view.showLoading();
        String url = AppConfig.buildUrl("/system/appuser/auth");
        Map<String, Object> params = new HashMap<>(3);
        params.put("registerType", info.getRegisterType());
        params.put("name", info.getName());
        // Fields that may be absent go through StringUtils.nullToEmpty; registerType and name are
        // put unchanged.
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
                        // A reply that fails isSuccess or has null data stops here without any
                        // message to the user.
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
                        // Code 10008 refreshes the token and 10009 returns to login; other codes
                        // only hide loading.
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
