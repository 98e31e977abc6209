/*
 * Checks the crash log's round trip. handleException must write exactly one log file holding the
 * header labels and the exception's stack trace. uploadCachedCrashes must then post its text as
 * form field content[] to a local HTTP server whose address is put into ApiConfig.API_BASE_URL.
 * After the post arrives, the log directory must be empty.
 */
package com.caltavio.baflibrary.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.baflibrary.report.CrashUploader;
import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.utilslibrary.share.StoragePaths;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Only handleException and the upload are driven: CrashHandler.uncaughtException ends in
 * ActivityStack.exitApp, whose System.exit would end the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHelper.class)
public class CrashLoggerTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    @Test
    public void crashLogIsWrittenThenUploadedAndDeleted() throws Exception {
        // Hands each request body from the server's handler thread to the test thread.
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only requests to CrashUploader.UPLOAD_PATH are captured; the JDK server answers 404 for
        // any other path.
        server.createContext(CrashUploader.UPLOAD_PATH, exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The base URL is a static field and must be set before the upload so the request goes to
        // this server's port.
        ApiConfig.API_BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();

        String dir = StoragePaths.getInstance().getLogDirectory(AppHelper.getApplication());
        assertTrue(CrashLogger.getInstance().handleException(new IllegalStateException("boom")));
        List<String> logs = StoragePaths.getInstance().listFiles(dir);
        // Exactly one file is expected because the directory holds nothing before this crash.
        assertEquals(1, logs.size());
        String log = new String(Files.readAllBytes(new File(logs.get(0)).toPath()), StandardCharsets.UTF_8);
        // The header is written as label–value lines joined by "：="; only the presence of the
        // crash-type and brand labels is checked.
        assertTrue(log.contains("崩溃类型：=crash") && log.contains("品牌：="));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));

        // The upload runs asynchronously. Each turn idles the main looper so that main-thread
        // callbacks can run, then waits up to 50 ms for a body, for at most 60 s, which is roughly
        // 1200 turns.
        CrashLogger.getInstance().uploadCachedCrashes();
        String body = null;
        long end = System.currentTimeMillis() + 60000;
        while (body == null) {
            assertTrue("waited 60 s for the crash log's upload", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            body = received.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // The body is URL-encoded, so "content[]" arrives as content%5B%5D and is decoded before
        // it is matched.
        String form = URLDecoder.decode(body, "UTF-8");
        assertTrue(form.startsWith("content[]=") && form.contains("IllegalStateException: boom"));
        assertTrue(StoragePaths.getInstance().listFiles(dir).isEmpty());
    }
}
