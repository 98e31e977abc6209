/*
 * Handles the contract audit input screen: loading earlier audit comments and submitting a new
 * audit. loadContractAuditView posts the project id and parses the payload as a JSON array of
 * VouchforProjectPshViewBean.ListsBean entries for setComments. submitContractAudit sends the
 * caller's map to the audit endpoint and calls openResult on a non-null response. Both wrap the
 * request in the loader. They share the toast and auth-code handling of the other workbench
 * presenters.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.activity.workbench.ContractApprovalInputActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractApprovalInputPresenter extends BasePresenter<ContractApprovalInputActivity> {
    private ContractApprovalInputActivity activity;

    @Override
    public void attachView(ContractApprovalInputActivity view) {
        this.activity = view;
    }


    @Override
    public void detachView() {

    }

    /**
     * 提交合同审核
     *
     * @param params params
     */
    public void submitContractAudit(Map<String, Object> params) {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/contract/audit");
        // The caller builds the full audit body, including the project and opinion fields; nothing
        // is added here.
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                // The result screen opens only when the server returns a non-null payload.
                if (isViewAttached() && data != null) {
                    activity.openResult();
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
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);
    }

    /**
     * 获取意见
     */
    public void loadContractAuditView(int projectId) {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/contract/audit/view");
        Map<String, Object> params = new HashMap<>(2);
        // Only the project id is sent; no paging is applied, so the whole comment list comes back
        // in one response.
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                if (isViewAttached() && data != null) {
                    // A TypeToken captures the generic list type, which a plain class literal
                    // cannot express because of erasure; the payload must therefore be a JSON
                    // array, not an object.
                    Type listType = new TypeToken<List<VouchforProjectPshViewBean.ListsBean>>() {}.getType();
                    List<VouchforProjectPshViewBean.ListsBean> listBeans =
                            new Gson().fromJson(data.toString(), listType);
                    // The parsed list is handed over as is; an empty array yields an empty list
                    // rather than null.
                    activity.setComments(listBeans);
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
                // 10008 leads to a token refresh and 10009 to a logout; other auth codes only hide
                // the loader.
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);

    }
}
