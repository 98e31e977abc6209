/*
 * Sends user feedback for the feedback screen: submitFeedback posts the contact and content
 * strings as a JSON body. A successful reply with data calls onFeedbackSuccess on the view.
 * Failures show the server message as a toast or follow the token refresh and login routes.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.user.FeedbackActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackActivity> {
    private FeedbackActivity view;

    public FeedbackPresenter() {
    }

    @Override
    public void attachView(FeedbackActivity view) {
        this.view = view;
    }

    public void submitFeedback(String contact, String content) {
        // Each callback hides this indicator as its first step, so every outcome clears it.
        view.showLoading();
        String url = AppConfig.buildUrl("/system/fb/add");
        Map<String, Object> params = new HashMap<>(2);
        // Both values are put as passed; nothing here checks for null or empty text, so any
        // validation belongs to the caller.
        params.put("contact", contact);
        params.put("content", content);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        // Without a successful reply and non-null data, the method ends silently.
                        if (!isSuccess()) {
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        view.onFeedbackSuccess();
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
                        // 10008 calls refreshToken, 10009 calls goToLogin, and other codes only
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
