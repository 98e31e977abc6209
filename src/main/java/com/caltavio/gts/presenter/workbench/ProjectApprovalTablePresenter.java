/*
 * Loads one page of the user's pending project-approval audits. It takes the page index from the
 * view's recycler view, posts it with a fixed page size of 10, parses the reply into a
 * VouchforApplyListBean and passes it to onApplyListLoaded. attachView must run first, because the
 * request parameters and all callbacks depend on the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ProjectApprovalTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProjectApprovalTablePresenter extends BasePresenter<ProjectApprovalTableActivity> {
     /**
      * Set by attachView and read when building the request and in each callback.
      */
     private ProjectApprovalTableActivity view;

    @Override
    public void attachView(ProjectApprovalTableActivity view) {
        this.view=view;
    }

    /**
     * description: 立项审核的列表
     */
    public void loadMyList() {
        // Every callback hides this loader before doing anything else.
        view.showLoading();

        String postUrl = AppConfig.buildUrl("/vouchfor/project/my/lx/audit");
        Map<String,Object> paramsMap=new HashMap<>(2);
        // The page index is sent as a string and the size as an int; for example, index 1 posts
        // {"page":"1","pageSize":10}.
        paramsMap.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        paramsMap.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(postUrl,paramsMap,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        // Once the view has detached, the page is discarded after the loader is
                        // hidden.
                        if (!isViewAttached()) {
                            return;
                        }
                        // With null data, onApplyListLoaded is not called and no message appears;
                        // a payload Gson cannot read throws here.
                        if (data != null) {
                            //构建模型..
                            VouchforApplyListBean listBean = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                            view.onApplyListLoaded(listBean);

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
     * Detach leaves the view reference in place.
     */
    @Override
    public void detachView() {

    }
}
