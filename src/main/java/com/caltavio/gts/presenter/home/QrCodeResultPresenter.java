/*
 * Confirms a QR-code login for QrCodeResultActivity. scanLogin posts the scanned uuid to the
 * scan-login endpoint. Any non-null reply while the view is attached is reported through
 * onLoginSuccess. Failures hide the spinner and toast the message. Auth failures map status 10008
 * to refreshToken and 10009 to logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.ui.activity.home.QrCodeResultActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class QrCodeResultPresenter extends BasePresenter<QrCodeResultActivity> {
    private QrCodeResultActivity activity;

    @Override
    public void attachView(QrCodeResultActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * The body carries only the uuid; a scanned value "abc" sends {uuid:"abc"}. attachView must
     * run first, because the activity is used at once.
     */
    public void scanLogin(String uuid) {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/auth/scan/login");
        Map<String, Object> parms = new HashMap<>(1);
        parms.put("uuid", uuid);
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                // The reply's contents are not read; a non-null object is enough to treat the
                // login as done.
                if (!isViewAttached() || object == null) return;
                activity.onLoginSuccess();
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
