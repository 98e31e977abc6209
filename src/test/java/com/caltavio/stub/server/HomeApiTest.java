package com.caltavio.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

public class HomeApiTest {

    private StubServer server;
    private String token;

    @Before
    public void start() throws IOException {
        server = new StubServer(0).start();
        token = call("/auth/login", "{\"phone\":\"13900000002\",\"loginType\":0,\"type\":0,\"password\":\"TEST_PASSWORD\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonArray lists(String path, String body) throws IOException {
        return call(path, body).getAsJsonObject("data").getAsJsonArray("lists");
    }

    private static String titles(JsonArray rows) {
        StringBuilder out = new StringBuilder();
        for (JsonElement row : rows) {
            out.append(row.getAsJsonObject().get(row.getAsJsonObject().has("title") ? "title" : "name").getAsString()).append('|');
        }
        return out.toString();
    }

    @Test
    public void publishedDemandIsListedAndFoundAndAnEmptyTitleIsRefused() throws IOException {
        assertEquals(500, call("/system/index/publish", "{\"type\":1,\"title\":\"\"}").get("status").getAsInt());
        call("/system/index/publish", "{\"type\":1,\"title\":\"急需厂房担保\",\"description\":\"d\",\"bigModuleId\":1,\"smallModuleId\":11}");

        assertTrue(titles(lists("/system/index/sift", "{\"type\":2,\"page\":1,\"pageSize\":10,\"bigId\":1,\"smallId\":11,\"provinceIds\":[]}")).contains("急需厂房担保"));
        JsonArray found = lists("/system/index/search", "{\"content\":\"厂房\",\"type\":2,\"page\":1,\"pageSize\":10}");
        assertEquals("急需厂房担保|", titles(found));
        assertEquals("北京恒远科技有限公司", found.get(0).getAsJsonObject().getAsJsonObject("user").get("name").getAsString());
        assertEquals("", titles(lists("/system/index/search", "{\"content\":\"厂房\",\"type\":1,\"page\":1,\"pageSize\":10}")));
        String hot = server.store().find("hotwords", "name", "厂房").toString();
        assertTrue(hot, hot.contains("\"count\":2"));
    }

    @Test
    public void siftFiltersByCategoryAndRegionAndListsEachProviderOnce() throws IOException {
        assertEquals("没有找到合适的服务？发布需求|融资担保咨询服务|",
                titles(lists("/system/index/sift", "{\"type\":1,\"page\":1,\"pageSize\":10,\"bigId\":1,\"smallId\":0,\"provinceIds\":[1]}")));
        assertEquals("没有找到合适的服务？发布需求|", titles(lists("/system/index/sift", "{\"type\":1,\"page\":1,\"pageSize\":10,\"bigId\":1,\"smallId\":0,\"provinceIds\":[2]}")));
        assertEquals("北京恒远科技有限公司|", titles(lists("/system/index/sift", "{\"type\":3,\"page\":1,\"pageSize\":10,\"bigId\":0,\"smallId\":0,\"provinceIds\":[]}")));
        assertEquals("", titles(lists("/system/index/sift", "{\"type\":3,\"page\":2,\"pageSize\":10,\"bigId\":0,\"smallId\":0,\"provinceIds\":[]}")));
    }

    @Test
    public void listedMessagesBecomeReadForTheReaderOnly() throws IOException {
        JsonArray first = lists("/system/sysmsg/list", "{\"type\":0,\"page\":1,\"pageSize\":10}");
        assertEquals("系统通知|", titles(first));
        assertEquals(0, first.get(0).getAsJsonObject().get("isRead").getAsInt());
        assertEquals(1, lists("/system/sysmsg/list", "{\"type\":0,\"page\":1,\"pageSize\":10}").get(0).getAsJsonObject().get("isRead").getAsInt());
        assertEquals(0, call("/system/index/msg/count", "{}").getAsJsonObject("data").get("count").getAsInt());
        assertEquals(1, call("/system/index/msg/count", "{\"userId\":101}").getAsJsonObject("data").get("count").getAsInt());
    }
}
