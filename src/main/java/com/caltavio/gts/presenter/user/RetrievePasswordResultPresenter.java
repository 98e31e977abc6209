/*
 * Backs the password reset result screen; its one helper fetches the user profile through the
 * inherited fetchUserProfile and saves it as the logged-in user.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.ui.activity.user.RetrievePasswordResultActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

public class RetrievePasswordResultPresenter extends BasePresenter<RetrievePasswordResultActivity> {

    private RetrievePasswordResultActivity view;

    @Override
    public void attachView(RetrievePasswordResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    private void loadUserInfo() {
        // The first argument is 0, and the success path casts data straight to LoginUserBean,
        // which relies on fetchUserProfile delivering a parsed bean rather than raw JSON.
        fetchUserProfile(0, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                LoginUserBean loginUserJsonBean = (LoginUserBean) data;
                // The profile is saved before hideLoading, so the stored session is current by the
                // time the screen stops loading.
                UserSessionStore.getInstance().saveLoginUser(loginUserJsonBean, true);
                view.hideLoading();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                // Failures here use the plain showToast; 10008 calls refreshToken, 10009 calls
                // goToLogin, and other auth codes only hide the indicator.
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        });
    }
}
