/*
 * Loads one project's details for the review meeting screen and submits that meeting's audit
 * decision. loadDetails posts the project id to the detail endpoint and passes the Gson-parsed
 * ResponsibleInvestigationDetails to bindDetails. audit posts a map built by the caller to the
 * audit endpoint and opens the result page when the reply is non-null. Both requests share the
 * same failure handling: a toast for ordinary errors, and a token refresh or a logout for auth
 * codes 10008 and 10009. attachView must have stored the view before either call, because each
 * call uses it immediately.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReviewMeetingDetailsPresenter extends BasePresenter<ReviewMeetingDetailsActivity> {
    private ReviewMeetingDetailsActivity view;

    @Override
    public void attachView(ReviewMeetingDetailsActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * id is sent as the integer field projectId, so an id of 42 produces a body of projectId 42.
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

                                // When isViewAttached reports false the method stops here, so
                                // bindDetails is skipped even though loading has already been
                                // hidden.
                                if (!isViewAttached()) return;

                                if (data == null) return;

                                Gson gson = new Gson();
                                // The response data is rendered with toString and parsed again, so
                                // it must serialize to JSON that matches
                                // ResponsibleInvestigationDetails.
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

                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    view.logout();
                                }
                            }
                        },
                        this);
    }

    /**
     * Posts the params map exactly as given, with no keys added here, so the caller decides what
     * the audit request contains; the reply body is only checked for null and is not parsed.
     */
    public void audit(Map<String, Object> params) {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/psh/audit");

        NetworkManager.getInstance()
                .postJsonBody(url,
                        params,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String message, int type, Object data) {
                                view.hideLoading();

                                if (!isViewAttached()) return;

                                // A successful reply with null data does not open the result page,
                                // so the server must return some payload before the screen moves
                                // on.
                                if (data == null) return;

                                view.openResultPage();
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

                                // Codes 10008 and 10009 are the only ones handled; any other auth
                                // failure just dismisses loading.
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
