/*
 * Loads pages of the user's due-diligence applications for ResponsibleInvestigationTableActivity.
 * loadApplyList reads the page index from the activity's list view and posts it with a page size
 * of 10. It hands the parsed VouchforApplyListBean to showApplyList. Failures toast the server
 * message, and auth codes 10008 and 10009 lead to token refresh or logout.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ResponsibleInvestigationTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ResponsibleInvestigationTablePresenter extends BasePresenter<ResponsibleInvestigationTableActivity> {

    /**
     * Stored by attachView; loadApplyList reads its RecyclerView for paging, so attachView must
     * come first.
     */
    private ResponsibleInvestigationTableActivity view;

    @Override
    public void attachView(ResponsibleInvestigationTableActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 获取申请列表(尽调进度)
     *
     */
    public void loadApplyList() {
        String url = AppConfig.buildUrl("/vouchfor/project/my/jd");
        Map<String, Object> params = new HashMap<>(2);
        // The page index is read from the activity's RecyclerView at call time and sent as a
        // string, while pageSize is sent as an integer.
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);
        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String url, int resultCode, Object data) {
                // No showLoading is issued before this request, and the success path leaves the
                // loading state untouched. Only the two failure callbacks call hideLoading.
                if (!isViewAttached() || null == data) {
                    return;
                }
                // The whole parsed bean goes to the activity, which decides how to merge the page
                // into its list.
                VouchforApplyListBean vouchforApplyListBean = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                view.showApplyList(vouchforApplyListBean);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                ToastUtils.showFailToast(view,errorMsg);
            }
            @Override
            public void onAuthFailure(int errorCode, String errorMsg) {
                view.hideLoading();
                // 10008 leads to refreshToken and 10009 to logout; other codes only hide the
                // loading state.
                if (errorCode == 10008) {
                    view.refreshToken();
                }else if (errorCode == 10009){
                    view.logout();
                }
            }
        }, this);
    }

}
