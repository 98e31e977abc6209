/*
 * Loads one page of the user's loan-provision list. It reads the page index from the view's
 * recycler view and posts it with a fixed page size of 10. The result is parsed into a
 * VouchforApplyListBean and passed to showApplyList. attachView must run first, because the
 * request is built from the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.LoanProvisionTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoanProvisionTablePresenter extends BasePresenter<LoanProvisionTableActivity> {
     /**
      * Set by attachView and read while building the request and in every callback.
      */
     private LoanProvisionTableActivity view;

    @Override
    public void attachView(LoanProvisionTableActivity view) {
        this.view=view;
    }

    public void loadMyList() {
        // Every callback hides this loader before doing anything else.
        view.showLoading();

        String postUrl = AppConfig.buildUrl("/vouchfor/project/loan/my");
        Map<String,Object> paramsMap=new HashMap<>(2);
        // The page index goes out as a string next to an int page size; for example, index 1 posts
        // {"page":"1","pageSize":10}.
        paramsMap.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        paramsMap.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(postUrl,paramsMap,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String response, int errorCode, Object data) {
                        view.hideLoading();

                        // Once the view has detached, the page is discarded after the loader is
                        // hidden.
                        if (!isViewAttached()) {
                            return;
                        }
                        // With null data, the list is not updated and no message appears.
                        if (data != null) {
                            //构建模型..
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
     * Detach does nothing; the view field is not cleared.
     */
    @Override
    public void detachView() {

    }
}
