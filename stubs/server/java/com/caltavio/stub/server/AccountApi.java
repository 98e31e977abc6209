/*
 * Part of the backend stand-in (see StubServer): the account endpoints of the "me" tab and the
 * screens it opens: logout and account cancellation, the profile (nickname, signature,
 * avatar), the login and approval passwords, feedback, scan-to-log-in, and the WeChat sign-in
 * bind call (WechatLoginPresenter: "third/wechat/auth").
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.LOGIN;
import static com.caltavio.stub.server.StubServer.OPEN;

class AccountApi {

    private static final String[] PROFILE_FIELDS = {"nickName", "introduction", "avatar"};

    static void register(StubServer server) {
        server.route("DELETE", "/auth/logout", LOGIN, AccountApi::logout);
        server.route("DELETE", "/auth/logoff", LOGIN, AccountApi::logoff);
        server.route("POST", "/system/appuser/profile", LOGIN, AccountApi::profile);
        server.route("POST", "/system/appuser/update/pwd", LOGIN, AccountApi::updatePassword);
        server.route("POST", "/system/appuser/audit/pwd", LOGIN, AccountApi::auditPassword);
        server.route("POST", "/system/fb/add", LOGIN, AccountApi::feedback);
        server.route("GET", "/auth/scan/uuid", OPEN, AccountApi::scanUuid);
        server.route("POST", "/auth/scan/login", LOGIN, AccountApi::scanLogin);
        server.route("GET", "/auth/scan/result/{}", OPEN, AccountApi::scanResult);
        server.route("POST", "/third/wechat/auth", OPEN, AccountApi::wechatAuth);
    }

    /** Ends the caller's sessions. */
    static JsonElement logout(Call call) {
        call.store.endSessions(call.user());
        return new JsonObject();
    }

    /** Cancels the caller's account: the user is removed, so the phone can no longer log in. */
    static JsonElement logoff(Call call) {
        JsonObject user = call.user();
        call.store.endSessions(user);
        call.store.table("users").remove(user);
        return new JsonObject();
    }

    /** {nickName | introduction | avatar}: changes the fields given; a nickname can't be blank. */
    static JsonElement profile(Call call) {
        JsonObject user = call.user();
        if (call.body.has("nickName")) {
            call.required("nickName", "昵称不能为空");
        }
        boolean changed = false;
        for (String field : PROFILE_FIELDS) {
            if (call.body.has(field)) {
                user.addProperty(field, call.text(field));
                changed = true;
            }
        }
        if (!changed) {
            throw new ApiError(FAIL, "没有要修改的资料");
        }
        return Store.ownView(user);
    }

    static String newPassword(Call call) {
        String password = call.required("password", "请输入新密码");
        if (password.length() < 6) {
            throw new ApiError(FAIL, "密码至少6位");
        }
        if (!password.equals(call.text("confirmPassword"))) {
            throw new ApiError(FAIL, "两次输入的密码不一致");
        }
        return password;
    }

    /** {type 2, password, confirmPassword}: the caller's new login password. */
    static JsonElement updatePassword(Call call) {
        JsonObject user = call.user();
        user.addProperty("password", newPassword(call));
        return new JsonObject();
    }

    /**
     * {type 1 set | 2 modify, password, confirmPassword, phone, smsCode}: the approval password,
     * confirmed by a code sent to the caller's own phone; modifying needs one set before.
     */
    static JsonElement auditPassword(Call call) {
        JsonObject user = call.user();
        String phone = AuthApi.phone(call, "phone");
        if (!phone.equals(user.get("phone").getAsString())) {
            throw new ApiError(FAIL, "手机号与账号不符");
        }
        String password = newPassword(call);
        if (call.number("type", 0) == 2 && !user.has("auditPassword")) {
            throw new ApiError(FAIL, "尚未设置审批密码");
        }
        if (!call.server.sms().use(phone, call.text("smsCode"))) {
            throw new ApiError(FAIL, "验证码错误");
        }
        user.addProperty("auditPassword", password);
        user.addProperty("needSetup", 0);
        return new JsonObject();
    }

    /** {contact, content}: stores the caller's feedback. */
    static JsonElement feedback(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("id", call.store.nextId("feedbacks", "id"));
        row.add("userId", call.user().get("userId"));
        row.addProperty("contact", call.text("contact"));
        row.addProperty("content", call.required("content", "请输入反馈内容"));
        call.store.table("feedbacks").add(row);
        return new JsonObject();
    }

    /** For the web page showing the login QR code: a new waiting session, {uuid, qrCode}. */
    static JsonElement scanUuid(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("status", "waiting");
        call.store.table("scanLogins").add(row);
        JsonObject out = new JsonObject();
        out.add("uuid", row.get("uuid"));
        out.addProperty("qrCode", call.base + "/scan/login/" + row.get("uuid").getAsString());
        return out;
    }

    /** {uuid}: the app confirms a waiting web session, which is logged in as the caller. */
    static JsonElement scanLogin(Call call) {
        JsonObject row = call.store.find("scanLogins", "uuid", call.required("uuid", "二维码无效"));
        if (row == null || !"waiting".equals(row.get("status").getAsString())) {
            throw new ApiError(FAIL, "二维码已失效");
        }
        row.addProperty("status", "confirmed");
        row.add("access_token", call.store.issueTokens(call.user()).get("access_token"));
        return new JsonObject();
    }

    /** /auth/scan/result/{uuid}: what the web page polls: {status, access_token once confirmed}. */
    static JsonElement scanResult(Call call) {
        JsonObject row = call.store.find("scanLogins", "uuid", call.pathParam);
        if (row == null) {
            throw new ApiError(FAIL, "二维码无效");
        }
        return row.deepCopy();
    }

    /**
     * {openid, nickname, sex, province, city, country, headimgurl, unionid}: binds the WeChat
     * account to the logged-in caller, or logs in the user it is bound to, or registers a new user
     * from the WeChat profile; answers tokens as a login does.
     */
    static JsonElement wechatAuth(Call call) {
        String openid = call.required("openid", "微信授权失败");
        JsonObject bound = call.store.find("users", "wechatOpenid", openid);
        JsonObject user = call.loggedIn() ? call.user() : bound;
        if (bound != null && bound != user) {
            throw new ApiError(FAIL, "该微信已绑定其他账号");
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", call.store.nextId("users", "userId"));
            user.addProperty("qrCodeContent", "user/" + user.get("userId").getAsInt());
            user.addProperty("nickName", call.text("nickname"));
            user.addProperty("avatar", call.text("headimgurl"));
            user.addProperty("introduction", "");
            user.addProperty("type", 1);
            user.addProperty("authStatus", -1);
            user.addProperty("role", 0);
            user.addProperty("needSetup", 1);
            user.addProperty("showWorkingTable", 0);
            user.addProperty("grade", 0);
            user.add("roleKeys", new JsonArray());
            call.store.table("users").add(user);
        }
        user.addProperty("wechatOpenid", openid);
        user.addProperty("wechatNickname", call.text("nickname"));
        return call.store.issueTokens(user);
    }
}
