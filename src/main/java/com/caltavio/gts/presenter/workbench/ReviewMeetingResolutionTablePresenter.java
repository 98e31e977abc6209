/*
 * Fetches one page of the user's resolution list and passes it to the resolution table activity.
 * loadList takes the page index from the activity's recycler view, posts it with a page size of
 * 10, and on success parses the data with Gson into a VouchforApplyListBean for updateList. An
 * ordinary failure shows a toast; auth codes 10008 and 10009 lead to a token refresh or a logout.
 * attachView must be called first, because loadList reads the stored view before sending anything.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingResolutionTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReviewMeetingResolutionTablePresenter extends BasePresenter<ReviewMeetingResolutionTableActivity> {

    private ReviewMeetingResolutionTableActivity view;

    @Override
    public void attachView(ReviewMeetingResolutionTableActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Each call requests only the page the recycler view currently reports, so the activity must
     * advance or reset its page index before calling this for the next or the first page.
     */
    public void loadList() {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/psh/my/jueyi");

        Map<String, Object> params = new HashMap<>(2);
        // page is sent as a string and pageSize as a number; for index 3 the body holds page "3"
        // and pageSize 10.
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

                                // A null payload ends the call silently, leaving the list as it
                                // was.
                                if (data == null) return;

                                Gson gson = new Gson();
                                VouchforApplyListBean vouchforApplyListBean = gson.fromJson(data.toString(), VouchforApplyListBean.class);
                                // Parsing goes through data.toString, so that string must be JSON
                                // that matches VouchforApplyListBean.
                                view.updateList(vouchforApplyListBean);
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

                                // Auth failures with any code except 10008 or 10009 are handled
                                // only by hiding the loading indicator.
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
