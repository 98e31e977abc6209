/*
 * Backs the contract approval details screen with two calls. loadContractDetail fetches the
 * project record from the shared detail endpoint, parses it into ResponsibleInvestigationDetails
 * and hands it to showDetails. submitContract posts a caller-built map to the contract creation
 * endpoint and opens the result screen on a non-null response. Both calls share the same failure
 * handling: plain failures toast the server message, and code 10008 or 10009 leads to a token
 * refresh or a logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.ContractApprovalDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContractApprovalDetailsPresenter extends BasePresenter<ContractApprovalDetailsActivity> {
    private ContractApprovalDetailsActivity activity;

    @Override
    public void attachView(ContractApprovalDetailsActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 获取合同审批详情
     * @param projectId  项目id
     */
    public void loadContractDetail(int projectId) {
        activity.showLoading();
        // The same detail endpoint and model as the other detail presenters are used, so the
        // screen reads contract fields from the general project record.
        String url = AppConfig.buildUrl("/vouchfor/project/detail");
        Map<String, Object> params = new HashMap<>(1);
        // Only the project id is sent, with no autoCreate flag.
        params.put("projectId", projectId);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                // showDetails receives the parsed record only while the view is attached and data
                // is non-null.
                if (isViewAttached() && data != null) {
                    ResponsibleInvestigationDetails bean = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                    activity.showDetails(bean);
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
     * 生成合同
     * @param params  params
     */
    public void submitContract(Map<String, Object> params){
        // The request body is the caller's map as given; this method adds no fields.
        String url = AppConfig.buildUrl("/vouchfor/project/contract/create");
        // No loading indicator is shown before this request is sent.
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                // A non-null response moves straight to the result screen.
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
                // Code 10008 refreshes the token and 10009 logs out; other auth codes only hide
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
