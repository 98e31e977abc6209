/*
 * Loads statistics for StatisticsActivity. loadVouchforStats posts a body with type set to 0,
 * parses the reply into a VouchforStatBean and passes it to showStatistics. The indicator is shown
 * on start and hidden in each callback. Failures toast the server message, and auth failures
 * refresh the token or log out by code. attachView must be called before loading.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforStatBean;
import com.caltavio.gts.ui.activity.workbench.StatisticsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StatisticsPresenter extends BasePresenter<StatisticsActivity> {

    private StatisticsActivity view;

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(StatisticsActivity view) {
        this.view = view;
    }

    public void loadVouchforStats() {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/stat");

        Map<String, Object> params = new HashMap<>(2);
        // type is always 0 from this presenter; no caller can request another value through
        // loadVouchforStats.
        params.put("type", 0);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();
                if (isViewAttached()) {
                    if (data != null) {
                        VouchforStatBean userBean = new Gson().fromJson(data.toString(), VouchforStatBean.class);
                        // Gson yields null for a JSON null payload, and this guard then skips
                        // showStatistics, leaving the view's previous figures untouched.
                        if (userBean != null) {
                            view.showStatistics(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }
}
