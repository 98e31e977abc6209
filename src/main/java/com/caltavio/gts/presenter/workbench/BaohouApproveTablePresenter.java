/*
 * Loads one page of the current user's audit list for the approve-table screen. loadMyAudits reads
 * the page index from the activity's recycler view and posts it with a fixed page size of ten. On
 * success it parses the response into VouchforApplyListBean and passes it to updateList. The
 * loader is shown before the request and hidden in every callback. Failures are toasted, and auth
 * failures lead to a token refresh or a logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.BaohouApproveTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BaohouApproveTablePresenter extends BasePresenter<BaohouApproveTableActivity> {
    private BaohouApproveTableActivity activity;


    @Override
    public void attachView(BaohouApproveTableActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 加载担保项目信息
     */
    public void loadMyAudits() {
        activity.showLoading();
        String url = AppConfig.buildUrl("/vouchfor/project/baohou/audit/my");
        Map<String, Object> params = new HashMap<>(2);
        // The page number comes from the recycler view's own index and is sent as text (index 2
        // goes out as "2"), while pageSize stays numeric.
        params.put("page", String.valueOf(activity.getRecyclerView().getPageIndex()));
        // Ten rows are requested per page, so a short page from the server marks the end of the
        // list for the activity to detect.
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int code, Object data) {
                activity.hideLoading();
                // The list is updated only while the view is attached and the response carried
                // data.
                if (isViewAttached() && data != null) {
                    VouchforApplyListBean bean = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                    activity.updateList(bean);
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
                // Code 10008 triggers a token refresh and 10009 a logout; other auth codes only
                // hide the loader.
                if (code == 10008) {
                    activity.refreshToken();
                } else if (code == 10009) {
                    activity.logout();
                }
            }

        }, this);

    }
}
