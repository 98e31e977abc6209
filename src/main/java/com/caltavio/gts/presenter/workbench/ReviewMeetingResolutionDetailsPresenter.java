/*
 * Loads one project's details for the review meeting resolution screen. loadDetails posts the
 * project id as a JSON body to the detail endpoint, parses the non-null response with Gson into
 * ResponsibleInvestigationDetails and hands it to bindDetails. An ordinary failure shows a toast,
 * and auth codes 10008 and 10009 lead to a token refresh or a logout. attachView must run first,
 * because the request and both callbacks use the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingResolutionDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReviewMeetingResolutionDetailsPresenter extends BasePresenter<ReviewMeetingResolutionDetailsActivity> {
    private ReviewMeetingResolutionDetailsActivity view;

    @Override
    public void attachView(ReviewMeetingResolutionDetailsActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * id goes out unchanged as projectId; for example, 7 produces a body of projectId 7.
     */
    public void loadDetails(int id) {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/detail");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", id);

        NetworkManager.getInstance()
                .postJsonBody(url,
                        params,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String message, int type, Object data) {
                                view.hideLoading();

                                // The attach check comes after hideLoading, so a late reply still
                                // clears the indicator but binds nothing.
                                if (!isViewAttached()) return;

                                if (data == null) return;

                                Gson gson = new Gson();
                                // The parse works on data.toString, so the payload's string form
                                // must be JSON that fits ResponsibleInvestigationDetails.
                                ResponsibleInvestigationDetails details = gson.fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                                view.bindDetails(details);
                            }
                        },
                        new FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                view.hideLoading();

                                ToastUtils.showFailToast(view, message);
                            }

                            @Override
                            public void onAuthFailure(int errorCode, String message) {
                                view.hideLoading();

                                // Auth codes other than 10008 and 10009 only hide loading, with no
                                // message to the user.
                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    view.logout();
                                }
                            }
                        },
                        this);
    }
}
