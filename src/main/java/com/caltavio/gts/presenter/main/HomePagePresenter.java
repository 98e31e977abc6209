/*
 * Feeds the home page fragment with its banner adverts and with a first page of index entries,
 * each loaded by its own request. Both methods show the loading indicator before sending, and each
 * of their callbacks hides it again. Error toasts and token-expiry handling are the same in both.
 * attachView must run first because every callback uses the stored fragment; detachView does
 * nothing.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.BannerBean;
import com.caltavio.gts.model.home.SystemIndex;
import com.caltavio.gts.ui.fragment.home.HomePageFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePagePresenter extends BasePresenter<HomePageFragment> {
    private HomePageFragment view;

    @Override
    public void attachView(HomePageFragment view) {
        this.view = view;
    }

    public void loadBanners() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/advert/list");

        // The map is empty, so the banner GET carries no parameters.
        HashMap<String, Object> params = new HashMap<>(2);

        NetworkManager.getInstance().getWithParams(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                // hideLoading runs before the attachment check, so the indicator clears even after
                // detach.
                view.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    // The TypeToken keeps the element type so that Gson builds BannerBean objects
                    // rather than generic maps.
                    Type type = new TypeToken<List<BannerBean>>() {
                    }.getType();
                    List<BannerBean> advertLists = new Gson().fromJson(data.toString(), type);
                    view.setBanners(advertLists);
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


    public void loadIndexList() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/index/list");

        Map<String, Object> params = new HashMap<>(2);
        // Always asks for page 1 with 6 entries; this method does no paging.
        params.put("page", 1);
        params.put("pageSize", 6);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                // The result is dropped if the fragment detached while the request was pending,
                // though loading has already been hidden.
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    // The TypeToken keeps the element type so that Gson builds SystemIndex
                    // objects.
                    Type type = new TypeToken<List<SystemIndex>>() {
                    }.getType();
                    List<SystemIndex> systemIndexList = new Gson().fromJson(data.toString(), type);
                    view.setSystemIndexData(systemIndexList);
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
