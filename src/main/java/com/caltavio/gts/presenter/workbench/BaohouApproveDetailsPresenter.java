/*
 * Fetches one guarantee project's detail record and hands it to the approve-details activity for
 * display. loadProjectDetail shows the loader and posts the project id as a JSON body. On success
 * it parses the payload with Gson into ResponsibleInvestigationDetails and passes it to
 * bindDetails. Plain failures toast the server message, and auth failures branch on the returned
 * code. attachView must run before any request, because every callback reads the stored activity
 * reference.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.ResponsibleInvestigationDetails;
import com.caltavio.gts.ui.activity.workbench.BaohouApproveDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BaohouApproveDetailsPresenter extends BasePresenter<BaohouApproveDetailsActivity> {

    /**
     * Assigned by attachView and read by the request setup and by every callback below.
     */
    private BaohouApproveDetailsActivity activity;

    @Override
    public void attachView(BaohouApproveDetailsActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 加载担保项目信息
     *
     * @param projectId 项目id
     */
    public void loadProjectDetail(int projectId) {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/detail");
        Map<String, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                // Parsing is skipped when the view has been detached or the response carried no
                // data; the loader is hidden before this check either way.
                if (isViewAttached() && data != null) {
                    // The payload's string form is parsed by Gson into the details model that
                    // bindDetails renders.
                    ResponsibleInvestigationDetails detailsBean = new Gson().fromJson(data.toString(), ResponsibleInvestigationDetails.class);
                    activity.bindDetails(detailsBean);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                activity.hideLoading();
                // Only two auth codes are handled: 10008 asks the activity to refresh its token
                // and 10009 logs out; any other code only hides the loader.
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);

    }
}
