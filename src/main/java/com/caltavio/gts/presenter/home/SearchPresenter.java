/*
 * Supplies keyword lists to SearchdActivity from two endpoints, a search query and a
 * recommendation list. Both loaders hand a parsed List of HotkeyWords to showHotWords. Whichever
 * reply arrives last is the one the activity receives last. Errors go through the activity's
 * normalToast, and a null message is skipped. Auth status 10008 calls refreshToken and 10009 calls
 * logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.home.HotkeyWords;
import com.caltavio.gts.ui.activity.home.SearchdActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchdActivity> {
    private SearchdActivity activity;

    @Override
    public void attachView(SearchdActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Unlike the result screen, this always asks for type 1, page 1 and 10 items. Typing "tea"
     * sends {content:"tea", type:1, page:1, pageSize:10}. Paging never advances here.
     */
    public void loadSearchSuggestions(String content) {
        String url = ApiConfig.buildUrl("/system/index/search");
        activity.showLoading();
        Map<String, Object> parms = new HashMap<>();
        parms.put("content", content);
        parms.put("type", 1);
        parms.put("page", 1);
        parms.put("pageSize", 10);
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (object == null || !isViewAttached()) return;
                // The TypeToken keeps the element type, so Gson builds HotkeyWords entries from
                // what must be a JSON array.
                List<HotkeyWords> data = new Gson().fromJson(object.toString(), new TypeToken<List<HotkeyWords>>(){}.getType());
                activity.showHotWords(data);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                // A null error message produces no toast.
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
    /**
     * GET with an empty parameter map to the recommendation endpoint. The reply is parsed the same
     * way as in loadSearchSuggestions and goes to the same showHotWords method.
     */
    public void loadRecommendKeywords(){
        String url = ApiConfig.buildUrl("/system/index/search/recommend");
        activity.showLoading();
        Map<String, Object> parms = new HashMap<>();
        NetworkManager.getInstance().getWithParams(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (object == null || !isViewAttached()) return;
                // Parsed the same way as the search reply, so the payload must be a JSON array of
                // HotkeyWords.
                List<HotkeyWords> data = new Gson().fromJson(object.toString(), new TypeToken<List<HotkeyWords>>(){}.getType());
                activity.showHotWords(data);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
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
