/*
 * Backs ProjectDetailsActivity with two independent requests. loadProjectDetail fetches one
 * application by projectId and msgId and shows it as a ResponsibleInvestigationDetails.
 * loadProgress fetches one page of that project's progress records. Both follow the same flow:
 * show loading, POST a JSON body, parse the success data with Gson from its toString text, then
 * hand the model to the activity. Failures toast the server message, and auth failures with code
 * 10008 refresh the token while 10009 logs out. The activity must be attached first, because both
 * methods read the stored view before sending.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.model.workbench.VouchforProjectProgress;
import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**<工作台-评审委员会-申请详情>
 *
 */
public class ProjectDetailsPresenter extends BasePresenter<ProjectDetailsActivity> {

    /**
     * The activity stored by attachView; both loaders and all their callbacks go through this
     * reference.
     */
    private ProjectDetailsActivity view;

    @Override
    public void attachView(ProjectDetailsActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 申请详情
     *
     * @param projectId
     * @param msgId
     */
    public void loadProjectDetail(int projectId ,int msgId) {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/detail");

        // The body carries two keys, projectId and msgId, sent together to the detail endpoint.
        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId" , projectId);
        params.put("msgId" , msgId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String path,int resultCode, Object data) {
                view.hideLoading();
                if (!isViewAttached() || null == data) {
                    return;
                }
                // The reply is turned back into JSON text with toString and parsed again, so the
                // model class alone decides which fields are read.
                ResponsibleInvestigationDetails responsibleInvestigationDetails = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                view.showDetails(responsibleInvestigationDetails);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                ToastUtils.showFailToast(view,errorMsg);
            }
            @Override
            public void onAuthFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // Code 10008 leads to refreshToken and 10009 to logout; other auth codes only hide
                // the loading state.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * 申请进度
     * @param projectId
     */
    public void loadProgress(int projectId) {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/progress");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId" , projectId);
        // The page number is read from the activity at call time and the page size is fixed at 10.
        // Which page comes back therefore depends only on the activity's state when loadProgress
        // is called.
        params.put("page" , view.getListPageIndex());
        params.put("pageSize" , 10);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String path,int resultCode, Object data) {
                view.hideLoading();
                if (!isViewAttached() || null == data) {
                    return;
                }
                VouchforProjectProgress vouchforProjectProgress = new Gson().fromJson(data.toString(),VouchforProjectProgress.class);
                // Gson yields null for a JSON null body, and this check keeps that value from
                // reaching showProgress.
                if (vouchforProjectProgress != null){
                    view.showProgress(vouchforProjectProgress);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                ToastUtils.showFailToast(view,errorMsg);
            }
            @Override
            public void onAuthFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // Same auth routing as the detail request: 10008 refreshes, 10009 logs out.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }
}
