/*
 * Drives the loan-approval input screen through two JSON POST calls. loadAuditView fetches the
 * audit comments already recorded for a project and hands them to the view as a list. submitAudit
 * sends the filled-in audit form and opens the result page once the server returns data. Both
 * methods and all of their callbacks use the view stored by attachView, so attachView must run
 * before either call. Each request shows a loader, and all three callback paths hide it before
 * doing anything else.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectPshViewBean;
import com.caltavio.gts.ui.activity.workbench.LoanApprovalInputActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanApprovalInputPresenter extends BasePresenter<LoanApprovalInputActivity> {
    /**
     * Set only by attachView and read by both requests and every callback; it stays null until
     * attachView has run.
     */
    private LoanApprovalInputActivity view;

    @Override
    public void attachView(LoanApprovalInputActivity view) {
        this.view = view;
    }

    /**
     * description: 管控审核
     * @param params 参数
     */
    public void submitAudit(Map<String, Object> params) {
        // The loader is shown before the request goes out; the success, failure and auth-failure
        // callbacks each dismiss it.
        view.showLoading();
        String requestUrl = AppConfig.buildUrl("/vouchfor/project/loan/audit");
        // The caller's map is posted unchanged as the JSON body, and this method adds no keys of
        // its own.
        NetworkManager.getInstance().postJsonBody(requestUrl, params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        // hideLoading runs before the attachment check, so the loader is dismissed
                        // even when the result is then dropped.
                        view.hideLoading();

                        // If the view is no longer attached, the result is discarded and the
                        // screen does not change.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null payload is treated as no result: the loader is gone, the form
                        // stays open and no message is shown.
                        if (data!=null) {
                            view.openResultPage();
                        }
                    }

                }, new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                ToastUtils.showFailToast(view, errorMsg);
            }

            @Override
            public void onAuthFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // Code 10008 calls refreshToken and 10009 calls logout; any other auth code only
                // hides the loader and shows nothing.
                if (errorCode == 10008) {
                    view.refreshToken();
                } else if (errorCode == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * Posts the project id and passes the returned audit comments to updateComments.
     */
    public void loadAuditView(int projectId) {
        view.showLoading();

        String requestUrl = AppConfig.buildUrl("/vouchfor/project/loan/audit/view");
        // Sized for one entry; for example, projectId 42 posts {"projectId":42}.
        Map<String,Object> params = new HashMap<>(1);
        params.put("projectId",projectId);
        NetworkManager.getInstance().postJsonBody(requestUrl, params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        if (!isViewAttached()) {
                            return;
                        }
                        if (data!=null) {
                            // data is turned back into a JSON string and read through a TypeToken
                            // so Gson keeps the ListsBean element type; an empty JSON array gives
                            // an empty list.
                            List<VouchforProjectPshViewBean.ListsBean> listsBeans = new Gson().fromJson(data.toString(), new TypeToken<List<VouchforProjectPshViewBean.ListsBean>>() {
                            }.getType());
                            view.updateComments(listsBeans);
                        }
                    }

                }, new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, errorMsg);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String errorMsg) {
                        view.hideLoading();
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                }, this);
    }

    /**
     * Detaching does nothing here, so the view field keeps its reference.
     */
    @Override
    public void detachView() {

    }
}
