/*
 * Runs the picture download service against a local JDK HTTP server. The server serves 3000 bytes
 * of value 7 at /float.png and answers 404 for every other path. The service gets a URL list, a
 * file-name list paired with it by position, and a target directory. The test checks that the
 * served URL is saved byte for byte under its paired name. It also checks that the 404 URL, listed
 * first, creates no file and does not stop the second download.
 */
package com.caltavio.baflibrary.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigPicDownIntentServiceTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    @Test
    public void downloadsEachUrlUnderItsNameAndSkipsFailedOnes() throws Exception {
        byte[] picture = new byte[3000];
        Arrays.fill(picture, (byte) 7);
        // Port 0 lets the system choose a free port on the loopback interface; backlog 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/float.png");
            // A length of -1 tells HttpServer there is no body for the 404. For 200 the exact
            // length of 3000 is sent.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? picture.length : -1);
            if (found) exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        // The port is read after start, because it was chosen by the system.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "appConfig/Pictures");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigPicDownIntentService.class);
        // Positions pair with the name list below: index 0 is missing.png and index 1 is
        // float.png.
        intent.putStringArrayListExtra(ConfigPicDownIntentService.DOWN_PATH_LIST_KEY,
                new ArrayList<>(Arrays.asList(base + "/missing.png", base + "/float.png")));
        intent.putStringArrayListExtra(ConfigPicDownIntentService.DOWN_FILE_NAME_LIST_KEY,
                new ArrayList<>(Arrays.asList("missing.png", "float.png")));
        intent.putExtra(ConfigPicDownIntentService.LOCAL_PATH_KEY, dir.getAbsolutePath());
        ConfigPicDownIntentService service = Robolectric.buildService(ConfigPicDownIntentService.class, intent).create().get();
        // Called directly, so the download runs synchronously on the test thread rather than
        // through the service's work queue.
        service.onHandleIntent(intent);

        assertArrayEquals(picture, Files.readAllBytes(new File(dir, "float.png").toPath()));
        // A failed download leaves no partial or empty file behind.
        assertFalse(new File(dir, "missing.png").exists());
    }
}
