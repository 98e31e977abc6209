/*
 * Backs the loan-provision details screen. loadDetails fetches a project's details and shows them
 * as a ResponsibleInvestigationDetails model. submitLoan posts the loan form and opens the result
 * page when the server returns data. Both use the view stored by attachView, so attachView must
 * run before either call. The two requests are independent, but each shows its own loader, and
 * each of its three callbacks hides that loader first.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.LoanProvisionDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoanProvisionDetailsPresenter extends BasePresenter<LoanProvisionDetailsActivity> {
     /**
      * Set by attachView; both requests and all their callbacks read it.
      */
     private LoanProvisionDetailsActivity view;

    @Override
    public void attachView(LoanProvisionDetailsActivity view) {
        this.view=view;
    }

    /**
     * description: 项目详情
     */
    public void loadDetails(int projectId) {
        // The loader stays up until one of the three callbacks below hides it.
        view.showLoading();

        String postUrl = AppConfig.buildUrl("/vouchfor/project/detail");
        Map<String,Object> paramsMap=new HashMap<>(1);
        // The body carries only the id; for example, projectId 7 posts {"projectId":7}.
        paramsMap.put("projectId", projectId);
        NetworkManager.getInstance().postJsonBody(postUrl,paramsMap,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        // Once the view has detached, the details are dropped after the loader is
                        // hidden.
                        if (!isViewAttached()) {
                            return;
                        }
                        // With null data, nothing is shown and no message appears; only the loader
                        // is dismissed.
                        if (data != null) {
                            //构建模型..
                            ResponsibleInvestigationDetails details = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                            view.showDetails(details);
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
                        // Code 10008 calls refreshToken and 10009 calls logout; any other auth
                        // code only hides the loader.
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                }, this);
    }

    /**
     * Posts the caller's map unchanged as the loan-creation body and adds no keys.
     */
    public void submitLoan(Map<String, Object> params) {
        view.showLoading();
        String requestUrl = AppConfig.buildUrl("/vouchfor/project/loan/create");
        NetworkManager.getInstance().postJsonBody(requestUrl, params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        // The loader is hidden before the attachment check, so it is dismissed
                        // even if the view has gone.
                        view.hideLoading();

                        if (!isViewAttached()) {
                            return;
                        }
                        // The result page opens only for a non-null payload; the payload's content
                        // is not read.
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
                // Code 10008 calls refreshToken and 10009 calls logout; other codes only hide the
                // loader.
                if (errorCode == 10008) {
                    view.refreshToken();
                } else if (errorCode == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * Detach leaves the view reference in place.
     */
    @Override
    public void detachView() {

    }
}
