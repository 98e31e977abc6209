/*
 * Loads one page of the list served by /vouchfor/project/psh/my for the review meeting table
 * screen. The page index is read from the activity's recycler view at call time and posted with a
 * fixed page size of 10. Gson parses the reply into a VouchforApplyListBean, which is handed to
 * onListLoaded. On failure the message is toasted; on an auth failure the token is refreshed or
 * the user is logged out, depending on the code.
 */
package com.caltavio.gts.presenter.workbench;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.workbench.VouchforApplyListBean;
import com.caltavio.gts.ui.activity.workbench.CreateReviewMeetingTableActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CreateReviewMeetingTablePresenter extends BasePresenter<CreateReviewMeetingTableActivity> {
    /**
     * Set in attachView and never cleared, because detachView is empty. loadReviewList reads the
     * recycler view and the callbacks report back through it.
     */
    private CreateReviewMeetingTableActivity view;

    @Override
    public void attachView(CreateReviewMeetingTableActivity view) {
        this.view = view;
    }


    public void loadReviewList() {
        view.showLoading();
        String api = ApiConfig.buildUrl("/vouchfor/project/psh/my");
        Map<String, Object> requestBody = new HashMap<>(2);
        // page is stored as a String and pageSize as the Integer 10. A page index of 2 therefore
        // sends page "2" with pageSize 10, and each call fetches whatever index the recycler view
        // reports at that moment.
        requestBody.put("page", String.valueOf(view.getRecyclerView().getPageIndex()));
        requestBody.put("pageSize", 10);

        NetworkManager.getInstance().postJsonBody(api, requestBody,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String res, int status, Object data) {
                        view.hideLoading();
                        if (isViewAttached() && data != null) {
                            // data is serialized back to JSON through toString() and parsed by
                            // Gson. Nothing reaches onListLoaded when data is null or the view is
                            // not attached.
                            VouchforApplyListBean response = new Gson().fromJson(data.toString(), VouchforApplyListBean.class);
                            view.onListLoaded(response);
                        }
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.hideLoading();
                        // The activity itself serves as the toast's Context.
                        ToastUtils.showFailToast(view, message);
                    }

                    @Override
                    public void onAuthFailure(int errorCode, String message) {
                        view.hideLoading();
                        // 10008 leads to refreshToken and 10009 to logout. Other auth codes only
                        // dismiss loading.
                        if (errorCode == 10008) {
                            view.refreshToken();
                        } else if (errorCode == 10009) {
                            view.logout();
                        }
                    }
                },this);
    }

    @Override
    public void detachView() {

    }
}
