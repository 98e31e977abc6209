/*
 * Loads one page of the current user's projects awaiting contract issuance and hands the parsed
 * VouchforApplyListBean to the view. The page number is read from the view's recycler widget on
 * each call, so the paging state lives there and not in this presenter. attachView must run first.
 * Failures show a toast, and auth codes 10008 and 10009 lead to token refresh or logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ContractIssuanceTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

/**
 * 合同出具: 我的待出具合同的项目, 每页 10 条
 */
public class ContractIssuanceTablePresenter extends BasePresenter<ContractIssuanceTableActivity> {
    private ContractIssuanceTableActivity view;

    @Override
    public void attachView(ContractIssuanceTableActivity view) {
        this.view = view;
    }

    public void loadApplyList() {
        view.showLoading();
        Map<String, Object> params = new HashMap<>(2);
        // page is sent as a string while pageSize is the number 10, so for page index 3 the body
        // is {page: "3", pageSize: 10}.
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);
        NetworkManager.getInstance().postJsonBody(AppConfig.buildUrl("/vouchfor/project/contract/my"), params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                // hideLoading runs before the check, so the spinner is cleared on every successful
                // reply. The list is shown only while the view is attached and the data is
                // non-null.
                if (isViewAttached() && data != null) {
                    view.showApplyList(new Gson().fromJson(data.toString(), VouchforApplyListBean.class));
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    @Override
    public void detachView() {
    }
}
