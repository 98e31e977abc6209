/*
 * Gives every app presenter request bookkeeping on top of the library base class. Because it
 * implements DisposableCallback and passes itself into NetworkManager calls, each request's
 * Disposable arrives in onSubscribe and is kept in one CompositeDisposable. onViewDestroyed drops
 * the attached flag and disposes pending requests, and callbacks check isViewAttached or isSuccess
 * before touching the view. fetchUserProfile also rewrites the stored login user when the current
 * user's own profile is fetched, and uploadFile registers an uploaded file with the server.
 */
package com.caltavio.gts.base;

import android.content.Context;

import com.caltavio.gts.base.config.AppConfig;
import com.caltavio.networklibrary.networkpackge.api.DisposableCallback;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * App 的 Presenter 基类: 收集请求的订阅, 页面销毁时取消; 页面存在期间 isViewAttached() 为 true
 */
public abstract class BasePresenter<V> extends com.caltavio.baflibrary.base.BasePresenter<V> implements DisposableCallback {

    /**
     * Holds the Disposable of every request started with this presenter as callback; clear()
     * disposes them all but leaves the container open for later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts true and is only set false in onViewDestroyed; no shown code sets it back.
     */
    private boolean viewAttached = true;

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    public boolean isViewAttached() {
        return viewAttached;
    }

    /**
     * 请求结果回来时页面是否还在
     */
    public boolean isSuccess() {
        // Returns the same flag as isViewAttached, so both answer whether the view has been
        // destroyed.
        return viewAttached;
    }

    /**
     * 页面销毁: 取消未完成的请求
     */
    public void onViewDestroyed() {
        viewAttached = false;
        // Disposes every collected request; without this, responses could still reach callbacks
        // after the page is gone, where only the flag check would stop them.
        disposables.clear();
    }

    /**
     * 取用户资料, userId 为 0 时取登录用户自己的资料并保存到会话
     */
    public void fetchUserProfile(int userId, SuccessCallback successCallback, FailureCallback failureCallback) {
        // Always sends the userId, including 0, which per the method comment means the logged-in
        // user.
        Map<String, Object> params = new HashMap<>(1);
        params.put("userId", userId);
        NetworkManager.getInstance().getWithParams(AppConfig.buildUrl("userInfo"), params, (message, code, data) -> {
            // Only the own-profile case with an object payload rewrites the session; other users'
            // profiles and non-object data pass straight to the callback.
            if (userId == 0 && data instanceof JsonObject) {
                LoginUserBean profile = new Gson().fromJson(data.toString(), LoginUserBean.class);
                LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
                // The fresh profile replaces the stored one, so the token, refresh token and both
                // login flags are copied from the current session user first; otherwise saving
                // would drop them.
                profile.setToken(loginUser.getToken());
                profile.setRefresh_token(loginUser.getRefresh_token());
                profile.setIsLogin(loginUser.getIsLogin());
                profile.setIsLoginOut(loginUser.getIsLoginOut());
                UserSessionStore.getInstance().saveLoginUser(profile, false);
            }
            // Runs in both cases, after any session save, with the raw response data rather than
            // the parsed bean.
            successCallback.onSuccess(message, code, data);
        }, failureCallback, this);
    }

    public void requestUserInfo(int userId, SuccessCallback successCallback, FailureCallback failureCallback) {
        fetchUserProfile(userId, successCallback, failureCallback);
    }

    /**
     * 登记已上传到文件存储的文件, 回调的 data 带 "resourceId"
     */
    public void uploadFile(int fileType, String fileUrl, String fileName, Context context, SuccessCallback successCallback) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("type", fileType);
        params.put("url", fileUrl);
        params.put("name", fileName);
        // Success goes straight to the caller; both failure kinds only show the server message as
        // a toast on the given context, so the caller gets no failure callback.
        NetworkManager.getInstance().postJsonBody(AppConfig.buildUrl("/vouchfor/resource/add"), params, successCallback, new FailureCallback() {
            @Override
            public void onAuthFailure(int code, String message) {
                com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(context, message);
            }

            @Override
            public void onFailure(int code, String message) {
                com.caltavio.commonlibrary.utils.ToastUtils.showFailToast(context, message);
            }
        }, this);
    }
}
