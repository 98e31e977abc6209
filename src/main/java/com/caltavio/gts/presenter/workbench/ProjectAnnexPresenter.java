/*
 * Fetches a project's attachments of one type for the attachment screen. The project id is read
 * from the view, while the type comes from the caller. The reply is read as a list of ProjectAnnex
 * and passed to handleAnnexList. attachView must run first, because both the project id and the
 * callbacks depend on the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ProjectAnnex;
import com.caltavio.gts.ui.activity.workbench.ProjectAnnexActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 附件
 */

public class ProjectAnnexPresenter extends BasePresenter<ProjectAnnexActivity> {
     /**
      * Set by attachView and read for the project id and in each callback.
      */
     private ProjectAnnexActivity view;

    @Override
    public void attachView(ProjectAnnexActivity view) {
        this.view=view;
    }


    /**
     * Each call shows the loader, which every callback hides first, then posts the project id and
     * type.
     */
    public void loadAnnexes(int type) {
        view.showLoading();
        String postUrl = AppConfig.buildUrl("/vouchfor/project/accessories");
        Map<String,Object> paramsMap=new HashMap<>(2);
        // The project id is taken from the view at call time rather than passed in.
        paramsMap.put("projectId", view.getProjectId());
        // For example, project 9 with type 2 posts {"projectId":9,"type":2}.
        paramsMap.put("type", type);

        NetworkManager.getInstance().postJsonBody(postUrl,paramsMap,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        // Once the view has detached, the list is dropped after the loader is
                        // hidden.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data != null) {

                            // A TypeToken keeps the ProjectAnnex element type for Gson; an empty
                            // JSON array gives an empty list, while null data skips
                            // handleAnnexList entirely.
                            List<ProjectAnnex> annexList = new Gson().fromJson(data.toString(), new TypeToken<List<ProjectAnnex>>() {
                            }.getType());
                            view.handleAnnexList(annexList);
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
