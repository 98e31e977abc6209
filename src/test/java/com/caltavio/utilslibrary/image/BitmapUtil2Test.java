/*
 * Tests that BitmapUtil2 writes a bitmap into the MediaStore images collection and then asks the
 * media scanner to index it. The fake Gallery provider stands in for MediaStore: insert records a
 * file named by the inserted display name and returns an id, and query reports that file's path
 * and name. The picture bytes go to written.jpg through an output stream registered for the first
 * id. The test waits for the save callback, then checks the name, the Uri, the decoded size and
 * the scanned path.
 */
package com.caltavio.utilslibrary.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.caltavio.utilslibrary.Loopback;
import com.caltavio.utilslibrary.model.UriFileDownModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtil2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The gallery: rows of saved pictures with their files. */
    public static class Gallery extends ContentProvider {
        /**
         * A file's index in this list is its row id, so the first insert gets id 0.
         */
        final List<File> files = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(getContext().getCacheDir(), values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
            // Appends the zero-based index, for example EXTERNAL_CONTENT_URI/0 for the first
            // picture, which is the Uri the test registers an output stream for.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            File file = files.get((int) ContentUris.parseId(uri));
            MatrixCursor cursor = new MatrixCursor(projection);
            // MatrixCursor rejects a row whose length differs from the projection, so callers must
            // ask for exactly two columns, the path column first and the name second.
            cursor.addRow(new Object[]{file.getPath(), file.getName()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void savesThePictureToTheGalleryAndScansIt() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the resolver's MediaStore calls to this
        // provider.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File written = new File(app.getCacheDir(), "written.jpg");
        shadowOf(app.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0), new FileOutputStream(written));
        Bitmap card = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
        List<UriFileDownModel> saved = new ArrayList<>();

        BitmapUtil2.getInstance().saveBitmapToGallery(app, card, saved::add);
        Loopback.waitFor("the picture saved to the gallery", () -> !saved.isEmpty());

        File file = gallery.files.get(0);
        assertEquals(file.getName(), saved.get(0).getFileName());
        assertTrue(saved.get(0).getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertEquals(80, BitmapFactory.decodeFile(written.getPath()).getHeight());
        // The scanned path is the one query returned, so the scanner was given the gallery's file
        // rather than written.jpg.
        assertEquals(Collections.singleton(file.getPath()), ShadowMediaScannerConnection.getSavedPaths());
    }
}
