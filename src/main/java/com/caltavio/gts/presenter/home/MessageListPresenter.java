/*
 * Fetches one page of system messages of a given type for MessageListActivity. attachView stores
 * the screen, and loadMessageList posts type, page and page size. On success it parses
 * SystemSysmsgList with Gson and passes it to showMessages. Errors are shown through the
 * activity's own normalToast, not ToastUtils, and a null message is skipped. Auth status 10008
 * calls refreshToken and 10009 calls logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.home.SystemSysmsgList;
import com.caltavio.gts.ui.activity.home.MessageListActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<MessageListActivity> {
    private MessageListActivity activity;

    @Override
    public void attachView(MessageListActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * The page comes from activity.getPageIndex() and the page size is fixed at 10. Type 3 on page
     * 2 sends {type:3, page:2, pageSize:10}, so the activity must update its index before asking
     * for the next page.
     */
    public void loadMessageList(int type) {
        String url = ApiConfig.buildUrl("/system/sysmsg/list");
        activity.showLoading();
        Map<String, Object> parms = new HashMap<>();
        parms.put("type", type);
        parms.put("page", activity.getPageIndex());
        parms.put("pageSize", 10);
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                // The null payload is tested first; either condition ends the callback before
                // parsing.
                if (object == null || !isViewAttached()) return;
                SystemSysmsgList data = new Gson().fromJson(object.toString(), SystemSysmsgList.class);
                activity.showMessages(data);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                // A null error message is dropped, so the user sees no toast in that case.
                if (result != null) {
                    activity.normalToast(result);
                }
            }

            @Override
            public void onAuthFailure(int status, String msg) {
                activity.hideLoading();
                if (status == 10008) {
                    activity.refreshToken();
                } else if (status == 10009) {
                    activity.logout();
                }
            }
        }, this);
    }
}
