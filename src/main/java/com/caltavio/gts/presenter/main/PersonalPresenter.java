/*
 * Backs the personal page with two operations. loadPersonalInfo loads the profile through the
 * inherited fetchUserProfile and then asks the fragment to refresh. logout calls deleteWithFailure
 * on the logout path and, on success, clears stored login data and returns to login. Both hide the
 * loading indicator on success and on plain failure, toast the failure message, and route auth
 * codes 10008 and 10009 to refreshToken and goToLogin.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.fragment.main.PersonalFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

public class PersonalPresenter extends BasePresenter<PersonalFragment> {
    private PersonalFragment view;
    @Override
    public void attachView(PersonalFragment o) {
        view = o;
    }

    @Override
    public void detachView() {

    }

    /**
     * 获取用户信息
     */
    public void loadPersonalInfo() {
        // fetchUserProfile receives 0 and these callbacks; the success payload is not read here,
        // and updateUserInfo is called with no arguments.
        fetchUserProfile(0, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                view.updateUserInfo();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getPageContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        });
    }

    public void logout() {
        String url = AppConfig.buildUrl("/auth/logout");
        NetworkManager.getInstance().deleteWithFailure(url, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                // Local login info is cleared only after the server answers with a non-null
                // payload, so on any failure the stored session stays as it was.
                if (!isViewAttached() || data == null) {
                    return;
                }
                view.clearLoginInfo();
                view.goToLogin();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getPageContext(), message);
            }

            // On auth failure the loading state is left as is, and only codes 10008 and 10009
            // cause any action.
            @Override
            public void onAuthFailure(int code, String message) {
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }
}
