/*
 * Fetches one page of approval entries for UnprotectedApproveTableActivity and shows them through
 * showApplyList, reusing the application list bean. Unlike the other list presenters here, it
 * reads the page index from the view's refresh layout rather than its list widget, so paging state
 * must be advanced there. The page size is fixed at 10.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.UnprotectedApproveTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 解保审批列表 Presenter
 */
public class UnprotectedApproveTablePresenter extends BasePresenter<UnprotectedApproveTableActivity> {

    /**
     * Set by attachView; loadApplyList and its callbacks depend on it.
     */
    private UnprotectedApproveTableActivity view;

    @Override
    public void attachView(UnprotectedApproveTableActivity view) {
        this.view = view;
    }

    /**
     * 加载申请列表
     */
    public void loadApplyList() {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/jiebao/audit/my");

        Map<String, Object> params = new HashMap<>(2);
        // The index goes out as a string and pageSize as an integer, so index 2 is sent as "2"
        // with 10.
        params.put("page", String.valueOf(view.getRefreshLayout().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // Hidden before the checks, so the indicator clears even on null data.
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // Parsed from data's JSON text into the shared application list bean.
                            VouchforApplyListBean applyListBean = new Gson().fromJson(
                                    data.toString(),
                                    VouchforApplyListBean.class
                            );
                            view.showApplyList(applyListBean);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // 10008 refreshes the token and 10009 logs out; other auth codes only hide
                        // the indicator.
                        if (code == 10008) {
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.logout();
                        }
                    }
                },
                this
        );
    }

    @Override
    public void detachView() {

    }
}
