/*
 * Loads one page of the list served by /vouchfor/project/loi/my for the issuance intent table
 * screen. The page index is read from the activity's recycler view on each call and posted with a
 * fixed page size of 10. Gson parses the reply into a VouchforApplyListBean, which is passed to
 * showApplyList. Ordinary failures are toasted, and auth failures refresh the token or log out
 * according to the error code.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.IssuanceIntentTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class IssuanceIntentTablePresenter extends BasePresenter<IssuanceIntentTableActivity> {
    /**
     * Set in attachView and kept after detachView, because that method is empty.
     */
    private IssuanceIntentTableActivity view;

    @Override
    public void attachView(IssuanceIntentTableActivity view) {
        this.view = view;
    }

    public void loadList() {
        view.showLoading();
        String api = ApiConfig.buildUrl("/vouchfor/project/loi/my");
        Map<String, Object> requestBody = new HashMap<>(2);
        // page is a String built from the current page index and pageSize is the Integer 10, so
        // index 3 posts page "3" with pageSize 10.
        requestBody.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        requestBody.put("pageSize", 10);

        NetworkManager.getInstance()
                .postJsonBody(api, requestBody,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String res, int status, Object data) {
                                view.hideLoading();
                                if (isViewAttached() && data != null) {
                                    // The payload is turned into JSON text by toString() before
                                    // Gson parses it. A null payload or a detached view leaves the
                                    // list unchanged.
                                    VouchforApplyListBean response = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                                    view.showApplyList(response);
                                }
                            }
                        },
                        new FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                view.hideLoading();
                                // The activity is passed directly as the toast's Context.
                                ToastUtils.showFailToast(view, message);
                            }

                            @Override
                            public void onAuthFailure(int errorCode, String message) {
                                view.hideLoading();
                                // 10008 asks the view to refresh its token and 10009 logs out. Any
                                // other auth code only stops loading.
                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    view.logout();
                                }
                            }
                        },this);

    }

    /**
     * Nothing is released here, so a late reply still reaches the stored view.
     */
    @Override
    public void detachView() {
    }
}
