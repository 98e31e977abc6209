/*
 * Loads two things for the service-finding fragment: a page of filtered results posted as JSON,
 * and the hot labels fetched by GET. loadSiftList reads its filters (page index, type, category
 * ids, provinces) from the fragment at call time, so the fragment must hold its current selection
 * before the call. Both requests share the same loading, error toast and token-expiry handling,
 * and they return their results through onIndexesLoaded and showLabels. attachView must run first;
 * detachView does nothing.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.gts.model.home.SystemIndexSiftBean;
import com.caltavio.gts.ui.fragment.home.FindServiceFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindServicePresenter extends BasePresenter<FindServiceFragment> {
    /**
     * Set by attachView and never cleared; every request reads the fragment's state and calls back
     * into it.
     */
    private FindServiceFragment view;

    @Override
    public void attachView(FindServiceFragment view) {
        this.view = view;
    }

    public void loadSiftList() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/index/sift");

        // The capacity of 2 is only a starting size; the HashMap grows to hold all six entries.
        Map<String, Object> params = new HashMap<>(2);
        // The page size is fixed at 10 and the page index comes from the fragment, so the fragment
        // decides which page is loaded next.
        params.put("page", view.getPageIndex());
        params.put("pageSize", 10);
        params.put("type", view.getType());
        params.put("smallId", view.getSmallId());
        params.put("bigId", view.getBigId());
        params.put("provinceIds", view.getProvinceIds());

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                // hideLoading runs before the attachment check, so the indicator clears even if
                // the fragment has detached.
                view.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    // Only the lists field of the parsed wrapper is passed on; nothing else in
                    // SystemIndexSiftBean reaches the fragment.
                    SystemIndexSiftBean systemIndexSiftBean = new Gson().fromJson(data.toString(), SystemIndexSiftBean.class);
                    view.onIndexesLoaded(systemIndexSiftBean.getLists());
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


    public void loadHotLabels() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/index/hot");

        // The map is empty, so the hot-label GET carries no filters.
        HashMap<String, Object> params = new HashMap<>(2);

        NetworkManager.getInstance().getWithParams(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {
                    // The TypeToken keeps the element type so that Gson builds LabelBean objects.
                    Type type = new TypeToken<List<LabelBean>>() {
                    }.getType();
                    List<LabelBean> labelBeans = new Gson().fromJson(data.toString(), type);
                    // Marks the first label as checked so that one label is selected when shown;
                    // an empty list is passed on unchanged.
                    if (!labelBeans.isEmpty()) {
                        labelBeans.get(0).setCheck(true);
                    }
                    view.showLabels(labelBeans);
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
