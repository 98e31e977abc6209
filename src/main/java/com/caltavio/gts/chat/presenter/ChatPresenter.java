/*
 * Backs the chat screen with two lookups: the platform customer-service account, which the view
 * then opens a chat with, and a service provider's profile, whose display name goes to the view.
 * Both parse responses into UserBean with Gson and share one failure handler that hides loading
 * and routes auth codes. The view is held in its own field, set by attachView and never cleared by
 * detachView, so callbacks rely on the base isViewAttached flag to skip a destroyed page.
 */
package com.caltavio.gts.chat.presenter;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.activity.chat.ChatActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 聊天页: 平台客服与服务商资料
 */
public class ChatPresenter extends BasePresenter<ChatActivity> {
    private ChatActivity view;

    @Override
    public void attachView(ChatActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {
    }

    /**
     * 平台客服: 取到后转到与客服的聊天
     */
    public void loadCustomerService() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/customer/service/get");
        // The empty map sends the request with no query parameters.
        NetworkManager.getInstance().getWithParams(url, new HashMap<>(), new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                // Loading hides before the attached check so it is dismissed even when the result
                // is then dropped.
                view.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                UserBean userBean = new Gson().fromJson(data.toString(), UserBean.class);
                if (userBean != null) {
                    view.openIntelligentService(userBean);
                }
            }
        }, failureCallback(), this);
    }

    /**
     * 服务商资料: 名称作为聊天页标题
     */
    public void loadUserProfile(int fwsId) {
        // Goes through the base fetchUserProfile, so an fwsId of 0 also rewrites the stored login
        // user.
        fetchUserProfile(fwsId, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                if (!isViewAttached() || data == null) {
                    return;
                }
                UserBean userBean = new Gson().fromJson(data.toString(), UserBean.class);
                // Uses the name unless it is empty, then falls back to the nick name.
                view.sendMessage(StringUtils.isEmpty(userBean.getName()) ? userBean.getNickName() : userBean.getName());
            }
        }, failureCallback());
    }

    private FailureCallback failureCallback() {
        return new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                // Code 10008 asks the view to refresh its token and 10009 sends it to login; any
                // other auth code just hides loading.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        };
    }
}
