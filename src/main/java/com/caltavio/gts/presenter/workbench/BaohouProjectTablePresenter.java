/*
 * Loads one page of the user's post-loan projects for the project-table screen. loadMyProjects
 * takes the page index from the activity's refresh recycler view, posts it with a page size of
 * ten, and on success hands a parsed VouchforApplyListBean to showApplyList. The loader is hidden
 * in every callback. Failures toast the message, and auth failures refresh the token or log out.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.BaohouProjectTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BaohouProjectTablePresenter extends BasePresenter<BaohouProjectTableActivity> {
    private BaohouProjectTableActivity activity;


    @Override
    public void attachView(BaohouProjectTableActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 加载我的项目列表
     */
    public void loadMyProjects() {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/baohou/my");
        Map<String, Object> params = new HashMap<>(2);
        // The page is read from getRefreshRecyclerView's index and sent as text (index 1 becomes
        // "1"), while pageSize is numeric.
        params.put("page", String.valueOf(activity.getRefreshRecyclerView().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                // The parsed list is delivered only while the view is attached and the server
                // returned data.
                if (isViewAttached() && data != null) {
                    VouchforApplyListBean bean = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                    activity.showApplyList(bean);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                activity.hideLoading();
                // Only codes 10008 (refresh token) and 10009 (logout) trigger an action; other
                // auth codes only hide the loader.
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);

    }
}
