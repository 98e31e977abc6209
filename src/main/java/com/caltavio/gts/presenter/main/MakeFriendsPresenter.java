/*
 * Loads the circle list for the make-friends fragment with a GET that carries no parameters and
 * passes the parsed list to setCircleData. Loading, error toast and token-expiry handling follow
 * the same pattern as the other presenters in this package. attachView must run before
 * loadCircleList, and detachView does nothing.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.home.SystemCircle;
import com.caltavio.gts.ui.fragment.home.MakeFriendsFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class MakeFriendsPresenter extends BasePresenter<MakeFriendsFragment> {
    /**
     * Set by attachView and never cleared, so late callbacks still reach this fragment.
     */
    private MakeFriendsFragment view;

    @Override
    public void attachView(MakeFriendsFragment view) {
        this.view = view;
    }

    public void loadCircleList() {
        view.showLoading();
        String url = AppConfig.buildUrl("/system/circle/list");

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

                    // The TypeToken keeps the element type so that Gson builds SystemCircle
                    // objects.
                    Type type = new TypeToken<List<SystemCircle>>() {
                    }.getType();
                    List<SystemCircle> circleLists = new Gson().fromJson(data.toString(), type);
                    // Gson returns null when data prints as JSON null, so setCircleData is skipped
                    // in that case, while an empty list is still passed on.
                    if(circleLists!=null){
                        view.setCircleData(circleLists);
                    }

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
