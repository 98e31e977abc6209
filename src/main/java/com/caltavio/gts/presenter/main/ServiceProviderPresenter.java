/*
 * Feeds the service provider screen with two requests. loadSiftList posts the fragment's current
 * page, filter type, category ids and province ids, and passes the parsed list to
 * showSystemIndexes. loadHotLabels fetches the hot labels, marks the first as checked and hands
 * them to renderLabels. Filter state lives in the fragment and is read at call time, so the
 * fragment must update its page and filters before calling loadSiftList. Both requests show
 * loading first and hide it in every callback, and route auth codes 10008 and 10009 to
 * refreshToken and goToLogin.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.gts.model.home.SystemIndexSiftBean;
import com.caltavio.gts.ui.fragment.main.ServiceProviderFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceProviderPresenter extends BasePresenter<ServiceProviderFragment> {
    private ServiceProviderFragment view;
    @Override
    public void attachView(ServiceProviderFragment o) {
        this.view=o;
    }

    @Override
    public void detachView() {

    }

    public void loadSiftList() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/index/sift");
        Map<String, Object> jsonData = new HashMap<>(2);
        // Every value except pageSize comes from the fragment's getters at the moment of the call.
        // pageSize is fixed at 10 while page comes from getPageIndex, so paging is driven entirely
        // by the fragment.
        jsonData.put("page", view.getPageIndex());
        jsonData.put("pageSize", 10);
        jsonData.put("type", view.getScreenType());
        jsonData.put("smallId", view.getSmallCategoryId());
        jsonData.put("bigId", view.getBigCategoryId());
        jsonData.put("provinceIds", view.getProvinceIds());
        NetworkManager.getInstance().postJsonBody(url, jsonData, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                // The payload is one wrapper object, and only its getLists() result reaches the
                // fragment.
                SystemIndexSiftBean systemIndexSiftBean = new Gson()
                        .fromJson(data.toString(), SystemIndexSiftBean.class);
                view.showSystemIndexes(systemIndexSiftBean.getLists());
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getActivityContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }

    public void loadHotLabels() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/index/hot");
        // No entries are added, so the GET carries an empty parameter map.
        HashMap<String, Object> hashMap= new HashMap<>(2);
        NetworkManager.getInstance().getWithParams(url, hashMap, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<LabelBean>>() {}.getType();
                List<LabelBean> labelBeanList = gson.fromJson(data.toString(), type);
                // The first label is marked as checked so it starts selected, when there is one.
                if (!labelBeanList.isEmpty()) {
                    LabelBean labelBean = labelBeanList.get(0);
                    labelBean.setCheck(true);
                }
                // An empty list is still passed to renderLabels; only the check flag of a present
                // first entry is changed.
                view.renderLabels(labelBeanList);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getActivityContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }

}
