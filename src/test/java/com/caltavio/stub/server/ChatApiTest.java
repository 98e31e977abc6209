package com.caltavio.stub.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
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

public class ChatApiTest {

    private StubServer server;
    private String token;

    @Before
    public void start() throws IOException {
        server = new StubServer(0).start();
        token = call("POST", "/auth/login", "{\"phone\":\"13800000003\",\"loginType\":0,\"type\":0,\"password\":\"TEST_PASSWORD\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void messageTabGetsNamesOfTheAskedUsersAndUnreadCountsPerKind() throws IOException {
        JsonArray users = call("POST", "/system/appuser/list/info", "{\"userList\":[101,999,1]}").getAsJsonArray("data");
        assertEquals(2, users.size());
        assertEquals("郑小明", users.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, users.get(1).getAsJsonObject().get("userId").getAsInt());

        // user 2 has the message for everybody (system) and its own business message, both unread
        JsonArray recent = call("GET", "/system/sysmsg/recently", null).getAsJsonArray("data");
        assertEquals("欢迎使用本平台", recent.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, recent.get(1).getAsJsonObject().get("count").getAsInt());
        server.store().find("messages", "msgId", 2).addProperty("isRead", 1);
        assertEquals(0, call("GET", "/system/sysmsg/recently", null).getAsJsonArray("data").get(1).getAsJsonObject().get("count").getAsInt());

        assertEquals("平台客服", call("GET", "/system/customer/service/get", null).getAsJsonObject("data").get("name").getAsString());
    }
}
