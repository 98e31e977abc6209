/*
 * Loads one project's details for the loan approval details screen. It posts the project id as
 * JSON, parses the reply with Gson into ResponsibleInvestigationDetails and passes it to
 * showDetails. Ordinary failures are toasted, and auth failures refresh the token or log out
 * according to the error code.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.LoanApprovalDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoanApprovalDetailsPresenter extends BasePresenter<LoanApprovalDetailsActivity> {
    /**
     * Assigned in attachView and never cleared, because detachView is empty.
     */
    private LoanApprovalDetailsActivity view;

    @Override
    public void attachView(LoanApprovalDetailsActivity view) {
        this.view = view;
    }


    public void loadProjectDetail(int projectId) {
        view.showLoading();
        String api = ApiConfig.buildUrl("/vouchfor/project/detail");
        Map<String, Object> requestBody = new HashMap<>(1);
        // The body holds only projectId. For example, 7 posts a single entry projectId=7 to the
        // detail endpoint.
        requestBody.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        // Loading is dismissed before the attached check, so it also clears when
                        // the result is discarded.
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // data is converted back to JSON text with toString() and parsed by
                            // Gson into ResponsibleInvestigationDetails.
                            ResponsibleInvestigationDetails response = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                            view.showDetails(response);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, message);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String message) {
                        view.hideLoading();
                        // 10008 leads to refreshToken and 10009 to logout. Other auth codes just
                        // clear loading with no message.
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }

    @Override
    public void detachView() {

    }
}
