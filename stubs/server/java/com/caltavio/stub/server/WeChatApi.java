/*
 * Stand-in for WeChat's sign-in API (api.weixin.qq.com), which is not available here: served by
 * the stand-in server under its own paths, in WeChat's plain JSON (no envelope). The app reaches it
 * through the setting gts.wechat.api (WechatLoginPresenter.WECHAT_API_BASE). The WeChat app
 * stand-in (com.caltavio.stub.wechat.WeChatApp) signs its user in here and gets a one-time code;
 * the app trades the code for an access token and the token for the user's profile.
 */
package com.caltavio.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class WeChatApi {

    private static final String[] PROFILE = {"nickname", "sex", "province", "city", "country", "headimgurl"};

    /** WeChat accounts by openid; one-time codes and access tokens to the openid they stand for. */
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    static void register(StubServer server) {
        WeChatApi api = new WeChatApi();
        server.files("/connect/authorize", ex -> api.reply(ex, api.authorize(params(ex))));
        server.files("/sns/oauth2/access_token", ex -> api.reply(ex, api.accessToken(params(ex))));
        server.files("/sns/userinfo", ex -> api.reply(ex, api.userInfo(params(ex))));
    }

    /** The WeChat app's sign-in: {appid, openid, nickname, ...} -> {code} for the app. */
    synchronized JsonObject authorize(Map<String, String> p) {
        String openid = p.getOrDefault("openid", "");
        if (openid.isEmpty() || p.getOrDefault("appid", "").isEmpty()) {
            return error(40013, "invalid appid or openid");
        }
        JsonObject account = accounts.computeIfAbsent(openid, id -> new JsonObject());
        account.addProperty("openid", openid);
        account.addProperty("unionid", "union-" + openid);
        for (String field : PROFILE) {
            account.addProperty(field, p.getOrDefault(field, ""));
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, openid);
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        return out;
    }

    /** ?appid&secret&code&grant_type=authorization_code -> {access_token, openid, ...}; a code works once. */
    synchronized JsonObject accessToken(Map<String, String> p) {
        if (!"authorization_code".equals(p.get("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        String openid = codes.remove(p.getOrDefault("code", ""));
        if (openid == null) {
            return error(40029, "invalid code");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, openid);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("expires_in", 7200);
        out.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("openid", openid);
        out.addProperty("scope", "snsapi_userinfo");
        out.addProperty("unionid", "union-" + openid);
        return out;
    }

    /** ?access_token&openid -> the account's profile. */
    synchronized JsonObject userInfo(Map<String, String> p) {
        String openid = tokens.get(p.getOrDefault("access_token", ""));
        if (openid == null || !openid.equals(p.get("openid"))) {
            return error(40001, "invalid credential, access_token is invalid");
        }
        return accounts.get(openid).deepCopy();
    }

    private static JsonObject error(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("errcode", code);
        out.addProperty("errmsg", message);
        return out;
    }

    /** The query's and, for a POST, the form or JSON body's fields. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet()
                    .forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
            body = "";
        }
        String raw = ex.getRequestURI().getRawQuery();
        for (String part : new String[]{raw, body}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private void reply(HttpExchange ex, JsonObject out) throws IOException {
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
