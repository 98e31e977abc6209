/*
 * Fetches one circle's details for CircleDetailsActivity. attachView stores the screen.
 * loadCircleDetails posts the id, parses the reply into CircleDetails with Gson and passes it to
 * showCircleDetails. It drops the reply when the view is detached or the payload is null. On
 * failure it hides loading and toasts the message; on auth failure it maps status 10008 to
 * refreshToken and 10009 to logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.home.CircleDetails;
import com.caltavio.gts.ui.activity.home.CircleDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CircleDetailsPresenter extends BasePresenter<CircleDetailsActivity> {
    private CircleDetailsActivity activity;

    @Override
    public void attachView(CircleDetailsActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }


    /**
     * Needs attachView first, because the stored activity is used straight away. The JSON body
     * holds only the id; for example, id 7 sends {id:7}.
     */
    public void loadCircleDetails(int id) {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/circle/detail");
        Map<String, Object> parms = new HashMap<>(2);
        parms.put("id", id);
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (!isViewAttached() || object == null) return;
                // The payload's string form must be JSON matching CircleDetails, or Gson throws
                // before the view is updated.
                CircleDetails data = new Gson().fromJson(object.toString(), CircleDetails.class);
                activity.showCircleDetails(data);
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
                // Any other auth status only hides the spinner.
                if (status == 10008) {
                    activity.refreshToken();
                } else if (status == 10009) {
                    activity.logout();
                }
            }
        }, this);
    }
}
