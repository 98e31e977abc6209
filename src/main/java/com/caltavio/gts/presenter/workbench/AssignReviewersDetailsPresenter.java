/*
 * Backs the reviewer-assignment screen with two independent requests. One loads a project's
 * details and gives them to the view for display. The other posts the chosen reviewer ids for that
 * project and tells the view to show the result. Both requests show a loading indicator, hide it
 * on every callback, toast ordinary failures and route auth failures to token refresh or logout.
 * attachView has to be called first, since each request and callback uses the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.AssignReviewersDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审查人员分配 Presenter
 */
public class AssignReviewersDetailsPresenter extends BasePresenter<AssignReviewersDetailsActivity> {

    /**
     * Set by attachView and read by both requests and all their callbacks.
     */
    private AssignReviewersDetailsActivity view;

    @Override
    public void attachView(AssignReviewersDetailsActivity view) {
        this.view = view;
    }

    /**
     * 项目详情
     */
    public void loadProjectDetail(int projectId) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/detail");

        Map<String, Object> params = new HashMap<>(1);
        // The project id is the only request field, and the response is parsed as the project
        // detail object.
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // Parsed from the JSON text of data; a null data or a detached view
                            // skips showDetails entirely.
                            ResponsibleInvestigationDetails details = new Gson().fromJson(
                                    data.toString(),
                                    ResponsibleInvestigationDetails.class
                            );
                            view.showDetails(details);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        // Ordinary failures show the server's message as a toast on the view.
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // Code 10008 leads to a token refresh and 10009 to logout; other auth
                        // codes only hide the indicator.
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

    /**
     * 分配审查人员
     */
    public void assignReviewers(int projectId, List<Integer> reviewers) {
        view.showLoading();

        // This request goes to a different endpoint from the detail load but keeps the same
        // projectId key.
        String url = AppConfig.buildUrl("/vouchfor/project/assign/fxscy");

        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);
        // The whole reviewer id list goes under the single key userId beside projectId, so a
        // project with two chosen reviewers still sends only two fields.
        params.put("userId", reviewers);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        view.hideLoading();
                        // The response body is never parsed; only a non-null data on an attached
                        // view triggers showResult, so a success with empty data changes nothing
                        // beyond the hidden indicator.
                        if (isViewAttached() && data != null) {
                            view.showResult();
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, msg);
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {
                        view.hideLoading();
                        // Same auth split as the detail load: 10008 refreshes the token, 10009
                        // logs out.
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
