/*
 * Fetches one page of the application list for ApplyTableActivity and hands the parsed page back
 * to it through showApplyList. attachView must run before loadApplyList, because the request and
 * both callbacks all go through the stored view. The page number is read from the view's list
 * widget, so the activity controls paging by moving that index before calling in again.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ApplyTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请列表
 */
public class ApplyTablePresenter extends BasePresenter<ApplyTableActivity> {

    /**
     * Set only by attachView; every method and callback here uses it without a null check.
     */
    private ApplyTableActivity view;

    @Override
    public void attachView(ApplyTableActivity view) {
        this.view = view;
    }

    /**
     * 加载申请列表
     */
    public void loadApplyList() {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/apply/list");

        Map<String, Object> params = new HashMap<>(2);
        // The page index is sent as its decimal string while pageSize stays an integer, so index 3
        // goes out as "3" with a page size of 10.
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(
                url,
                params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // The loading indicator is hidden before the attach and null checks, so it
                        // is cleared even when no data arrives.
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // data is turned back into JSON text with toString and parsed by Gson
                            // into the list bean.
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
                        // Auth failures are split by code: 10008 asks the view to refresh its
                        // token, 10009 logs out, and any other code only hides the indicator, with
                        // no toast.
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
