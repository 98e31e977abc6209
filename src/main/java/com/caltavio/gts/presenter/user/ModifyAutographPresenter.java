/*
 * Updates the user's introduction text for the autograph editing screen. updateIntroduction posts
 * it to the profile endpoint and, on a successful reply with data, calls onModifySuccess on the
 * view. Failures show the server message as a toast or go through the token refresh and login
 * routes.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.user.ModifyAutographActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class ModifyAutographPresenter extends BasePresenter<ModifyAutographActivity> {
    private ModifyAutographActivity view;

    public ModifyAutographPresenter() {
    }


    @Override
    public void attachView(ModifyAutographActivity view) {
        this.view = view;
    }

    public void updateIntroduction(String introduction) {
        // Each callback hides this indicator first, so every outcome clears it.
        view.showLoading();
        String url = AppConfig.buildUrl("/system/appuser/profile");
        Map<String, Object> params = new HashMap<>(3);
        // The body carries only the introduction key; the text is sent as passed, with no trimming
        // or null check here.
        params.put("introduction",introduction);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        // A failed isSuccess check or null data ends the call without any message.
                        if (!isSuccess()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        view.onModifySuccess();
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
                        // 10008 refreshes the token, 10009 goes to login, and other codes only
                        // hide loading.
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
