/*
 * Loads account home page data for AccountHomePageActivity and returns each parsed result to that
 * screen. Every loader follows one path: show loading, build a URL with ApiConfig.buildUrl, send
 * it through the NetworkManager singleton, and then handle the reply. On success the loader hides
 * loading, returns early if the view is detached or the payload is null, parses the payload's
 * string form with Gson, and calls one display method. Failures hide loading and toast the
 * message; auth failures send status 10008 to refreshToken and 10009 to logout.
 */
package com.caltavio.gts.presenter.home;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.model.home.SystemAppuserMainPage;
import com.caltavio.gts.model.home.SystemIndexUserData;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.activity.home.AccountHomePageActivity;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AccountHomePresenter extends BasePresenter<AccountHomePageActivity> {
    /**
     * Set only by attachView and null until then. Each loader dereferences it at once to show the
     * spinner, so attachView must run before any load call.
     */
    private AccountHomePageActivity activity;

    @Override
    public void attachView(AccountHomePageActivity view) {
        this.activity = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * Posts type, userId, the activity's current page index and a fixed page size of 10 as a JSON
     * body. For example, type 1 and user 42 on page 3 send {type:1, userId:42, page:3,
     * pageSize:10}. The page number comes from the activity, so the activity owns paging and must
     * set its index before calling.
     */
    public void loadUserData(int type, int userId) {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/index/user/data");
        Map<String, Object> parms = new HashMap<>(2);
        parms.put("type", type);
        parms.put("userId", userId);
        parms.put("page", activity.getPageIndex());
        parms.put("pageSize", 10);
        NetworkManager.getInstance().postJsonBody(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                // hideLoading runs before this check, so the spinner is dismissed even when the
                // result is dropped here.
                if (!isViewAttached() || object == null) return;
                // Gson parses object.toString(), so the payload's string form must be JSON that
                // fits SystemIndexUserData. Otherwise Gson throws and showHomePageLists is never
                // reached.
                SystemIndexUserData data = new Gson().fromJson(object.toString(), SystemIndexUserData.class);
                activity.showHomePageLists(data);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, result);
            }

            @Override
            public void onAuthFailure(int status, String msg) {
                activity.hideLoading();
                // Only these two statuses trigger an action; any other auth status just clears the
                // spinner.
                if (status == 10008) {
                    activity.refreshToken();
                } else if (status == 10009) {
                    activity.logout();
                }
            }
        }, this);
    }

    /**
     * Sends a GET with no parameter map and puts the userId in the path instead. A built base URL
     * U and user 42 give "U/42".
     */
    public void loadAppUserMainPage(int userId) {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/appuser/main/page");
        url = String.format("%s/%s", url, userId);
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (!isViewAttached() || object == null) return;
                SystemAppuserMainPage data = new Gson().fromJson(object.toString(), SystemAppuserMainPage.class);
                activity.showIntroduction(data);
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, result);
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
     * This loader builds no URL itself. It prepares both callbacks and hands them, with the
     * userId, to fetchUserProfile, which makes the request.
     */
    public void loadUserInfo(int userId) {
        activity.showLoading();
        SuccessCallback successCallback = new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                // Like the other loaders, this callback checks isViewAttached before updating the
                // view.
                if (!isViewAttached() || object == null) return;
                UserBean data = new Gson().fromJson(object.toString(), UserBean.class);
                // Guards showUserInfo in case Gson yields no object from the payload.
                if (data != null) {
                    activity.showUserInfo(data);
                }
            }
        };
        FailureCallback failureCallback = new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, result);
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
        };
        this.fetchUserProfile(userId, successCallback, failureCallback);
    }

    /**
     * GET with an empty parameter map. The reply is parsed as a UserBean, the same model
     * loadUserInfo uses, and passed to contactProvider instead of showUserInfo.
     */
    public void loadCustomerService() {
        activity.showLoading();
        String url = ApiConfig.buildUrl("/system/customer/service/get");
        Map<String, Object> parms = new HashMap<>();
        NetworkManager.getInstance().getWithParams(url, parms, new SuccessCallback() {
            @Override
            public void onSuccess(String tag, int status, Object object) {
                activity.hideLoading();
                if (!isViewAttached() || object == null) return;
                UserBean data = new Gson().fromJson(object.toString(), UserBean.class);
                if (data != null) {
                    activity.contactProvider(data);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int status, String result) {
                activity.hideLoading();
                ToastUtils.showFailToast(activity, result);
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
