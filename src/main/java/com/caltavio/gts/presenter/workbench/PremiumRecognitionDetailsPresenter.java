/*
 * Backs the filing-details screen with two independent POST calls. loadDetails fetches a project's
 * details and shows them as a ResponsibleInvestigationDetails model. confirmFinance posts the
 * caller's confirmation form and opens the result page when the server returns data. Both calls
 * and all their callbacks use the view stored by attachView, so that must run first. Each request
 * shows a loader, and every callback hides it before checking whether the view is still attached.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.PremiumRecognitionDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * description:  备案详情
 */

public class PremiumRecognitionDetailsPresenter extends BasePresenter<PremiumRecognitionDetailsActivity> {
     /**
      * Set by attachView and read by both requests and their callbacks.
      */
     private PremiumRecognitionDetailsActivity view;

    @Override
    public void attachView(PremiumRecognitionDetailsActivity view) {
        this.view=view;
    }

    /**
     * Detach does nothing here, so the stored view is kept.
     */
    @Override
    public void detachView() {

    }

    /**
     * Posts only the project id and passes the parsed details to showDetails.
     */
    public void loadDetails(int projectId) {
        view.showLoading();

        String postUrl = AppConfig.buildUrl("/vouchfor/project/detail");
        Map<String,Object> paramsMap=new HashMap<>(1);
        // For example, projectId 12 posts {"projectId":12}.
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
                        // With null data, nothing is shown and no message appears.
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
                        // Code 10008 calls refreshToken and 10009 calls logout; other auth codes
                        // only hide the loader.
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                }, this);
    }

    /**
     * Sends the caller's map unchanged as the confirmation body and adds no keys.
     */
    public void confirmFinance(Map<String, Object> params) {
        view.showLoading();
        String requestUrl = AppConfig.buildUrl("/vouchfor/project/finance/confirm");
        NetworkManager.getInstance().postJsonBody(requestUrl, params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        if (!isViewAttached()) {
                            return;
                        }
                        // The result page opens only for a non-null payload; the payload itself is
                        // not inspected.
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
                // Code 10008 calls refreshToken and 10009 calls logout; any other code only hides
                // the loader.
                if (errorCode == 10008) {
                    view.refreshToken();
                } else if (errorCode == 10009) {
                    view.logout();
                }
            }
        }, this);
    }
}
