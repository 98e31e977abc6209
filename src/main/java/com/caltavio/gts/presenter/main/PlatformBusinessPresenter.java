/*
 * Requests the first page of the index list as a JSON POST and parses the reply into a list of
 * SystemIndex objects with Gson. The loading indicator shown at the start is hidden on success,
 * failure and auth failure alike. Failures toast the server message, and auth codes 10008 and
 * 10009 go to refreshToken and goToLogin.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.home.SystemIndex;
import com.caltavio.gts.ui.fragment.main.PlatformBusinessFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformBusinessPresenter extends BasePresenter<PlatformBusinessFragment> {
    /**
     * Assigned in attachView; loadIndexList uses it on its first line, so attachView must be
     * called first.
     */
    private PlatformBusinessFragment view;
    @Override
    public void attachView(PlatformBusinessFragment o) {
        this.view=o;
    }

    @Override
    public void detachView() {

    }

    public void loadIndexList() {

        view.showLoading();
        String url = AppConfig.buildUrl("/system/index/list");
        Map<String, Object> jsonData = new HashMap<>(2);
        // Page and size are fixed at 1 and 6, so every call asks for the same first page of six
        // entries.
        jsonData.put("page", 1);
        jsonData.put("pageSize", 6);
        NetworkManager.getInstance().postJsonBody(url, jsonData, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<SystemIndex>>() {}.getType();
                List<SystemIndex> mIndexList = gson.fromJson(data.toString(), type);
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
