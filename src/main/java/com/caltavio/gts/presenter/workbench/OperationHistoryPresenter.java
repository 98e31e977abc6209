/*
 * Pages through a project's operation history. Each call posts the project id with the recycler
 * view's current page index and a fixed page size of 10. It parses the reply into a ProgressInfor
 * model and passes it to showProgress. attachView must run first, because both the page index and
 * the callbacks go through the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ProgressInfor;
import com.caltavio.gts.ui.activity.workbench.OperationHistoryActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 操作记录
 */

public class OperationHistoryPresenter extends BasePresenter<OperationHistoryActivity> {
     /**
      * Set by attachView and read when building the request and in each callback.
      */
     private OperationHistoryActivity view;

    @Override
    public void attachView(OperationHistoryActivity view) {
        this.view=view;
    }

    /**
     * description: 分页加载项目的操作记录
     */
    public void loadHistory(int projectId) {
        // Each of the three callbacks hides this loader as its first step.
        view.showLoading();

        String postUrl = AppConfig.buildUrl("/vouchfor/project/history");
        // Sized for three entries; for example, project 5 on page 2 posts
        // {"projectId":5,"page":"2","pageSize":10}, with only the page sent as a string.
        Map<String,Object> paramsMap=new HashMap<>(3);
        paramsMap.put("projectId", projectId);
        paramsMap.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        paramsMap.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(postUrl,paramsMap,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        // Once the view has detached, the page is dropped after the loader is
                        // hidden.
                        if (!isViewAttached()) {
                            return;
                        }
                        // With null data, showProgress is not called and no message appears.
                        if (data != null) {
                            //构建模型..
                            ProgressInfor progressModel = new Gson().fromJson(data.toString(), ProgressInfor.class);
                            view.showProgress(progressModel);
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
