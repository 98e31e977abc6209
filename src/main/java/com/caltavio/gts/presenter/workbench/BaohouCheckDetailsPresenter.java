/*
 * Fetches the post-loan check history of the activity's current project, one record per request.
 * loadCheckHistory takes a page number from the caller, reads the project id from the activity,
 * and posts both with a page size of one. On success the payload becomes a CheckHistoryBean for
 * showCheckHistory. Errors hide the loader, and either toast or take the auth path.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.CheckHistoryBean;
import com.caltavio.gts.ui.activity.workbench.BaohouCheckDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BaohouCheckDetailsPresenter extends BasePresenter<BaohouCheckDetailsActivity> {
    private BaohouCheckDetailsActivity activity;

    @Override
    public void attachView(BaohouCheckDetailsActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 获取保后检查历史
     */
    public void loadCheckHistory(int page) {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/baohou/history");
        Map<String, Object> params = new HashMap<>(1);
        // The project id is pulled from the activity at call time rather than passed in, so the
        // activity must already know its project.
        params.put("projectId", activity.getProjectId());
        params.put("page", page);
        // With a page size of one, each page holds a single check record, so the caller's page
        // argument picks which record is shown, e.g. page 3 returns the third entry in the
        // server's order.
        params.put("pageSize", 1);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                // Both conditions must hold before the history reaches the view; a null payload
                // leaves the screen as it was.
                if (isViewAttached() && data != null) {
                    CheckHistoryBean bean = new Gson().fromJson(data.toString(), CheckHistoryBean.class);
                    activity.showCheckHistory(bean);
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
                if (code == 10008) {
                    // 10008 refreshes the token, 10009 logs out, and any other auth code is
                    // ignored beyond hiding the loader.
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);

    }
}
