/*
 * Loads one page of the contract audits assigned to the current user for the contract approval
 * table. loadMyAudits reads the page index from the activity's recycler view, posts it with a page
 * size of ten to the contract audit list endpoint, and on success passes a parsed
 * VouchforApplyListBean to showApplyList. The loader is hidden in every callback, and failures
 * toast or take the auth path.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ContractApprovalTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContractApprovalTablePresenter extends BasePresenter<ContractApprovalTableActivity> {
    private ContractApprovalTableActivity activity;


    @Override
    public void attachView(ContractApprovalTableActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 加载担保项目信息
     */
    public void loadMyAudits() {
        activity.showLoading();
        // This mirrors the post-loan audit list request and differs only in the endpoint path, so
        // both screens share the same list model.
        String url = AppConfig.buildUrl("/vouchfor/project/contract/audit/my");
        Map<String, Object> params = new HashMap<>(2);
        // The page index is sent as text (index 4 becomes "4"), while pageSize is numeric.
        params.put("page", String.valueOf(activity.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                // The list is shown only if the view is still attached and data came back.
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
                // Code 10008 triggers a token refresh and 10009 a logout; any other auth code only
                // hides the loader.
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);

    }
}
