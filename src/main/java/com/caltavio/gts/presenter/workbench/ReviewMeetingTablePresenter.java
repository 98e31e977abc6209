/*
 * Fetches one page of the user's review meeting list for the meeting table activity. loadList
 * reads the page index from the activity's recycler view, posts it with a page size of 10 as a
 * JSON body, and on success parses the data with Gson into a VouchforApplyListBean for updateList.
 * An ordinary failure shows a toast; auth codes 10008 and 10009 lead to a token refresh or a
 * logout. The view stored by attachView must be present before loadList runs.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.ReviewMeetingTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReviewMeetingTablePresenter extends BasePresenter<ReviewMeetingTableActivity> {

    private ReviewMeetingTableActivity view;

    @Override
    public void attachView(ReviewMeetingTableActivity view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * The page number comes from the recycler view at call time, so the same index sent twice
     * returns the same page.
     */
    public void loadList() {
        view.showLoading();

        String url = ApiConfig.buildUrl("/vouchfor/project/psh/my/shenyi");

        Map<String, Object> params = new HashMap<>(2);
        // The index is stringified while pageSize stays an integer; index 1 produces page "1" and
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

                                // Nothing is shown and nothing is cleared when the reply data is
                                // null.
                                if (data == null) return;

                                Gson gson = new Gson();
                                VouchforApplyListBean vouchforApplyListBean = gson.fromJson(data.toString(), VouchforApplyListBean.class);
                                // The data is reparsed from its toString form, so that form must
                                // be JSON that matches VouchforApplyListBean.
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

                                // Only these two codes trigger an action; any other auth failure
                                // just hides loading.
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
