/*
 * Loads one page of the user's loan audit list for the table screen. The page index comes from the
 * view's refresh recycler view and is posted with a fixed page size of 10. The parsed
 * VouchforApplyListBean is passed back through showApplyList. attachView must run first, because
 * the request parameters are read from the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.LoanApprovalTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoanApprovalTablePresenter extends BasePresenter<LoanApprovalTableActivity> {
    /**
     * Set by attachView and read both while building the request and inside the callbacks.
     */
    private LoanApprovalTableActivity view;

    @Override
    public void attachView(LoanApprovalTableActivity view) {
        this.view=view;
    }



    /**
     * description:我的管控列表
     */
    public void loadMyList() {
        // Each callback hides this loader as its first step.
        view.showLoading();

        String postUrl = AppConfig.buildUrl("/vouchfor/project/loan/audit/my");
        Map<String,Object> paramsMap=new HashMap<>(2);
        // The page is sent as a string and pageSize as an int; for example, index 2 posts
        // {"page":"2","pageSize":10}. The recycler view's counter decides which page is loaded.
        paramsMap.put("page", String.valueOf(view.getRefreshRecyclerView().getPageIndex()));
        paramsMap.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(postUrl,paramsMap,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        // The result is dropped once the view has detached, but only after the
                        // loader has been hidden.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data != null) {
                            // The whole data object is parsed as one VouchforApplyListBean; a
                            // payload Gson cannot read throws inside this callback.
                            VouchforApplyListBean listBean = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                            view.showApplyList(listBean);

                        }
                    }


                }, new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.hideLoading();
                        ToastUtils.showFailToast(view, errorMsg);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String errorMsg) {
                        view.hideLoading();
                        // Code 10008 calls refreshToken and 10009 calls logout; other auth codes
                        // only hide the loader.
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                }, this);
    }

    /**
     * Nothing is released on detach.
     */
    @Override
    public void detachView() {

    }
}
