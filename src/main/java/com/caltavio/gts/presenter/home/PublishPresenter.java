/*
 * Submits a post for SelectPictureTestActivity. publish sends the caller's map as the JSON body to
 * the publish endpoint. On a non-null reply it opens the release result screen, provided the view
 * is still attached. Failures toast the message through ToastUtils; auth status 10008 calls
 * refreshToken and 10009 calls logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.ui.activity.home.SelectPictureTestActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.Map;

public class PublishPresenter extends BasePresenter<SelectPictureTestActivity> {
    private SelectPictureTestActivity activity;

    @Override
    public void attachView(SelectPictureTestActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * The caller must put every field in params, because this method adds no keys of its own.
     * attachView must have run first.
     */
    public void publish(Map<String, Object> params) {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/index/publish");
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                // The reply body is never parsed; only its presence counts as success.
                if (!isViewAttached() || object == null) return;
                activity.openReleaseResult();
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, result);
            }

            @Override
            public void onAuthFailure(int status, String msg) {
                activity.hideLoading();
                if (status == 10008) {
                    activity.refreshToken();
                } else if (status == 10009) {
                    activity.logout();
                }
            }
        }, this);
    }
}
