/*
 * Loads the application details for a project under project-approval review. It posts the project
 * id, parses the reply into a VouchforApplyDetailBean and hands it to showDetail. attachView must
 * run first, because the loader, the callbacks and the result all go through the stored view.
 * Success, failure and auth failure each begin by hiding the loader.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.activity.workbench.ProjectApprovalDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 立项审核 - 申请详情
 */

public class ProjectApprovalDetailsPresenter extends BasePresenter<ProjectApprovalDetailsActivity> {
     /**
      * Set by attachView and read by the request and every callback.
      */
     private ProjectApprovalDetailsActivity view;

    @Override
    public void attachView(ProjectApprovalDetailsActivity view) {
        this.view=view;
    }

    /**
     * description: 项目申请详情 接口
     */
    public void loadDetails(int projectId) {
        // Each of the three callbacks dismisses this loader first.
        view.showLoading();

        String postUrl = AppConfig.buildUrl("/vouchfor/project/lx/detail");
        Map<String,Object> paramsMap=new HashMap<>(1);
        // For example, projectId 3 posts {"projectId":3}.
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
                        // With null data, showDetail is not called and no message appears; a
                        // payload Gson cannot read throws inside this callback.
                        if (data != null) {
                            //构建模型..
                            VouchforApplyDetailBean applyDetailBean = new Gson().fromJson(data.toString(), VouchforApplyDetailBean.class);
                            view.showDetail(applyDetailBean);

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
     * Detach does nothing; the view field keeps its reference.
     */
    @Override
    public void detachView() {

    }
}
