/*
 * Sends a report about a chat partner. submitReport shows loading, posts contact and content as a
 * JSON body, and tells the view on success. A failure shows its message as a toast, and auth
 * failures use the same codes as the chat screen to refresh the token or go to login. Passing this
 * as the last argument lets the base presenter dispose the request when the page is destroyed.
 */
package com.caltavio.gts.chat.presenter;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.chat.UserReportActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报聊天对象: 与意见反馈同一接口 /system/fb/add
 */
public class ReportPresenter extends BasePresenter<UserReportActivity> {
    private UserReportActivity view;

    @Override
    public void attachView(UserReportActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {
    }

    public void submitReport(String contact, String content) {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/fb/add");
        Map<String, Object> params = new HashMap<>(2);
        params.put("contact", contact);
        params.put("content", content);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();
                // A destroyed page or null data ends quietly once loading is hidden; the view
                // hears of success only with non-null data.
                if (!isSuccess() || data == null) {
                    return;
                }
                view.onReportSuccess();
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
                // 10008 triggers a token refresh and 10009 the login screen; other codes only hide
                // loading.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }
}
