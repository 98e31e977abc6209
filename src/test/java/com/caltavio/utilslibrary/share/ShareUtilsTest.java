/*
 * Tests that ShareUtils sends text and files through the system chooser. shared() checks that the
 * started intent is ACTION_CHOOSER and returns the send intent wrapped in its EXTRA_INTENT.
 */
package com.caltavio.utilslibrary.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.caltavio.gts.ui.activity.workbench.WorkbenchFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
    /**
     * A set-up Activity, so the chooser launch is recorded against it.
     */
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent shared() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void textAndFilesGoThroughTheSystemChooser() {
        ShareUtils.getInstance().shareText(app, "GTS project 42");
        Intent text = shared();
        assertEquals("text/plain", text.getType());
        // The text travels as EXTRA_TEXT of a text/plain intent.
        assertEquals("GTS project 42", text.getStringExtra(Intent.EXTRA_TEXT));

        // the file leaves the app as a content Uri of its FileProvider, not as a file Uri
        WorkbenchFlow.clearFileProviderRoots();
        ShareUtils.getInstance().shareFile(app, new File(Environment.getExternalStorageDirectory(), "Download/contract.pdf").getPath());
        // A file under external storage's Download folder maps to the provider's external root,
        // with the rest of its path kept.
        assertEquals(Uri.parse("content://com.caltavio.gts.fileprovider/external/Download/contract.pdf"), shared().getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
