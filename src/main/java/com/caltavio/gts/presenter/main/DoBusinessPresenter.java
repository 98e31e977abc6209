/*
 * Loads the list of child apps for the business fragment with a parameterless GET and hands the
 * parsed list to onAppListLoaded. attachView must run before loadAppList because the callbacks use
 * the stored fragment; detachView does nothing and keeps that reference.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.home.SystemChildappApplist;
import com.caltavio.gts.ui.fragment.home.DoBusinessFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class DoBusinessPresenter extends BasePresenter<DoBusinessFragment> {
    /**
     * Set by attachView and never cleared, so callbacks that arrive after detach still reach this
     * fragment.
     */
    private DoBusinessFragment view;

    @Override
    public void attachView(DoBusinessFragment view) {
        this.view = view;
    }

    public void loadAppList() {
        // The indicator shown here is hidden by each callback, on success before the attachment
        // check.
        view.showLoading();
        String url = AppConfig.buildUrl("/system/childapp/applist");

        // The map is empty, so the GET carries no filters.
        HashMap<String, Object> params = new HashMap<>(2);

        NetworkManager.getInstance().getWithParams(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    // The TypeToken keeps the List element type that erasure would otherwise drop,
                    // so Gson builds SystemChildappApplist items rather than generic maps.
                    Type type = new TypeToken<List<SystemChildappApplist>>() {
                    }.getType();
                    List<SystemChildappApplist> appLists = new Gson().fromJson(data.toString(), type);
                    view.onAppListLoaded(appLists);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getViewContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                // Auth codes other than the two handled below only hide the loading indicator.
                view.hideLoading();
                // 10008--token过期  10009--refreshToken过期
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        }, this);
    }

    @Override
    public void detachView() {

    }
}
