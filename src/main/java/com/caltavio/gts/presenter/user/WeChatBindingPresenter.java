/*
 * Stores the user returned by a user-info request as the logged-in session. It builds a success
 * callback and a failure callback and hands both to the inherited requestUserInfo.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.WeChatBindingActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

public class WeChatBindingPresenter extends BasePresenter<WeChatBindingActivity> {
    /**
     * Set only by attachView. detachView is empty, so this keeps pointing at the last attached
     * activity.
     */
    private WeChatBindingActivity view;

    @Override
    public void attachView(WeChatBindingActivity view) {
        this.view = view;
    }

    /**
     * Passes 0 and both callbacks to the inherited requestUserInfo. Both callbacks dereference
     * view, so attachView must run before this method.
     */
    private void submitWeChatBinding() {
        SuccessCallback successCallback = new SuccessCallback() {
            @Override
            public void onSuccess(String res, int status, Object data) {
                // The payload is cast straight to LoginUserBean, so a payload of any other type
                // throws ClassCastException here, before saveLoginUser runs or loading is hidden.
                LoginUserBean userInfo = (LoginUserBean) data;
                //登录成功
                UserSessionStore.getInstance().saveLoginUser(userInfo, true);
                view.hideLoading();
            }
        };

        FailureCallback failureCallback = new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                view.hideLoading();
                ToastUtils.showToast(view, message);
            }

            @Override
            public void onAuthFailure(int errorCode, String message) {
                view.hideLoading();
                // Code 10008 asks the view to refresh its token and 10009 logs out. Any other auth
                // error only hides loading and shows no message.
                if (errorCode == 10008) {
                    view.refreshToken();
                } else if (errorCode == 10009) {
                    view.logout();
                }
            }
        };

        requestUserInfo(0, successCallback, failureCallback);
    }

    @Override
    public void detachView() {

    }
}
