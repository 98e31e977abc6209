/*
 * Runs keyword searches for projects on behalf of ProjectSearchResultActivity. searchProjects
 * posts the keyword with the activity's current page index and a page size of 10. It parses the
 * reply into VouchforProjectSearchBean and passes only its list to showResults. Failures show the
 * server message through the activity's own normalToast, and only when that message is non-null.
 * Auth failures lead to token refresh or logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforProjectSearchBean;
import com.caltavio.gts.ui.activity.workbench.ProjectSearchResultActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**<工作台-项目搜索结果页面>
 *
 */
public class ProjectSearchResultPresenter extends BasePresenter<ProjectSearchResultActivity> {

    /**
     * Stored by attachView and read by searchProjects and by each of its callbacks.
     */
    private ProjectSearchResultActivity view;

    @Override
    public void attachView(ProjectSearchResultActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 使用搜索关键字进行项目查询，返回符合关键字的项目列表
     *
     * @param charSequence
     */
    public void searchProjects(String charSequence) {
        String url = AppConfig.buildUrl("/vouchfor/project/search");
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("content", charSequence);
        // The page index comes from the activity on every call; the presenter keeps no paging
        // state of its own.
        params.put("page" , view.getPageIndex());
        params.put("pageSize" , 10);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int resultCode, Object data) {
                view.hideLoading();
                if (data == null || !isViewAttached()) {
                    return;
                }
                VouchforProjectSearchBean vouchforProjectSearchBean = new Gson().fromJson(data.toString(), VouchforProjectSearchBean.class);
                // Only the list part of the parsed bean reaches the activity; the rest of the
                // reply is not used.
                view.showResults(vouchforProjectSearchBean.getLists());
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // A null message gives no toast at all. Unlike most presenters here, this one uses
                // the activity's normalToast instead of ToastUtils.
                if (errorMsg != null) {
                    view.normalToast(errorMsg);
                }
            }

            @Override
            public void onAuthFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // 10008 refreshes the token, 10009 logs out, and any other auth code only hides
                // the loading state.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }

}
