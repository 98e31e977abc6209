/*
 * Signs a user in with WeChat through four chained requests. The authorisation code is exchanged
 * for an access token and openid, those fetch the WeChat profile, and the profile is posted to the
 * app's WeChat auth endpoint, which returns the app's tokens. Finally the app user info is loaded,
 * merged with those tokens and saved before the main screen opens. Each step starts the next only
 * from its success callback, any plain failure shows a toast and finishes the activity, and auth
 * failures are ignored.
 */
package com.caltavio.gts.presenter.user;

import com.caltavio.gts.base.ApiConfig;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.wxapi.WXEntryActivity;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.networklibrary.networkpackge.api.FailureCallback;
import com.caltavio.networklibrary.networkpackge.api.NetworkManager;
import com.caltavio.networklibrary.networkpackge.api.SuccessCallback;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class WechatLoginPresenter {
    /** 微信开放平台接口地址 (设置 gts.wechat.api) */
    public static String WECHAT_API_BASE = System.getProperty("gts.wechat.api", "https://api.weixin.qq.com");

    private WXEntryActivity activity;

    public WechatLoginPresenter(WXEntryActivity activity) {
        this.activity = activity;
    }

    public void requestAccessToken(String code) {
        StringBuilder builder = new StringBuilder();
        // All query parameters are concatenated into the URL, with the code appended as received,
        // so the GET is sent with a null parameter map.
        builder.append(WECHAT_API_BASE).append("/sns/oauth2/access_token")
                .append("?appid=")
                .append("YOUR_WECHAT_APP_ID")
                .append("&secret=")
                .append("YOUR_WECHAT_APP_SECRET")
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        String url = builder.toString();
        NetworkManager.getInstance().getWithParams(url, (Map) null,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // data is cast to a Gson JsonObject, and access_token and openid, the two
                        // values the userinfo request needs, are read as strings.
                        JsonObject object = (JsonObject) data;
                        String accessToken = object.get("access_token").getAsString();
                        String openId = object.get("openid").getAsString();
                        requestWechatUserInfo(accessToken, openId);
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        activity.showFailedToast(msg);
                        activity.finish();
                    }

                    // Auth failures are ignored at every step of this chain: the activity is
                    // neither toasted nor finished.
                    @Override
                    public void onAuthFailure(int code, String msg) {

                    }
                }, null);
    }

    /** 获取微信信息 */
    private void requestWechatUserInfo(String accessToken, String openId) {
        StringBuilder builder = new StringBuilder();
        builder.append(WECHAT_API_BASE).append("/sns/userinfo")
                .append("?access_token=")
                .append(accessToken)
                .append("&openid=")
                .append(openId);
        String url = builder.toString();
        NetworkManager.getInstance().getWithParams(url, (Map) null,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // The whole WeChat profile object is passed to bindWechat unchanged.
                        JsonObject object = (JsonObject) data;
                        bindWechat(object);
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        activity.showFailedToast(msg);
                        activity.finish();
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {

                    }
                }, null);
    }

    /** 绑定微信 */
    private void bindWechat(JsonObject object) {
        // Eight profile fields are read with getAsString, which also accepts a numeric JSON value,
        // so for example sex: 1 becomes "1".
        String openId = object.get("openid").getAsString();
        String nickname = object.get("nickname").getAsString();
        String sex = object.get("sex").getAsString();
        String country = object.get("country").getAsString();
        String province = object.get("province").getAsString();
        String city = object.get("city").getAsString();
        String headImgUrl = object.get("headimgurl").getAsString();
        String unionId = object.get("unionid").getAsString();
        String url = ApiConfig.buildUrl("third/wechat/auth");
        // The keys keep WeChat's lowercase names, such as openid, headimgurl and unionid, so the
        // values reach the server under the names WeChat used.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", openId);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("province", province);
        params.put("city", city);
        params.put("country", country);
        params.put("headimgurl", headImgUrl);
        params.put("unionid", unionId);
        NetworkManager.getInstance().postJsonBody(url, params,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        JsonObject object = (JsonObject) data;
                        /** 绑定成功 保存登录令牌 */
                        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
                        // The app's tokens arrive as access_token and refreshToken and are written
                        // into the stored login user, which is then flagged as logged in.
                        loginUser.setToken(object.get("access_token").getAsString());
                        loginUser.setRefresh_token(object.get("refreshToken").getAsString());
                        loginUser.setIsLogin(1);
                        // The token is saved on its own with saveToken as well as inside the login
                        // user, and both saves finish before fetchAppUserInfo starts.
                        UserSessionStore.getInstance().saveToken(loginUser.getToken());
                        UserSessionStore.getInstance().saveLoginUser(loginUser, true);
                        fetchAppUserInfo();
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        activity.showFailedToast(msg);
                        activity.finish();
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {

                    }
                }, null);
    }

    private void fetchAppUserInfo() {
        String url = ApiConfig.buildUrl("userInfo");
        NetworkManager.getInstance().getWithParams(url, (Map) null,
                new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg, int code, Object data) {
                        // Only this final success calls hideLoading; this class never calls
                        // showLoading, so it pairs with whatever loading state the activity set
                        // up.
                        activity.hideLoading();
                        /** 保存登录用户信息 */
                        LoginUserBean loginUserJsonBean = new Gson().fromJson(data.toString(), LoginUserBean.class);
                        LoginUserBean loginUser = UserSessionStore.getInstance().getLoginUser();
                        loginUserJsonBean.setToken(loginUser.getToken());
                        loginUserJsonBean.setRefresh_token(loginUser.getRefresh_token());
                        loginUserJsonBean.setIsLogin(1);
                        UserSessionStore.getInstance().saveLoginUser(loginUserJsonBean, true);
                        /** 与账号登录一样进入主页 (singleTask: 关闭其上的登录页) */
                        activity.startActivity(MainActivity.class);
                        // finish closes the WeChat entry activity once the main screen has been
                        // launched.
                        activity.finish();
                    }
                },
                new FailureCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        activity.showFailedToast(msg);
                        activity.finish();
                    }

                    @Override
                    public void onAuthFailure(int code, String msg) {

                    }
                }, null);
    }
}
