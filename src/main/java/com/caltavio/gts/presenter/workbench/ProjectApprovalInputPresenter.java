/*
 * Submits a project-approval audit form and moves the screen on to the submission result. The
 * caller's map is posted as the JSON body. A non-null reply triggers jumpToSubmissionResult, a
 * failure shows a toast with the server message, and an auth failure is routed by code to token
 * refresh or logout. attachView must run before submitAudit, which reads the stored view at once.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.workbench.ProjectApprovalInputActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.Map;

/**
 * description: 立项审核
 */

public class ProjectApprovalInputPresenter extends BasePresenter<ProjectApprovalInputActivity> {
     /**
      * Set by attachView and read both before the request and in its callbacks.
      */
     private ProjectApprovalInputActivity view;

    @Override
    public void attachView(ProjectApprovalInputActivity view) {
        this.view=view;
    }



    /**
     * description: 项目审核
     */
    public void submitAudit(Map<String, Object> params) {
        // Every callback hides this indicator.
        view.showLoading();
        String requestUrl = AppConfig.buildUrl("/vouchfor/project/audit");
        // The map is sent unchanged, and no keys are added here.
        NetworkManager.getInstance().postJsonBody(requestUrl, params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        // The loader is dismissed before the attachment check, so it goes away
                        // even when the view has detached.
                        view.hideLoading();
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only a non-null payload moves on to the result screen; null data leaves
                        // the form open with no message.
                        if (data!=null) {
                            view.jumpToSubmissionResult();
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
     * Nothing is released on detach.
     */
    @Override
    public void detachView() {

    }
}
