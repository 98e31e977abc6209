/*
 * Backs the review-meeting creation screen with two JSON POST calls. loadDetails reads one
 * project's detail from the same detail endpoint the contract screen uses and shows the parsed
 * ResponsibleInvestigationDetails. createReviewMeeting posts caller-supplied fields to the meeting
 * endpoint and opens the result page when data comes back. Both calls start by showing the loading
 * indicator, so attachView must have stored the view beforehand. Every callback path hides the
 * indicator before doing anything else.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.CreateReviewMeetingDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

/**
 * 评审会创建: 项目详情, 提交评审会
 */
public class CreateReviewMeetingDetailsPresenter extends BasePresenter<CreateReviewMeetingDetailsActivity> {
    private CreateReviewMeetingDetailsActivity view;

    @Override
    public void attachView(CreateReviewMeetingDetailsActivity view) {
        this.view = view;
    }

    /**
     * The body holds only projectId. The data object is converted with toString and then parsed by
     * Gson, so its string form must be valid JSON for the details type.
     */
    public void loadDetails(int projectId) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);
        NetworkManager.getInstance().postJsonBody(AppConfig.buildUrl("/vouchfor/project/detail"), params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                // The view is updated only if it is still attached and the reply has data; a null
                // data field leaves the screen as it was.
                if (isViewAttached() && data != null) {
                    view.showDetails(new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class));
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                // Auth failure codes decide the reaction: 10008 asks the view to refresh its
                // token, 10009 logs out, and any other code does nothing beyond hiding the
                // indicator.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    /**
     * The meeting fields are forwarded unchanged, so the caller must fill in and validate them.
     * Only a reply with non-null data moves the view to the result page.
     */
    public void createReviewMeeting(Map<String, Object> params) {
        view.showLoading();
        NetworkManager.getInstance().postJsonBody(AppConfig.buildUrl("/vouchfor/project/psh/create"), params, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (isViewAttached() && data != null) {
                    view.navigateToResult();
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    @Override
    public void detachView() {
    }
}
