/*
 * Sends one GET for the home fragment to the path index_app with no parameters and without showing
 * a loading indicator first. An ordinary failure calls hideLoading on the fragment, an auth
 * failure is ignored, and a success is dropped if the fragment has detached.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.fragment.main.HomeFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

public class HomePresenter extends BasePresenter<HomeFragment> {
    /**
     * Set by attachView and read only by the failure callback.
     */
    private HomeFragment view;

    @Override
    public void attachView(HomeFragment view) {
        this.view = view;
    }

    public void loadIndexApp() {
        String url = AppConfig.buildUrl("index_app");

        // 发送网络请求
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                // The result is ignored once the fragment has detached.
                if (!isViewAttached()) {
                    return;
                }
                if (data != null) {

                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
            }

            @Override
            public void onAuthFailure(int code, String message) {

            }
        }, this);
    }

    @Override
    public void detachView() {

    }
}
