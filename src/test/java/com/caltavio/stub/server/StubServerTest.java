package com.caltavio.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

public class StubServerTest {

    private StubServer server;

    @Before
    public void start() throws IOException {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body, String header, String value) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (header != null) {
            c.setRequestProperty(header, value);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject post(String path, String body) throws IOException {
        return call("POST", path, body, null, null);
    }

    private String token(JsonObject reply) {
        assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
        return reply.getAsJsonObject("data").get("access_token").getAsString();
    }

    @Test
    public void passwordLoginChecksThePasswordAndTheTokenOpensTheProfile() throws IOException {
        JsonObject wrong = post("/auth/login", "{\"phone\":\"13800000012\",\"loginType\":0,\"type\":0,\"password\":\"x\"}");
        assertEquals(500, wrong.get("status").getAsInt());
        assertFalse(wrong.get("msg").getAsString().isEmpty());

        String token = token(post("/auth/login", "{\"phone\":\"13800000012\",\"loginType\":0,\"type\":0,\"password\":\"TEST_PASSWORD\"}"));
        JsonObject me = call("GET", "/userInfo", null, "Authorization", "Bearer " + token).getAsJsonObject("data");
        assertEquals("pshzr", me.getAsJsonArray("roleKeys").get(0).getAsString());
        assertFalse(me.has("password"));
        assertEquals("13800000012", call("GET", "/userInfo", null, "token", token).getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void badTokenIsAnswered10008() throws IOException {
        assertEquals(10008, call("GET", "/userInfo", null, "token", "nope").get("status").getAsInt());
        assertEquals(10008, post("/system/appuser/auth", "{\"registerType\":1,\"name\":\"a\",\"idcardNumber\":\"1\"}").get("status").getAsInt());
    }

    @Test
    public void smsCodeIsReadBackAndUsedOnce() throws IOException {
        post("/auth/sms", "{\"phone\":\"13900000001\"}");
        String code = server.sms().lastCode("13900000001");
        String login = "{\"phone\":\"13900000001\",\"loginType\":0,\"type\":1,\"code\":\"%s\"}";
        assertEquals(500, post("/auth/login", String.format(login, "000000".equals(code) ? "111111" : "000000")).get("status").getAsInt());
        token(post("/auth/login", String.format(login, code)));
        assertEquals(500, post("/auth/login", String.format(login, code)).get("status").getAsInt());
    }

    @Test
    public void registeredUserLogsInAndFillsTheRealNameForm() throws IOException {
        post("/auth/sms", "{\"phone\":\"13700000001\"}");
        String register = "{\"userName\":\"13700000001\",\"registerType\":3,\"password\":\"secret1\",\"smsCode\":\"%s\"}";
        token(post("/auth/app/register", String.format(register, server.sms().lastCode("13700000001"))));
        post("/auth/sms", "{\"phone\":\"13700000001\"}");
        assertEquals(500, post("/auth/app/register", String.format(register, server.sms().lastCode("13700000001"))).get("status").getAsInt());

        String token = token(post("/auth/login", "{\"phone\":\"13700000001\",\"loginType\":0,\"type\":0,\"password\":\"secret1\"}"));
        String form = "{\"registerType\":3,\"name\":\"某协会\",\"idcardNumber\":\"110\",\"authorizedAgent\":\"甲\","
                + "\"authorizedAgentContact\":\"13700000002\",\"industryCode\":\"%s\"}";
        assertEquals(500, call("POST", "/system/appuser/auth", String.format(form, "nope"), "token", token).get("status").getAsInt());
        assertEquals(200, call("POST", "/system/appuser/auth", String.format(form, "C"), "token", token).get("status").getAsInt());
        JsonObject me = call("GET", "/userInfo", null, "token", token).getAsJsonObject("data");
        assertEquals(0, me.get("authStatus").getAsInt());
        assertEquals("某协会", me.get("name").getAsString());
    }

    @Test
    public void forgottenPasswordNeedsTheIdCardAndEndsSessions() throws IOException {
        String old = token(post("/auth/login", "{\"phone\":\"13900000001\",\"type\":0,\"password\":\"TEST_PASSWORD\"}"));
        post("/auth/sms", "{\"phone\":\"13900000001\"}");
        String reset = "{\"phone\":\"13900000001\",\"smsCode\":\"" + server.sms().lastCode("13900000001")
                + "\",\"password\":\"new-pass\",\"idcardNumber\":\"%s\"}";
        assertEquals(500, post("/system/appuser/forget/pwd", String.format(reset, "110101199001010000")).get("status").getAsInt());
        assertEquals(200, post("/system/appuser/forget/pwd", String.format(reset, "110101199001011234")).get("status").getAsInt());
        assertEquals(10008, call("GET", "/userInfo", null, "token", old).get("status").getAsInt());
        token(post("/auth/login", "{\"phone\":\"13900000001\",\"type\":0,\"password\":\"new-pass\"}"));
    }
}
