/*
 * Publishes a post for ReleaseActivity by sending the caller's map unchanged as the JSON body to
 * the publish endpoint. A non-null reply while the view is attached leads to navigateToResult.
 * Failures hide the spinner and toast through ToastUtils. Auth status 10008 calls refreshToken and
 * 10009 calls logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.ui.activity.home.ReleaseActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.Map;

public class ReleasePresenter extends BasePresenter<ReleaseActivity> {
    private ReleaseActivity activity;

    @Override
    public void attachView(ReleaseActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Every field of the post comes from parms, and no keys are added here. Requires attachView to
     * have stored the activity.
     */
    public void publish(Map<String, Object> parms) {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/index/publish");
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                // Success depends only on a non-null reply; the body is not parsed.
                if (!isViewAttached() || object == null) return;
                activity.navigateToResult();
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
