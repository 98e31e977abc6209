/*
 * Runs two IntentServices under Robolectric by calling onHandleIntent directly. The splash picture
 * test serves a fixed 2500-byte body from a loopback HttpServer and asks the service to download
 * it twice, under two names. The plain name must land in the pictures folder with the same bytes,
 * and the name starting with ../ must write nothing next to that folder. The other test checks
 * that the application queued ThirdLibIntentService, and that handling its intent completes. The
 * server field lets the after-hook shut the server down.
 */
package com.caltavio.gts.components.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.caltavio.utilslibrary.share.StoragePaths;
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
public class IntentServicesTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // server stays null in the test that starts none, so it is guarded; stop(0) shuts it down
        // without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    @Test
    public void splashPicturesLandInTheirFolderAndNamesLeavingItAreSkipped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] picture = new byte[2500];
        Arrays.fill(picture, (byte) 3);
        // Binding to the loopback address with port 0 lets the system pick a free port, which is
        // read back from getAddress to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The declared length equals the body's 2500 bytes, so the response is sent with a
            // fixed length.
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
        File dir = new File(StoragePaths.getInstance().getDirPath(app, SplashAdvertisementPicDownIntentService.PICTURES_DIR));

        Intent intent = new Intent(app, SplashAdvertisementPicDownIntentService.class);
        // The two lists pair up by index: the first URL goes with ../escape.png and the second
        // with ad1.png, and both fetch the same 2500 bytes.
        intent.putStringArrayListExtra(SplashAdvertisementPicDownIntentService.DOWN_PATH_LIST_KEY, new ArrayList<>(Arrays.asList(url, url)));
        intent.putStringArrayListExtra(SplashAdvertisementPicDownIntentService.FILE_NAME_LIST_KEY, new ArrayList<>(Arrays.asList("../escape.png", "ad1.png")));
        // onHandleIntent runs on the test thread, so both downloads have ended before the checks
        // below.
        Robolectric.buildService(SplashAdvertisementPicDownIntentService.class, intent).create().get().onHandleIntent(intent);

        assertArrayEquals(picture, Files.readAllBytes(new File(dir, "ad1.png").toPath()));
        assertFalse(new File(dir.getParentFile(), "escape.png").exists());
    }

    @Test
    public void theApplicationStartsTheThirdPartyInitialisation() {
        Application app = RuntimeEnvironment.getApplication();
        // The application records the service starts it made while being created, so the first
        // recorded start is read here without starting anything first.
        Intent started = shadowOf(app).getNextStartedService();

        assertEquals(ThirdLibIntentService.class.getName(), started.getComponent().getClassName());
        // Runs whatever process name it was given, none included.
        Robolectric.buildService(ThirdLibIntentService.class, started).create().get().onHandleIntent(started);
    }
}
