/*
 * Runs NetworkManager against a MockWebServer whose URL replaces ApiConfig.API_BASE_URL. Every
 * SuccessCallback or FailureCallback answer is recorded as a string in results. Each test queues
 * canned responses in the order it will send requests, fires the calls, then pumps the main looper
 * until the expected number of answers arrives. The checks cover the method, path, query, headers
 * and body the server saw, what the success callback receives for each envelope shape, the thread
 * callbacks run on, how error statuses and unparseable bodies reach the failure callbacks, and a
 * file download with progress.
 */
package com.caltavio.networklibrary.networkpackge.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caltavio.commonlibrary.AppContextHolder;
import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.networklibrary.networkpackge.callback.download.DownloadCallBack;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.sharepreferencelibrary.storage.UserConfigStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private MockWebServer server;
    /**
     * The callbacks append here and awaitResults polls its size, so its length is the number of
     * answers delivered so far.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Holds the object given to the most recent success or download-completed callback,
     * overwritten on each answer.
     */
    private Object data;
    /**
     * Set by the success callback so a test can compare it with the main looper's thread.
     */
    private Thread callbackThread;

    private final SuccessCallback success = (message, code, object) -> {
        data = object;
        callbackThread = Thread.currentThread();
        results.add("success " + code);
    };
    /**
     * Auth failures and ordinary failures get different prefixes, so an assertion can tell which
     * callback a response was routed to.
     */
    private final FailureCallback failure = new FailureCallback() {
        @Override
        public void onAuthFailure(int code, String message) {
            results.add("auth " + code + " " + message);
        }

        @Override
        public void onFailure(int code, String message) {
            results.add("failure " + code + " " + message);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The application context is set and the UserSessionStore singleton dropped before each
        // test, so a token saved in one test is not carried into the next.
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        UserSessionStore.instance = null;
        server = new MockWebServer();
        server.start();
        ApiConfig.API_BASE_URL = server.url("/").toString().replaceAll("/$", "");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The requests run off the main thread, but the answers only arrive once the main looper is
     * idled. This loop idles it and sleeps 5 ms per round until count answers exist, and fails
     * after 60 s listing what did arrive. The final equality also fails if more answers came than
     * expected.
     */
    private void awaitResults(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (results.size() < count) {
            assertTrue("waited 60 s for " + count + " answers, got " + results, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(count, results.size());
    }

    private void reply(String body) {
        // MockWebServer hands out enqueued responses in the order they were queued, one per
        // request.
        server.enqueue(new MockResponse().setBody(body));
    }

    @Test
    public void getWithParamsSendsQueryAndTokenAndAnswersOnTheMainThread() throws Exception {
        UserSessionStore.getInstance().saveToken("tk-1");
        reply("{\"status\":200,\"msg\":\"ok\",\"data\":{\"type\":1}}");
        Map<String, Object> params = new HashMap<>();
        params.put("version", 3);

        // The server records the path without a host, so toAbsoluteUrl must have put the
        // configured base URL in front of it.
        NetworkManager.getInstance().getWithParams(StringUtils.toAbsoluteUrl("/auth/version/check"),
                params, success, failure, null);
        awaitResults(1);

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        // The params map becomes the query string of the GET, and the saved token is sent as a
        // Bearer Authorization header.
        assertEquals("/auth/version/check?version=3", request.getPath());
        assertEquals("Bearer tk-1", request.getHeader("Authorization"));
        // For a status 200 envelope, the success callback receives the envelope's data field, here
        // a JSON object.
        assertEquals(1, ((JsonObject) data).get("type").getAsInt());
        // The answer must be delivered on the main looper's thread, not on the thread that did the
        // request.
        assertEquals(Looper.getMainLooper().getThread(), callbackThread);
    }

    @Test
    public void postJsonBodySendsJsonAndPassesArraysTextAndEnvelopes() throws Exception {
        // Three replies are queued for three calls: status with array data, an envelope using code
        // with string data, and a status envelope with no data field.
        reply("{\"status\":200,\"msg\":\"ok\",\"data\":[1,2]}");
        reply("{\"code\":0,\"data\":\"abc\"}");
        reply("{\"status\":200,\"msg\":\"ok\"}");
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800000000");

        NetworkManager.getInstance().postJsonBody(ApiConfig.API_BASE_URL + "/auth/login", params, success, failure, null);
        awaitResults(1);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The params map is serialized as the JSON request body with an application/json content
        // type.
        assertEquals("{\"phone\":\"13800000000\"}", request.getBody().readUtf8());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals(2, ((JsonArray) data).size());

        NetworkManager.getInstance().postJsonBody(ApiConfig.API_BASE_URL + "/a", null, success, failure, null);
        awaitResults(2);
        // Null params still send a body, the empty JSON object.
        assertEquals("{}", server.takeRequest().getBody().readUtf8());
        // For the code-style envelope, data comes back as the JSON text of the string, quotes
        // included.
        assertEquals("\"abc\"", data);

        NetworkManager.getInstance().postJsonBody(ApiConfig.API_BASE_URL + "/b", null, success, failure, null);
        awaitResults(3);
        // When the envelope has no data field, the whole envelope object is passed on, so its
        // status can be read from it.
        assertEquals(200, ((JsonObject) data).get("status").getAsInt());
    }

    @Test
    public void errorCodesReachTheFailureCallbacks() throws Exception {
        // The logged-out flag is set to 1 first, so the assertion after the auth failure can show
        // it was reset.
        UserConfigStore.getInstance(RuntimeEnvironment.getApplication()).putInt(UserSessionStore.keyIsLoginOut, 1);
        // Four replies are queued in order: status 10008 with a message, status 500 with a
        // message, a body that is not JSON, and a bare HTTP 404.
        reply("{\"status\":10008,\"msg\":\"令牌过期\"}");
        reply("{\"status\":500,\"msg\":\"服务器错误\"}");
        reply("not json");
        server.enqueue(new MockResponse().setResponseCode(404));

        NetworkManager.getInstance().deleteWithFailure(ApiConfig.API_BASE_URL + "/auth/logout", success, failure, null);
        awaitResults(1);
        assertEquals("DELETE", server.takeRequest().getMethod());
        // Status 10008 goes to onAuthFailure with the server's message unchanged.
        assertEquals("auth 10008 令牌过期", results.get(0));
        // The auth-failure path also writes 0 to the logged-out flag; the default of -1 would show
        // up if the key were missing.
        assertEquals(0, UserConfigStore.getInstance(RuntimeEnvironment.getApplication())
                .getInt(UserSessionStore.keyIsLoginOut, -1));

        NetworkManager.getInstance().postJsonBody(ApiConfig.API_BASE_URL + "/x", null, success, failure, null);
        awaitResults(2);
        assertEquals("failure 500 服务器错误", results.get(1));

        NetworkManager.getInstance().postJsonBody(ApiConfig.API_BASE_URL + "/y", null, success, failure, null);
        awaitResults(3);
        // An unparseable body still ends in onFailure; only the prefix is checked because its code
        // and message are not pinned.
        assertTrue(results.get(2).startsWith("failure"));

        NetworkManager.getInstance().getWithParams(ApiConfig.API_BASE_URL + "/z", null, success, failure, null);
        awaitResults(4);
        // A non-2xx HTTP status is reported through onFailure with that status, here 404, as the
        // code.
        assertTrue(results.get(3).startsWith("failure 404"));
    }

    @Test
    public void downloadFileWritesTheFileAndReportsProgress() throws Exception {
        // The 20000 bytes repeat the 0–255 pattern, so any dropped or reordered chunk changes the
        // written file.
        byte[] content = new byte[20000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download");
        List<Integer> progress = new ArrayList<>();

        // The target directory and file name are given separately; the File passed to onCompleted
        // is what gets compared byte by byte.
        NetworkManager.getInstance().downloadFile(ApiConfig.API_BASE_URL + "/apk", dir.getPath(), "apkfile.apk",
                new DownloadCallBack<File>() {
                    @Override
                    public void onCompleted(File file) {
                        data = file;
                        results.add("done");
                    }

                    @Override
                    public void onLoading(int percent, long bytesRead, long totalBytes) {
                        progress.add(percent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        results.add("error " + e);
                    }
                });
        awaitResults(1);

        assertEquals("done", results.get(0));
        assertArrayEquals(content, Files.readAllBytes(((File) data).toPath()));
        // Only the last progress report is checked, and it must be 100 percent.
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }
}
