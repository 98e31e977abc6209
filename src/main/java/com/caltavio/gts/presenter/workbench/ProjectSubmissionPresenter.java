/*
 * Sends a filled-in project application on behalf of ProjectSubmissionActivity. submitProject
 * posts the caller-built parameter map unchanged to the add endpoint. When the reply carries data,
 * the activity opens its result page. Failures are toasted, and auth codes 10008 and 10009 lead to
 * token refresh or logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.ui.activity.workbench.ProjectSubmissionActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;

import java.util.Map;

/**<工作台-项目水平>
 *
 */
public class ProjectSubmissionPresenter extends BasePresenter<ProjectSubmissionActivity>{

    private ProjectSubmissionActivity view;

    @Override
    public void attachView(ProjectSubmissionActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * The caller owns the map and its keys; it is sent as the JSON body with nothing added or
     * checked here.
     */
    public void submitProject(Map<String ,Object> params) {
        view.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/add");
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int resultCode, Object data) {
                view.hideLoading();
                // The reply content is never read; any non-null data counts as a successful
                // submission.
                if (data == null || !isViewAttached()) {
                    return;
                }
                view.openResultPage();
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
                // 10008 asks the activity to refresh its token and 10009 logs out; other codes
                // only clear the loading state.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }
}
