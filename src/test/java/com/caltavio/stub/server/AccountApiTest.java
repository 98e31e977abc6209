package com.caltavio.stub.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The account endpoints of issue 7 and the WeChat sign-in API and media storage stand-ins. */
public class AccountApiTest {

    private StubServer server;

    @Before
    public void start() throws IOException {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String login(String phone, String password) throws IOException {
        JsonObject reply = call("POST", "/auth/login", "{\"phone\":\"" + phone + "\",\"type\":0,\"password\":\"" + password + "\"}", null);
        assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
        return reply.getAsJsonObject("data").get("access_token").getAsString();
    }

    private static int status(JsonObject reply) {
        return reply.get("status").getAsInt();
    }

    @Test
    public void logoutEndsTheSessionAndLogoffTheAccount() throws IOException {
        String token = login("13800000012", "TEST_PASSWORD");
        assertEquals(200, status(call("DELETE", "/auth/logout", null, token)));
        assertEquals(10009, status(call("GET", "/userInfo", null, token)));
        assertEquals(10008, status(call("GET", "/userInfo", null, "unknown")));

        token = login("13800000012", "TEST_PASSWORD");
        assertEquals(200, status(call("DELETE", "/auth/logoff", null, token)));
        assertEquals(500, status(call("POST", "/auth/login", "{\"phone\":\"13800000012\",\"type\":0,\"password\":\"TEST_PASSWORD\"}", null)));
    }

    @Test
    public void profileAndPasswordsFollowTheirRules() throws IOException {
        String token = login("13800000013", "TEST_PASSWORD");
        assertEquals(500, status(call("POST", "/system/appuser/profile", "{\"nickName\":\" \"}", token)));
        call("POST", "/system/appuser/profile", "{\"nickName\":\"新昵称\"}", token);
        assertEquals("新昵称", call("GET", "/userInfo", null, token).getAsJsonObject("data").get("nickName").getAsString());

        assertEquals("两次输入的密码不一致", call("POST", "/system/appuser/update/pwd",
                "{\"type\":2,\"password\":\"abcdef\",\"confirmPassword\":\"abcdeg\"}", token).get("msg").getAsString());
        call("POST", "/system/appuser/update/pwd", "{\"type\":2,\"password\":\"abcdef\",\"confirmPassword\":\"abcdef\"}", token);
        login("13800000013", "abcdef");

        String audit = "{\"type\":%d,\"password\":\"654321\",\"confirmPassword\":\"654321\",\"phone\":\"%s\",\"smsCode\":\"%s\"}";
        assertEquals("手机号与账号不符", call("POST", "/system/appuser/audit/pwd",
                String.format(audit, 1, "13800000014", "1"), token).get("msg").getAsString());
        assertEquals("验证码错误", call("POST", "/system/appuser/audit/pwd",
                String.format(audit, 1, "13800000013", "x"), token).get("msg").getAsString());
        call("POST", "/auth/sms", "{\"phone\":\"13800000013\"}", null);
        String code = server.sms().lastCode("13800000013");
        assertEquals(200, status(call("POST", "/system/appuser/audit/pwd", String.format(audit, 2, "13800000013", code), token)));
        assertEquals(0, server.store().userByPhone("13800000013").get("needSetup").getAsInt());
    }

    @Test
    public void feedbackNeedsContentAndAScanCodeLogsInOnce() throws IOException {
        String token = login("13800000014", "TEST_PASSWORD");
        assertEquals("请输入反馈内容", call("POST", "/system/fb/add", "{\"contact\":\"1\",\"content\":\"\"}", token).get("msg").getAsString());
        assertEquals(200, status(call("POST", "/system/fb/add", "{\"contact\":\"\",\"content\":\"好\"}", token)));

        String uuid = call("GET", "/auth/scan/uuid", null, null).getAsJsonObject("data").get("uuid").getAsString();
        assertEquals("waiting", call("GET", "/auth/scan/result/" + uuid, null, null).getAsJsonObject("data").get("status").getAsString());
        assertEquals(200, status(call("POST", "/auth/scan/login", "{\"uuid\":\"" + uuid + "\"}", token)));
        assertEquals("二维码已失效", call("POST", "/auth/scan/login", "{\"uuid\":\"" + uuid + "\"}", token).get("msg").getAsString());
        assertEquals("confirmed", call("GET", "/auth/scan/result/" + uuid, null, null).getAsJsonObject("data").get("status").getAsString());
    }

    @Test
    public void weChatCodeIsTradedOnceAndBindLogsTheSameUserIn() throws IOException {
        String code = call("POST", "/connect/authorize", "{\"appid\":\"a\",\"openid\":\"o1\",\"nickname\":\"微信用户\"}", null).get("code").getAsString();
        String tokenUrl = "/sns/oauth2/access_token?appid=a&secret=s&grant_type=authorization_code&code=" + code;
        JsonObject token = call("GET", tokenUrl, null, null);
        assertEquals(40029, call("GET", tokenUrl, null, null).get("errcode").getAsInt());
        JsonObject info = call("GET", "/sns/userinfo?access_token=" + token.get("access_token").getAsString() + "&openid=o1", null, null);
        assertEquals("微信用户", info.get("nickname").getAsString());

        String bind = "{\"openid\":\"o1\",\"nickname\":\"微信用户\"}";
        String session = call("POST", "/third/wechat/auth", bind, null).getAsJsonObject("data").get("access_token").getAsString();
        int userId = call("GET", "/userInfo", null, session).getAsJsonObject("data").get("userId").getAsInt();
        String again = call("POST", "/third/wechat/auth", bind, null).getAsJsonObject("data").get("access_token").getAsString();
        assertEquals(userId, call("GET", "/userInfo", null, again).getAsJsonObject("data").get("userId").getAsInt());
        assertEquals("该微信已绑定其他账号", call("POST", "/third/wechat/auth", bind, login("13800000015", "TEST_PASSWORD")).get("msg").getAsString());
    }

    @Test
    public void mediaStorageServesWhatWasPut() throws IOException {
        HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "/WQ/app/a.jpg").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[]{1, 2, 3});
        assertEquals(200, put.getResponseCode());
        HttpURLConnection get = (HttpURLConnection) new URL(server.url() + "/WQ/app/a.jpg").openConnection();
        assertArrayEquals(new byte[]{1, 2, 3}, get.getInputStream().readAllBytes());
        assertEquals(404, ((HttpURLConnection) new URL(server.url() + "/WQ/app/b.jpg").openConnection()).getResponseCode());
    }
}
