/*
 * Loads one project's details and passes the parsed object to
 * UnprotectedApproveDetailsActivity.showDetails. The request body carries only the project id, and
 * the response is decoded into the same details bean the other detail presenters use. attachView
 * must run first because the stored view is used throughout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.UnprotectedApproveDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 解保审批 Presenter
 */
public class UnprotectedApproveDetailsPresenter extends BasePresenter<UnprotectedApproveDetailsActivity> {

    /**
     * Set by attachView and used without a null check.
     */
    private UnprotectedApproveDetailsActivity view;

    @Override
    public void attachView(UnprotectedApproveDetailsActivity view) {
        this.view = view;
    }


    /**
     * 加载项目详情
     */
    public void loadProjectDetail(int projectId) {
        view.showLoading();

        // Same endpoint and body as the other project detail loads.
        String url = AppConfig.buildUrl("/vouchfor/project/detail");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // data is serialized back to JSON text and parsed by Gson into the
                            // details bean.
                            ResponsibleInvestigationDetails details = new Gson().fromJson(
                                    data.toString(),
                                    ResponsibleInvestigationDetails.class
                            );
                            // Reached only when the view is attached and data is non-null;
                            // otherwise hiding the indicator is the only effect.
                            view.showDetails(details);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        // The failure message is toasted as the server sent it.
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // 10008 refreshes the token and 10009 logs out; other auth codes only hide
                        // the indicator.
                        if (code == 10008) {
                            view.refreshToken();
                        } else if (code == 10009) {
                            view.logout();
                        }
                    }
                },
                this
        );
    }

    @Override
    public void detachView() {

    }
}
