/*
 * Fetches one page of projects from the shared /vouchfor/project/my endpoint with type 1 and shows
 * them in a fragment. The page index is taken from the fragment's recycler view at call time and
 * sent with a page size of 10. Gson turns the reply into a VouchforApplyListBean for showList.
 * Failures toast through the fragment's context, and auth codes lead to a token refresh or to the
 * login screen.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.fragment.workbench.HaveInHandFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HaveInHandPresenter extends BasePresenter<HaveInHandFragment> {
    /**
     * Set by attachView and never reset, since detachView is empty.
     */
    private HaveInHandFragment view;

    @Override
    public void attachView(HaveInHandFragment view) {
        this.view = view;
    }

    public void loadList() {
        view.showLoading();
        String api = ApiConfig.buildUrl("/vouchfor/project/my");
        Map<String, Object> requestBody = new HashMap<>(2);
        // The value 1 distinguishes this list from HasEndedPresenter's type 3 request on the same
        // path.
        requestBody.put("type", 1);
        // page is a String and pageSize an Integer, so a page index of 4 sends page "4" with
        // pageSize 10.
        requestBody.put("page", String.valueOf(view.getRecyclerview().getPageIndex()));
        requestBody.put("pageSize", 10);

        NetworkManager.getInstance()
                .postJsonBody(api, requestBody,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String res, int status, Object data) {
                                view.hideLoading();
                                if (isViewAttached() && data != null) {
                                   // Parsing runs through data.toString() into Gson. A null
                                   // payload or a detached view means showList is not called,
                                   // though loading is already hidden.
                                   VouchforApplyListBean response = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                                   view.showList(response);
                                }
                            }
                        },
                        new FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                view.hideLoading();
                                // getContext() is used because the view is a Fragment, not a
                                // Context.
                                ToastUtils.showFailToast(view.getContext(), message);
                            }

                            @Override
                            public void onAuthFailure(int errorCode, String message) {
                                view.hideLoading();
                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    // 10009 sends the user to goToLogin and 10008 asks for a token
                                    // refresh. Other auth codes only stop loading.
                                    view.goToLogin();
                                }
                            }
                        },this);
    }

    @Override
    public void detachView() {

    }
}
