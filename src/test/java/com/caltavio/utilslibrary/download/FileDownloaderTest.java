/*
 * Tests that FileDownloader saves a served file into the app's downloads directory and reports
 * through its callback. A local Loopback server supplies the response. download() starts the
 * transfer and blocks until the last recorded event is anything but PROGRESS. Each test then
 * inspects that terminal event and the events before it, which the callback appends to the shared
 * events list.
 */
package com.caltavio.utilslibrary.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.caltavio.utilslibrary.Loopback;
import com.caltavio.utilslibrary.share.StoragePaths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One entry per callback in arrival order, each holding status, data and progress at indexes
     * 0, 1 and 2.
     */
    private final List<Object[]> events = new ArrayList<>();
    private Loopback server;

    @After
    public void stop() {
        server.stop();
    }

    private Object[] download(String url) throws Exception {
        FileDownloader.getInstance().downloadToMediaDirectory(app, url, Environment.DIRECTORY_DOWNLOADS, true, false,
                (status, data, progress, done, total) -> events.add(new Object[]{status, data, progress}));
        // Any status other than PROGRESS counts as the end, so the returned entry is the terminal
        // SUCCESS or FAILURE event.
        Loopback.waitFor("the download's end", () -> !events.isEmpty() && (int) events.get(events.size() - 1)[0] != FileDownloader.PROGRESS);
        return events.get(events.size() - 1);
    }

    @Test
    public void savesUnderTheUrlsNameInDownloadsWithProgress() throws Exception {
        byte[] body = new byte[3000];
        // A non-zero last byte makes a file of the right length whose tail was never written
        // differ from the body.
        body[2999] = 7;
        server = new Loopback().serve("/files/report.pdf", 200, "application/pdf", body);

        Object[] last = download(server.url("/files/report.pdf"));

        assertEquals(FileDownloader.SUCCESS, last[0]);
        File file = (File) last[1];
        assertEquals(new File(StoragePaths.getInstance().getDownloadsDir(app), "report.pdf"), file);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // The entry just before SUCCESS must be the final progress report, at 100.
        assertEquals(100, events.get(events.size() - 2)[2]);
    }

    @Test
    public void reportsFailureWhenTheServerRefuses() throws Exception {
        server = new Loopback().serve("/files/gone.pdf", 404, "text/plain", new byte[0]);

        Object[] last = download(server.url("/files/gone.pdf"));

        assertEquals(FileDownloader.FAILURE, last[0]);
        assertNull(last[1]);
        // A 404 yields the failure alone, with no progress event before it.
        assertTrue(events.size() == 1);
    }
}
