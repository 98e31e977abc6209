/*
 * Runs a paged content search for SearchResultActivity. searchContent posts the query, a type, the
 * activity's current page and a page size of 10. It parses the reply into SystemIndexSearch and
 * passes only its list of results to showResults. Errors show through normalToast when non-null.
 * Auth status 10008 calls refreshToken and 10009 calls logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.home.SystemIndexSearch;
import com.caltavio.gts.ui.activity.home.SearchResultActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SearchResultPresenter extends BasePresenter<SearchResultActivity> {
    private SearchResultActivity activity;

    @Override
    public void attachView(SearchResultActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }
    /**
     * The page number is read from the activity on each call. Searching "tea" with type 2 on page
     * 3 sends {content:"tea", type:2, page:3, pageSize:10}. The activity must set its index before
     * calling for more results.
     */
    public void searchContent(String content, int type){
        String url = ApiConfig.buildUrl("/system/index/search");
        activity.showLoading();
        Map<String, Object> parms = new HashMap<>();
        parms.put("content", content);
        parms.put("type", type);
        parms.put("page", activity.getPageIndex());
        parms.put("pageSize", 10);
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (object == null || !isViewAttached()) return;
                SystemIndexSearch data = new Gson().fromJson(object.toString(), SystemIndexSearch.class);
                // Only getLists() reaches the view; any other fields of SystemIndexSearch are
                // dropped here.
                activity.showResults(data.getLists());
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                // A null error message is skipped instead of toasted.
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
