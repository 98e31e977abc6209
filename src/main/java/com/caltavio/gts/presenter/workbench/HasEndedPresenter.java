/*
 * Fetches one page of projects from the shared /vouchfor/project/my endpoint with type 3 for a
 * fragment. The page index comes from the fragment's recycler view when loadList is called. Gson
 * parses the reply into a VouchforApplyListBean, which is passed to showList. Failures toast
 * through the fragment's context, and auth failures either refresh the token or send the user to
 * login.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.fragment.workbench.HasEndedFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HasEndedPresenter extends BasePresenter<HasEndedFragment> {
    /**
     * Assigned in attachView and left in place by the empty detachView.
     */
    private HasEndedFragment view;

    @Override
    public void attachView(HasEndedFragment view) {
        this.view = view;
    }

    public void loadList() {
        view.showLoading();
        String api = ApiConfig.buildUrl("/vouchfor/project/my");
        Map<String, Object> requestBody = new HashMap<>(2);
        // type picks which list the shared endpoint returns: this presenter sends 3, while
        // HaveInHandPresenter sends 1 to the same path.
        requestBody.put("type", 3);
        // page is sent as a String and pageSize as a number, so page index 1 gives type 3, page
        // "1", pageSize 10.
        requestBody.put("page", String.valueOf(view.getRecyclerview().getPageIndex()));
        requestBody.put("pageSize", 10);

        NetworkManager.getInstance()
                .postJsonBody(api, requestBody,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String res, int status, Object data) {
                                view.hideLoading();
                                if (isViewAttached() && data != null) {
                                    // The payload goes through toString() before Gson parses it,
                                    // and the result is dropped when data is null or the view is
                                    // not attached.
                                    VouchforApplyListBean response = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                                    view.showList(response);
                                }
                            }
                        },
                        new FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                view.hideLoading();
                                // A Fragment is not a Context, so the toast takes
                                // view.getContext(), where the activity presenters pass the view
                                // itself.
                                ToastUtils.showFailToast(view.getContext(), message);
                            }

                            @Override
                            public void onAuthFailure(int errorCode, String message) {
                                view.hideLoading();
                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    // Code 10009 routes to goToLogin here, where the
                                    // activity-based presenters call logout. 10008 still refreshes
                                    // the token.
                                    view.goToLogin();
                                }
                            }
                        },this);
    }

    @Override
    public void detachView() {

    }
}
