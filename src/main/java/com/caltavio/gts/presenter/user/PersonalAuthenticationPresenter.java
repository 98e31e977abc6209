/*
 * Submits personal verification data to the auth endpoint through the attached view and leaves
 * what happens next to the view's onSubmitSuccess. It builds the same nine-key body as the
 * organisation and service submissions. No loading indicator is shown here, but both failure paths
 * call hideLoading, so it pairs with whatever the caller showed.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.ui.activity.user.PersonalAuthenticationActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class PersonalAuthenticationPresenter extends BasePresenter<PersonalAuthenticationActivity> {

    private PersonalAuthenticationActivity view;

    @Override
    public void attachView(PersonalAuthenticationActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 提交个人认证
     * */
    public void submitPersonalAuth(ReadAuthAppRegister register) {
        String url = ApiConfig.buildUrl("/system/appuser/auth");
        // HashMap grows past the initial capacity of 3 as the nine keys are added, so the
        // constructor argument does not limit the body.
        Map<String, Object> map = new HashMap<>(3);
        map.put("registerType", register.getRegisterType());
        map.put("name", register.getName());
        // registerType and name are put as returned; each remaining field passes through
        // nullToEmpty.
        map.put("industryCode", StringUtils.nullToEmpty(register.getIndustryCode()));
        map.put("idcardNumber", StringUtils.nullToEmpty(register.getIdcardNumber()));
        map.put("industryName", StringUtils.nullToEmpty(register.getIndustryName()));
        map.put("businessScope", StringUtils.nullToEmpty(register.getBusinessScope()));
        map.put("socialCreditCode", StringUtils.nullToEmpty(register.getSocialCreditCode()));
        map.put("authorizedAgent", StringUtils.nullToEmpty(register.getAuthorizedAgent()));
        map.put("authorizedAgentContact", StringUtils.nullToEmpty(register.getAuthorizedAgentContact()));
        NetworkManager.getInstance().postJsonBody(url, map, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                // Both an attached view and a non-null payload are required; a success response
                // with null data produces no call to the view.
                if (isViewAttached() && data != null) {
                    view.onSubmitSuccess();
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
                // 10008 leads to refreshToken and 10009 to goToLogin; other codes only hide the
                // loading indicator.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }
}
