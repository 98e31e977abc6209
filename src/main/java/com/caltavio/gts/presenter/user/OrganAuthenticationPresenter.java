/*
 * Submits an organisation's verification data to the auth endpoint and, on success, shows a
 * pending-review toast, opens the main screen and closes the form. Loading, toasts and navigation
 * all go to the activity passed as an argument, not to the view field set by attachView.
 * showLoading is called before the request, and each callback path calls hideLoading first so the
 * indicator is cleared however the request ends.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.user.ReadAuthAppRegister;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.activity.user.OrganAuthenticationActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;

import java.util.HashMap;
import java.util.Map;

public class OrganAuthenticationPresenter extends BasePresenter<OrganAuthenticationActivity> {

    private OrganAuthenticationActivity view;

    @Override
    public void attachView(OrganAuthenticationActivity view) {
        this.view = view;
    }

    /**
     * 提交机构实名资料(/system/appuser/auth), 成功后进入主页
     */
    public void submitRegister(ReadAuthAppRegister info, OrganAuthenticationActivity activity) {
        activity.showLoading();
        // Nine keys are sent: registerType and name go in exactly as the getters return them,
        // while each of the other seven fields is wrapped in nullToEmpty before being put.
        Map<String, Object> params = new HashMap<>(9);
        params.put("registerType", info.getRegisterType());
        params.put("name", info.getName());
        params.put("industryCode", StringUtils.nullToEmpty(info.getIndustryCode()));
        params.put("idcardNumber", StringUtils.nullToEmpty(info.getIdcardNumber()));
        params.put("industryName", StringUtils.nullToEmpty(info.getIndustryName()));
        params.put("businessScope", StringUtils.nullToEmpty(info.getBusinessScope()));
        params.put("socialCreditCode", StringUtils.nullToEmpty(info.getSocialCreditCode()));
        params.put("authorizedAgent", StringUtils.nullToEmpty(info.getAuthorizedAgent()));
        params.put("authorizedAgentContact", StringUtils.nullToEmpty(info.getAuthorizedAgentContact()));
        NetworkManager.getInstance().postJsonBody(AppConfig.buildUrl("/system/appuser/auth"), params, (msg, code, data) -> {
            // hideLoading runs before the attachment check so the indicator is cleared even if the
            // screen has gone; only the toast and navigation are skipped in that case.
            activity.hideLoading();
            if (!isViewAttached()) {
                return;
            }
            ToastUtils.showSuccessToast(activity, "已提交，等待审核");
            // The success path never looks at data, so any success response, even one with a null
            // payload, opens the main screen and finishes this one.
            activity.startActivity(MainActivity.class);
            activity.finish();
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                activity.hideLoading();
                // Code 10008 calls refreshToken and 10009 calls goToLogin; any other auth failure
                // code only hides the loading indicator.
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.goToLogin();
                }
            }
        }, this);
    }

    @Override
    public void detachView() {
    }
}
