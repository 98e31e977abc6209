/*
 * Fetches one page of the committee management list and hands the parsed page to the table
 * activity. loadList reads the page index from the activity's recycler view and posts it with a
 * fixed page size as a JSON body. On success it parses the response data with Gson into a
 * VouchforApplyListBean and passes it to showApplyList. An ordinary failure shows a toast, and an
 * auth failure triggers a token refresh or a logout depending on its code. attachView must run
 * before loadList, because every step reads the stored view.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ReviewCommitteeManagementTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReviewCommitteeManagementTablePresenter extends BasePresenter<ReviewCommitteeManagementTableActivity> {
    /**
     * Set by attachView and read by loadList and by both callbacks; it stays null until attachView
     * runs.
     */
    private ReviewCommitteeManagementTableActivity view;

    @Override
    public void attachView(ReviewCommitteeManagementTableActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    public void loadList() {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/psw/manage");

        Map<String, Object> params = new HashMap<>(2);
        // The page index is sent as a string while pageSize stays an integer, so page index 2
        // produces a body of page "2" and pageSize 10.
        params.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        params.put("pageSize", 10);

        NetworkManager.getInstance()
                .postJsonBody(url,
                        params,
                        new SuccessCallback() {
                            @Override
                            public void onSuccess(String message, int type, Object data) {
                                // Loading is hidden before the attach check, so the indicator is
                                // dismissed even when the result is then discarded.
                                view.hideLoading();

                                if (!isViewAttached()) return;

                                // A null payload returns with nothing shown, and the list keeps
                                // its current contents.
                                if (data == null) return;

                                Gson gson = new Gson();
                                // The data is converted back to a string and parsed again, so its
                                // toString must yield JSON that matches VouchforApplyListBean.
                                VouchforApplyListBean vouchforApplyListBean = gson.fromJson(data.toString(), VouchforApplyListBean.class);
                                view.showApplyList(vouchforApplyListBean);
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

                                // Only codes 10008 and 10009 lead to an action; any other auth
                                // code just hides the loading indicator without a message.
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
