/*
 * Part of the backend stand-in (see StubServer): the app user's own endpoints used at the app's
 * start: the profile fetched after login (BasePresenter.fetchUserProfile, WechatLoginPresenter:
 * "userInfo"), the real-name forms (Authentication/CompanyAuthentication/OrganAuthentication
 * presenters: /system/appuser/auth) with the industry list of their picker, and the forgotten
 * password (RetrievePasswordPresenter).
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;
import static com.caltavio.stub.server.StubServer.OPEN;

class AppUserApi {

    private static final String[] AUTH_FIELDS = {"name", "idcardNumber", "industryCode", "industryName",
            "businessScope", "socialCreditCode", "authorizedAgent", "authorizedAgentContact"};

    static void register(StubServer server) {
        server.route("GET", "/userInfo", OPEN, AppUserApi::userInfo);
        server.route("POST", "/userInfo", OPEN, AppUserApi::userInfo);
        server.route("POST", "/system/appuser/auth", LOGIN, AppUserApi::auth);
        server.route("POST", "/system/appuser/forget/pwd", OPEN, AppUserApi::forgetPassword);
        server.route("GET", "/system/industry/list", OPEN, call -> call.store.table("industries"));
    }

    /** {userId: 0 or absent = the caller (needs the token), else that user} -> LoginUserBean / UserBean fields. */
    static JsonElement userInfo(Call call) {
        int userId = call.number("userId", 0);
        if (userId == 0) {
            return Store.ownView(call.user());
        }
        JsonObject user = call.store.find("users", "userId", userId);
        if (user == null) {
            throw new ApiError(FAIL, "用户不存在");
        }
        return call.loggedIn() && call.user() == user ? Store.ownView(user) : Store.publicView(user);
    }

    /**
     * {registerType 1 personal | 2 company | 3 organisation, name, idcardNumber, industryCode,
     * industryName, businessScope, socialCreditCode, authorizedAgent, authorizedAgentContact}:
     * stores the real-name data; the user waits for review (authStatus 0).
     */
    static JsonElement auth(Call call) {
        JsonObject user = call.user();
        int type = call.number("registerType", 0);
        if (type < 1 || type > 3) {
            throw new ApiError(FAIL, "认证类型错误");
        }
        if (user.get("authStatus").getAsInt() == 1) {
            throw new ApiError(FAIL, "已完成实名认证");
        }
        call.required("name", "请输入名称");
        call.required("idcardNumber", "请输入证件号码");
        if (type > 1) {
            call.required("authorizedAgent", "请输入授权代理人");
        }
        if (type == 3) {
            call.required("authorizedAgentContact", "请输入代理人联系方式");
            if (call.store.find("industries", "code", call.text("industryCode")) == null) {
                throw new ApiError(FAIL, "请选择所属行业");
            }
        }
        for (String field : AUTH_FIELDS) {
            user.addProperty(field, call.text(field));
        }
        user.addProperty("type", type);
        user.addProperty("authStatus", 0);
        return new JsonObject();
    }

    /** {phone, smsCode, password, idcardNumber} -> the new password; the user's sessions end. */
    static JsonElement forgetPassword(Call call) {
        String phone = AuthApi.phone(call, "phone");
        String password = call.required("password", "请输入新密码");
        JsonObject user = call.store.userByPhone(phone);
        if (user == null) {
            throw new ApiError(FAIL, "该手机号未注册");
        }
        JsonElement idcard = user.get("idcardNumber");
        if (idcard != null && !idcard.getAsString().isEmpty()
                && !idcard.getAsString().equalsIgnoreCase(call.text("idcardNumber"))) {
            throw new ApiError(FAIL, "身份证号与账号不符");
        }
        if (!call.server.sms().use(phone, call.text("smsCode"))) {
            throw new ApiError(FAIL, "验证码错误");
        }
        user.addProperty("password", password);
        call.store.revokeTokens(user);
        return new JsonObject();
    }
}
