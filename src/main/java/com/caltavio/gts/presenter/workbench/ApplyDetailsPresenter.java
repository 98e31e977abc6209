/*
 * Drives the apply-detail screen over the network. loadApplyDetail posts an applyId and hands the
 * parsed VouchforApplyDetailBean to the activity. refuseApply posts the applyId with a reason and
 * tells the activity when the server returns data. Both methods show the loading indicator before
 * the request, hide it in each callback, toast ordinary failures and route auth failures by code.
 * attachView must run first, since each method dereferences the stored view at once.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyDetailBean;
import com.caltavio.gts.ui.activity.workbench.ApplyDetailsActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ApplyDetailsPresenter extends BasePresenter<ApplyDetailsActivity> {

    /**
     * Written only by attachView and never cleared by detachView. Every method and callback reads
     * it without a null check, so a call before attachView throws a NullPointerException.
     */
    private ApplyDetailsActivity view;

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(ApplyDetailsActivity view) {
        this.view = view;
    }

    public void loadApplyDetail(int applyId) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/apply/detail");

        Map<String, Object> params = new HashMap<>(1);
        params.put("applyId", applyId);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                // The indicator is hidden before isViewAttached is checked, so it is cleared even
                // when the parsed details are then dropped.
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        // data.toString() must yield the JSON text of one detail object; the
                        // parsed bean goes straight to showDetails.
                        VouchforApplyDetailBean userBean = new Gson().fromJson(data.toString(), VouchforApplyDetailBean.class);
                        view.showDetails(userBean);
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                // Auth code 10008 asks the view to refresh its token and 10009 logs out; any other
                // auth code only hides the indicator, with no message.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }

    public void refuseApply(int applyId, String reason) {
        view.showLoading();

        String url = AppConfig.buildUrl("/vouchfor/apply/refuse");

        Map<String, Object> params = new HashMap<>(1);
        params.put("applyId", applyId);
        // The caller's reason goes into the body unchanged, next to applyId.
        params.put("reason", reason);

        NetworkManager.getInstance().postJsonBody(url, params, new SuccessCallback() {
            @Override
            public void onSuccess(String msg, int code, Object data) {
                view.hideLoading();

                if (isViewAttached()) {
                    if (data != null) {
                        // Success here needs only a non-null data payload; its contents are never
                        // read.
                        view.showRefuseResult();
                    }
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                ToastUtils.showToast(view, msg);
            }

            @Override
            public void onAuthFailure(int code, String msg) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.logout();
                }
            }
        }, this);
    }
}
