/*
 * Sends and reads jiebao audit data for UnprotectedApprovalInputActivity. submitAudit posts a
 * caller-built parameter map as the audit and opens the approval result when the server returns
 * data. loadJieBaoAudit posts projectId and jieBaoId and hands the returned comment list to
 * setComments. Both show the loading indicator first and, on failure, hide it and either toast or
 * route auth codes to refreshToken or logout. attachView must run before either call.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.activity.workbench.UnprotectedApprovalInputActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnprotectedApprovalInputPresenter extends BasePresenter<UnprotectedApprovalInputActivity> {

    private UnprotectedApprovalInputActivity view;

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(UnprotectedApprovalInputActivity view) {
        this.view = view;
    }

    /**
     * The map is sent exactly as the caller built it; this presenter adds no keys, so the caller
     * decides every field in the body.
     */
    public void submitAudit(Map<String, Object> params) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/jiebao/audit");


        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                // On success hideLoading is never called here, so openApproveResult must close the
                // indicator itself or leave the screen.
                if (isViewAttached()) {
                    if (data != null) {

                        view.openApproveResult();

                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                // Auth code 10008 asks the view to refresh its token and 10009 logs out; other
                // auth codes only hide the indicator.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    public void loadJieBaoAudit(int projectId, int jieBaoId) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/jiebao/audit/view");

        Map<String, Object> params = new HashMap<>(1);
        // Both ids travel in one body; for projectId 7 and jieBaoId 3 the map holds projectId → 7
        // and jieBaoId → 3.
        params.put("projectId", projectId);
        params.put("jieBaoId", jieBaoId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        // The reply is parsed as a JSON array of ListsBean, the nested type of
                        // VouchforProjectPshViewBean, not as the outer bean. The TypeToken keeps
                        // that generic element type for Gson.
                        Type type = new TypeToken<List<VouchforProjectPshViewBean.ListsBean>>() {
                        }.getType();

                        List<VouchforProjectPshViewBean.ListsBean> userBean = (List<VouchforProjectPshViewBean.ListsBean>) new Gson().fromJson(data.toString(), type);

                        if (userBean != null) {
                            // A null parse result skips setComments, so the view keeps whatever
                            // comments it last received.
                            view.setComments(userBean);
                        }
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }
}
