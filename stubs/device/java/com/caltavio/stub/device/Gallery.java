/*
 * Stand-in for the phone's media store (MediaStore, authority "media"): the content provider that
 * indexes the pictures, videos, audio and downloads of the phone's shared storage. Its rows are kept
 * in an in-memory SQLite table with MediaStore's column names; each row's file lies in the shared
 * storage (Environment.getExternalStorageDirectory(): Pictures/, Movies/, Music/, Download/).
 * Collections: content://media/<volume>/images/media, video/media, audio/media, downloads and
 * file, each with /<id> for one row. An app's insert makes the row and an empty file under the
 * row's relative path (or the collection's folder) and display name, or indexes the file it names
 * in _data; openFile opens a row's file; query, update and delete work on the rows of the
 * collection (delete removes the files too).
 * scan(file, mime) is the media scanner: it indexes a file the phone itself wrote (Storage).
 */
package com.caltavio.stub.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

public class Gallery extends ContentProvider {

    private static final String TABLE = "files";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (" + FileColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FileColumns.DATA + " TEXT, " + FileColumns.DISPLAY_NAME + " TEXT, " + FileColumns.TITLE + " TEXT, "
                + FileColumns.MIME_TYPE + " TEXT, " + FileColumns.SIZE + " INTEGER, " + FileColumns.DATE_ADDED + " INTEGER, "
                + FileColumns.DATE_MODIFIED + " INTEGER, " + FileColumns.DATE_TAKEN + " INTEGER, "
                + FileColumns.MEDIA_TYPE + " INTEGER, " + FileColumns.RELATIVE_PATH + " TEXT, "
                + FileColumns.IS_PENDING + " INTEGER DEFAULT 0, " + MediaStore.Downloads.IS_DOWNLOAD + " INTEGER DEFAULT 0, "
                + MediaStore.Images.ImageColumns.DESCRIPTION + " TEXT, " + FileColumns.WIDTH + " INTEGER, "
                + FileColumns.HEIGHT + " INTEGER, " + FileColumns.ORIENTATION + " INTEGER)");
        return true;
    }

    /** The collection of a uri: its media type and download flag as a WHERE clause, with the row id when given. */
    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2) {
            throw new IllegalArgumentException("unknown media uri " + uri);
        }
        String collection = path.get(1);
        String where;
        int idAt;
        if (collection.equals("downloads")) {
            where = MediaStore.Downloads.IS_DOWNLOAD + " = 1";
            idAt = 2;
        } else if (collection.equals("file")) {
            where = "1";
            idAt = 2;
        } else if (path.size() >= 3 && path.get(2).equals("media")) {
            where = FileColumns.MEDIA_TYPE + " = " + mediaType(collection);
            idAt = 3;
        } else {
            throw new IllegalArgumentException("unknown media uri " + uri);
        }
        if (path.size() > idAt) {
            where += " AND " + FileColumns._ID + " = " + Long.parseLong(path.get(idAt));
        }
        return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
    }

    private static int mediaType(String collection) {
        switch (collection) {
            case "images":
                return FileColumns.MEDIA_TYPE_IMAGE;
            case "video":
                return FileColumns.MEDIA_TYPE_VIDEO;
            case "audio":
                return FileColumns.MEDIA_TYPE_AUDIO;
            default:
                throw new IllegalArgumentException("unknown media collection " + collection);
        }
    }

    /** The folder of the shared storage that a collection's new files go to. */
    private static String folder(Uri uri) {
        switch (uri.getPathSegments().get(1)) {
            case "images":
                return Environment.DIRECTORY_PICTURES;
            case "video":
                return Environment.DIRECTORY_MOVIES;
            case "audio":
                return Environment.DIRECTORY_MUSIC;
            default:
                return Environment.DIRECTORY_DOWNLOADS;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(TABLE, projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String name = row.getAsString(FileColumns.DISPLAY_NAME);
        if (name == null) {
            name = String.valueOf(System.currentTimeMillis());
        }
        String relative = row.getAsString(FileColumns.RELATIVE_PATH);
        if (relative == null) {
            relative = folder(uri) + "/";
            row.put(FileColumns.RELATIVE_PATH, relative);
        }
        // An app that names the file (_data, as before Android 10) indexes that file; else the store makes one.
        String data = row.getAsString(FileColumns.DATA);
        File file = data != null ? new File(data) : unique(new File(Environment.getExternalStorageDirectory(), relative), name);
        try {
            file.getParentFile().mkdirs();
            if (!file.createNewFile() && data == null) {
                throw new IOException("exists");
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot create " + file, e);
        }
        row.put(FileColumns.SIZE, file.length());
        row.put(FileColumns.DATA, file.getPath());
        row.put(FileColumns.DISPLAY_NAME, file.getName());
        defaults(uri, row, file);
        return ContentUris.withAppendedId(collectionOf(uri), db.insertOrThrow(TABLE, null, row));
    }

    /** The media scanner: indexes a file the phone wrote in its shared storage (again, when known). */
    public Uri scan(File file, String mime) {
        ContentValues row = new ContentValues();
        row.put(FileColumns.DATA, file.getPath());
        row.put(FileColumns.DISPLAY_NAME, file.getName());
        row.put(FileColumns.MIME_TYPE, mime);
        row.put(FileColumns.SIZE, file.length());
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        row.put(FileColumns.RELATIVE_PATH, file.getParent().substring(root.length()) + "/");
        boolean picture = mime.startsWith("image/");
        Uri collection = picture ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        defaults(collection, row, file);
        db.delete(TABLE, FileColumns.DATA + " = ?", new String[]{file.getPath()});
        return ContentUris.withAppendedId(collection, db.insertOrThrow(TABLE, null, row));
    }

    /** The columns the store fills in itself: type, title, MIME type, dates. */
    private static void defaults(Uri uri, ContentValues row, File file) {
        String collection = uri.getPathSegments().get(1);
        if (collection.equals("downloads")) {
            row.put(MediaStore.Downloads.IS_DOWNLOAD, 1);
        }
        if (!row.containsKey(FileColumns.MEDIA_TYPE)) {
            row.put(FileColumns.MEDIA_TYPE, collection.equals("downloads") || collection.equals("file")
                    ? FileColumns.MEDIA_TYPE_NONE : mediaType(collection));
        }
        if (!row.containsKey(FileColumns.MIME_TYPE)) {
            String guessed = URLConnection.guessContentTypeFromName(file.getName());
            row.put(FileColumns.MIME_TYPE, guessed != null ? guessed : "application/octet-stream");
        }
        if (!row.containsKey(FileColumns.TITLE)) {
            String name = file.getName();
            row.put(FileColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        }
        long now = System.currentTimeMillis();
        if (!row.containsKey(FileColumns.DATE_ADDED)) {
            row.put(FileColumns.DATE_ADDED, now / 1000);
        }
        if (!row.containsKey(FileColumns.DATE_MODIFIED)) {
            row.put(FileColumns.DATE_MODIFIED, now / 1000);
        }
    }

    /** The collection part of a uri (without a row id), where a new row's uri is made. */
    private static Uri collectionOf(Uri uri) {
        List<String> path = uri.getPathSegments();
        int length = path.get(1).equals("downloads") || path.get(1).equals("file") ? 2 : 3;
        Uri.Builder builder = uri.buildUpon().path(null);
        for (String segment : path.subList(0, Math.min(length, path.size()))) {
            builder.appendPath(segment);
        }
        return builder.build();
    }

    /** name in dir, or "name (1).ext", "name (2).ext"... when taken, as the store names a second file. */
    private static File unique(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + " (" + i + ")" + ext);
        }
        return file;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(TABLE, values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        try (Cursor cursor = query(uri, new String[]{FileColumns.DATA}, selection, args, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete(TABLE, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        if (collectionOf(uri).equals(uri)) {
            return "vnd.android.cursor.dir/" + uri.getPathSegments().get(1);
        }
        try (Cursor cursor = query(uri, new String[]{FileColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{FileColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("no media row for " + uri);
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
