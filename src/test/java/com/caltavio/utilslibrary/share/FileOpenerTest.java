/*
 * Tests that FileOpener starts an ACTION_VIEW activity for a file in the downloads directory. The
 * activity gets a MIME type chosen from the file's extension and a FileProvider content Uri it may
 * read. open() creates an empty file, calls openFile and returns the intent Robolectric recorded
 * as started next.
 */
package com.caltavio.utilslibrary.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent open(String name) throws Exception {
        File file = new File(StoragePaths.getInstance().getDownloadsDir(app), name);
        file.createNewFile();
        FileOpener.getInstance().openFile(app, file);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void viewsEachKindWithItsTypeThroughTheFileProvider() throws Exception {
        // The upper-case PDF extension still maps to application/pdf, so the extension is matched
        // regardless of case.
        Intent pdf = open("contract.PDF");
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The file is exposed under the provider's external_files root rather than by its file
        // path.
        assertEquals("content://com.caltavio.gts.fileprovider/external_files/Download/contract.PDF", pdf.getData().toString());
        assertTrue((pdf.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        assertEquals("image/*", open("scan.jpg").getType());
        assertEquals("*/*", open("archive.7z").getType());

        // from the application context, so each must start as a new task
        Intent video = open("meeting.mp4");
        assertEquals("video/*", video.getType());
        assertTrue((video.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent audio = open("note.mp3");
        assertEquals("audio/*", audio.getType());
        assertTrue((audio.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
