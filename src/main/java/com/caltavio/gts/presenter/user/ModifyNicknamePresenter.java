/*
 * Sends a new nickname to the profile endpoint and reports the outcome to the nickname screen. A
 * success with a non-null payload, while the view is attached, calls onModifySuccess. A plain
 * failure hides the loading indicator and toasts the server message, and an auth failure is routed
 * by code to token refresh or re-login. Every callback uses the view field set by attachView, so
 * attachView must run before changeNickname.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.ui.activity.user.ModifyNicknameActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class ModifyNicknamePresenter extends BasePresenter<ModifyNicknameActivity> {

    private ModifyNicknameActivity view;

    @Override
    public void attachView(ModifyNicknameActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 修改用户昵称
     * @param nickName
     */
    public void changeNickname(String nickName) {
        String url = ApiConfig.buildUrl("/system/appuser/profile");
        // The body carries only the nickName key; the avatar update in the personal-information
        // presenter posts to the same path carrying only its avatar key.
        Map<String, Object> map = new HashMap<>(3);
        map.put("nickName", nickName);
        NetworkManager.getInstance().postJsonBody(url, map, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                if (isViewAttached() && data != null) {
                    view.onModifySuccess();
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
                // Only two auth codes lead anywhere: 10008 calls refreshToken and 10009 calls
                // goToLogin, while any other code just hides the loading indicator.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }
}
