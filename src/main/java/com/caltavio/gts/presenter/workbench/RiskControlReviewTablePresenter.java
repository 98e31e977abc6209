/*
 * Fetches one page of the risk control audit list and hands it to the table activity. loadList
 * reads the page index from the activity's recycler view, posts it with a page size of 10 to the
 * audit endpoint, and on success parses the data with Gson into a VouchforApplyListBean for
 * onListLoaded. An ordinary failure shows a toast; auth codes 10008 and 10009 lead to a token
 * refresh or a logout. attachView must have supplied the view before loadList is called.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.RiskControlReviewTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RiskControlReviewTablePresenter extends BasePresenter<RiskControlReviewTableActivity> {
    private RiskControlReviewTableActivity view;

    @Override
    public void attachView(RiskControlReviewTableActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Exactly one page is requested per call, and the index comes from the recycler view at that
     * moment.
     */
    public void loadList() {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/fk/audit");

        Map<String, Object> params = new HashMap<>(2);
        // page goes out as a string and pageSize as a number; index 4 produces page "4" and
        // pageSize 10.
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance()
                .postJsonBody(url,
                        params,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String message, int type, Object data) {
                                view.hideLoading();

                                if (!isViewAttached()) return;

                                // A null payload returns without calling onListLoaded, so the list
                                // stays unchanged.
                                if (data == null) return;

                                Gson gson = new Gson();
                                VouchforApplyListBean vouchforApplyListBean = gson.fromJson(data.toString(), VouchforApplyListBean.class);
                                // The bean is built by reparsing data.toString, so the payload's
                                // string form must be JSON that matches VouchforApplyListBean.
                                view.onListLoaded(vouchforApplyListBean);
                            }
                        },
                        new FailureCallback() {
                            @Override
                            public void onFailure(int errorCode, String message) {
                                view.hideLoading();

                                ToastUtils.showFailToast(view, message);
                            }

                            @Override
                            public void onAuthFailure(int errorCode, String message) {
                                view.hideLoading();

                                // Auth failures with codes other than 10008 and 10009 only dismiss
                                // loading, with nothing shown to the user.
                                if (errorCode == 10008) {
                                    view.refreshToken();
                                } else if (errorCode == 10009) {
                                    view.logout();
                                }
                            }
                        },
                        this);
    }
}
