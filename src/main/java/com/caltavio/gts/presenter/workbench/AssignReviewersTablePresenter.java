/*
 * Loads one page of the current user's reviewer-assignment list and passes it to
 * AssignReviewersTableActivity. The page index comes from the view's list widget and the page size
 * is fixed at 10. The response is parsed into the application list bean, so the activity renders
 * it through showApplyList. attachView must run first because the request and its callbacks all
 * use the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.AssignReviewersTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 审查人员分配列表 Presenter
 */
public class AssignReviewersTablePresenter extends BasePresenter<AssignReviewersTableActivity> {

    private AssignReviewersTableActivity view;

    @Override
    public void attachView(AssignReviewersTableActivity view) {
        this.view = view;
    }

    /**
     * 加载我的审查人员分配列表
     */
    public void loadMyAssignList() {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/project/my/assign/fxscy");

        Map<String, Object> params = new HashMap<>(2);
        // The page index goes out as a string and pageSize as an integer, so index 1 is sent as
        // "1" with 10.
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // Hidden before the checks below, so the indicator clears even when data
                        // is null.
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // data is serialized back to JSON text and parsed into the same list
                            // bean the application list uses.
                            VouchforApplyListBean applyListBean = new Gson().fromJson(
                                    data.toString(),
                                    VouchforApplyListBean.class
                            );
                            view.showApplyList(applyListBean);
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
                        // 10008 refreshes the token and 10009 logs out; any other auth code only
                        // hides the indicator.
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
