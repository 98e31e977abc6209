/*
 * Drives the message fragment by sending three requests through the shared NetworkManager
 * singleton and passing the parsed results back to the fragment stored by attachView. Each success
 * handler returns early unless the view is still attached and the payload is non-null, then turns
 * the payload's string form into model objects with Gson. Each plain failure shows a fail toast.
 * Auth failures call refreshToken for code 10008 or goToLogin for 10009, and ignore any other
 * code. attachView must run before any load method, because every failure handler and
 * loadCustomerService's first line use the stored view.
 */
package com.caltavio.gts.presenter.main;

import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.base.BasePresenter;
import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.gts.model.home.SystemSysmsgRecently;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.fragment.main.MessageFragment;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageFragment> {
    /**
     * Set only by attachView; detachView leaves it unchanged.
     */
    private MessageFragment view;
    @Override
    public void attachView(MessageFragment o) {
        this.view=o;
    }
    @Override
    public void detachView() {}

    /**
     * 获取最近消息列表
     */
    public void loadRecentMessages() {
        // Sends a GET to the recent-messages path, passing null rather than a map for the
        // parameters.
        String url = AppConfig.buildUrl("/system/sysmsg/recently");
        NetworkManager.getInstance().getWithParams(url, null, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                if (!isViewAttached() || data == null) {
                    return;
                }
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic List<SystemSysmsgRecently>
                // type at runtime, which Gson needs to build typed elements instead of generic
                // maps.
                Type type = new TypeToken<List<SystemSysmsgRecently>>() {}.getType();
                List<SystemSysmsgRecently> mRecentlyList = gson.fromJson(data.toString(), type);
                // Gson returns null for a JSON null or empty input, so the fragment is called only
                // with an actual list, which may still be empty.
                if (mRecentlyList != null) {
                    view.showRecentMessages(mRecentlyList);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showFailToast(view.getActivityContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                // Only these two codes are handled; any other auth failure code is dropped with no
                // toast and no redirect.
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(List<Integer> userList) {
        String url = AppConfig.buildUrl("/system/appuser/list/info");
        // The id list becomes the only field, userList, of the JSON body, and it is not checked
        // for emptiness before sending.
        Map<String, Object> data = new HashMap<>(5);
        data.put("userList", userList);
        NetworkManager.getInstance().postJsonBody(url, data, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                if (!isViewAttached() || data == null) {
                    return;
                }
                Gson gson = new Gson();
                Type type = new TypeToken<List<UserBean>>() {}.getType();
                List<UserBean> mUserList = gson.fromJson(data.toString(), type);
                if (mUserList != null) {
                    view.showUserList(mUserList);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showFailToast(view.getActivityContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }

    /**
     * 平台客服
     */
    public void loadCustomerService() {
        // Unlike the other two loads, this one shows a loading indicator, and every callback
        // branch hides it again before doing anything else.
        view.showLoading();
        String url = AppConfig.buildUrl("/system/customer/service/get");
        HashMap<String, Object> hashMap = new HashMap<>();
        NetworkManager.getInstance().getWithParams(url, hashMap, new SuccessCallback() {
            @Override
            public void onSuccess(String message, int code, Object data) {
                view.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                Gson gson = new Gson();
                // The payload here is a single object, not a list, so it maps to one UserBean, and
                // startChat runs only when that parse yields non-null.
                Type type = new TypeToken<UserBean>() {}.getType();
                final UserBean userBean = gson.fromJson(data.toString(), type);
                if (userBean != null) {
                    /**-----启动客户端聊天界面----*/
                    view.startChat(userBean);
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure(int code, String message) {
                view.hideLoading();
                ToastUtils.showFailToast(view.getActivityContext(), message);
            }

            @Override
            public void onAuthFailure(int code, String message) {
                view.hideLoading();
                if (code == 10008) {
                    view.refreshToken();
                } else if (code == 10009) {
                    view.goToLogin();
                }
            }
        },this);
    }
}
