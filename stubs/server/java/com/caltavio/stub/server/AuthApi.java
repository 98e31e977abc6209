/*
 * Part of the backend stand-in (see StubServer): the /auth endpoints of the app's start, login
 * and register screens (LoginPresenter, PhoneLoginPresenter, RegisterPresenter,
 * RetrievePasswordPresenter, AppUpdatePresenter), and the app update file they point to.
 */
package com.caltavio.stub.server;

import com.caltavio.stub.server.StubServer.ApiError;
import com.caltavio.stub.server.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.caltavio.stub.server.StubServer.FAIL;
import static com.caltavio.stub.server.StubServer.OPEN;

class AuthApi {

    static void register(StubServer server) {
        server.route("POST", "/auth/sms", OPEN, AuthApi::sms);
        server.route("POST", "/auth/login", OPEN, AuthApi::login);
        server.route("POST", "/auth/app/register", OPEN, AuthApi::register);
        server.route("GET", "/auth/version/check", OPEN, AuthApi::versionCheck);
        byte[] apk = apk();
        server.files("/download/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
        });
    }

    static String phone(Call call, String field) {
        String phone = call.required(field, "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(FAIL, "手机号格式不正确");
        }
        return phone;
    }

    /** {phone} -> a code for the phone through the SMS gateway. */
    static JsonElement sms(Call call) {
        call.server.sms().send(phone(call, "phone"));
        return new JsonObject();
    }

    /** {phone, loginType, type 0 (password) | 1 (code), password | code, registrationId} -> tokens. */
    static JsonElement login(Call call) {
        String phone = call.required("phone", "请输入手机号");
        JsonObject user = call.store.userByPhone(phone);
        if (call.number("type", 0) == 1) {
            if (!call.server.sms().use(phone, call.text("code"))) {
                throw new ApiError(FAIL, "验证码错误");
            }
            if (user == null) {
                throw new ApiError(FAIL, "该手机号未注册");
            }
        } else if (user == null || !user.get("password").getAsString().equals(call.text("password"))) {
            throw new ApiError(FAIL, "手机号或密码错误");
        }
        user.addProperty("registrationId", call.text("registrationId"));
        return call.store.issueTokens(user);
    }

    /** {userName (the phone), registerType 1|2|3, password, smsCode, registrationId} -> tokens. */
    static JsonElement register(Call call) {
        String phone = phone(call, "userName");
        int type = call.number("registerType", 0);
        if (type < 1 || type > 3) {
            throw new ApiError(FAIL, "注册类型错误");
        }
        String password = call.required("password", "请输入密码");
        if (call.store.userByPhone(phone) != null) {
            throw new ApiError(FAIL, "该手机号已注册");
        }
        if (!call.server.sms().use(phone, call.text("smsCode"))) {
            throw new ApiError(FAIL, "验证码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", call.store.nextId("users", "userId"));
        user.addProperty("qrCodeContent", "user/" + user.get("userId").getAsInt());
        user.addProperty("phone", phone);
        user.addProperty("userName", phone);
        user.addProperty("password", password);
        user.addProperty("hasPassword", "1");
        user.addProperty("nickName", "用户" + phone.substring(7));
        user.addProperty("avatar", "");
        user.addProperty("introduction", "");
        user.addProperty("type", type);
        user.addProperty("authStatus", -1);
        user.addProperty("role", 0);
        user.addProperty("needSetup", 1);
        user.addProperty("showWorkingTable", 0);
        user.addProperty("grade", 0);
        user.add("roleKeys", new JsonArray());
        user.addProperty("registrationId", call.text("registrationId"));
        call.store.table("users").add(user);
        return call.store.issueTokens(user);
    }

    /** none -> {type 0 optional | 1 forced, url of the file to download, description}. */
    static JsonElement versionCheck(Call call) {
        JsonObject version = call.store.object("version");
        JsonObject out = new JsonObject();
        out.add("type", version.get("type"));
        out.addProperty("url", call.base + "/download/" + version.get("file").getAsString());
        out.add("description", version.get("description"));
        return out;
    }

    /** The update file: a zip (as an APK is), 256 KB, so a download reports progress. */
    static byte[] apk() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] filler = new byte[256 * 1024];
        new Random(1).nextBytes(filler);
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.caltavio.gts\"/>".getBytes());
            // The classes.dex entry is 256 KB of seeded random bytes rather than compiled code,
            // and the archive carries no signature, so unlike a real Android update package it
            // downloads but cannot be installed; the fixed seed makes every run serve the same
            // bytes.
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(filler);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
