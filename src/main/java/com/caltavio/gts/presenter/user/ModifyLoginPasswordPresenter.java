/*
 * Changes the login password for the password editing screen. updatePassword posts the new
 * password and its confirmation with a fixed type, and a successful reply with data calls
 * onPasswordChangeSuccess. No loading indicator is shown before the request, although both failure
 * paths call hideLoading.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.user.ModifyLoginPasswordActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class ModifyLoginPasswordPresenter extends BasePresenter<ModifyLoginPasswordActivity> {
    private ModifyLoginPasswordActivity view;

    public ModifyLoginPasswordPresenter() {
    }

    @Override
    public void attachView(ModifyLoginPasswordActivity view) {
        this.view = view;
    }

    /**
     * Callers must pass the confirmation first and the new password second; both are sent as
     * given, and nothing here compares them.
     */
    public void updatePassword(String confirmPassword, String password) {
        String url = AppConfig.buildUrl("/system/appuser/update/pwd");
        Map<String, Object> params = new HashMap<>(5);
        // The type field is always 2 for this call.
        params.put("type", 2);
        params.put("password", password);
        params.put("confirmPassword", confirmPassword);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // An unsuccessful reply or null data returns without telling the user.
                        if (!isSuccess()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        view.onPasswordChangeSuccess();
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
                        // 10008 calls refreshToken and 10009 calls goToLogin; any other code only
                        // hides loading.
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
