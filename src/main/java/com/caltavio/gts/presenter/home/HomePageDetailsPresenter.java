/*
 * Loads one detail record for HomePageDetailsActivity. attachView stores the screen.
 * loadHomePageDetail posts a type and an id, parses the reply into SystemIndexDetail with Gson and
 * hands it to showDetail. A detached view or a null payload ends the callback after the spinner is
 * hidden. Failures toast the message; auth status 10008 leads to refreshToken and 10009 to logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.home.SystemIndexDetail;
import com.caltavio.gts.ui.activity.home.HomePageDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HomePageDetailsPresenter extends BasePresenter<HomePageDetailsActivity> {
    private HomePageDetailsActivity activity;

    @Override
    public void attachView(HomePageDetailsActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {
    }

    /**
     * Needs attachView first. The body pairs both keys, so type 2 and id 15 send {type:2, id:15};
     * the server picks the record by the pair, not by the id alone.
     */
    public void loadHomePageDetail(int type, int id) {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/index/detail");
        Map<String, Object> parms = new HashMap<>(2);
        parms.put("type", type);
        parms.put("id", id);
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (!isViewAttached() || object == null) return;
                // Parsing uses the payload's string form, so it must be JSON shaped like
                // SystemIndexDetail.
                SystemIndexDetail data = new Gson().fromJson(object.toString(), SystemIndexDetail.class);
                activity.showDetail(data);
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
                // Statuses other than 10008 and 10009 cause no action beyond hiding the spinner.
                if (status == 10008) {
                    activity.refreshToken();
                } else if (status == 10009) {
                    activity.logout();
                }
            }
        }, this);
    }

}
