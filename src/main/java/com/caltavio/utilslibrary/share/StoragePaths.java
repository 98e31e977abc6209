/*
 * Stateless singleton that resolves and creates app folders and works on files. The folder getters
 * build a File under root() or cache() and pass it to made, which creates it with any parents and
 * returns the absolute path; several getters are plain aliases. saveToDirectory combines a folder
 * getter with content-resolver copying on the io scheduler and delivers its result on the main
 * thread.
 */
package com.caltavio.utilslibrary.share;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.caltavio.utilslibrary.MimeTypes;
import com.caltavio.utilslibrary.callback.UriListCallback;
import com.caltavio.utilslibrary.model.MediaModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's folders. Kept files go to the app's external files folder (Pictures, Movies, Music,
 * Download, or a named sub-folder), temporary ones to its external cache folder. Each folder is
 * created when asked for.
 */
public class StoragePaths {
    private static StoragePaths instance;

    public static StoragePaths getInstance() {
        if (instance == null) {
            synchronized (StoragePaths.class) {
                if (instance == null) {
                    instance = new StoragePaths();
                }
            }
        }
        return instance;
    }

    /**
     * The path comes back whether or not mkdirs succeeded, so a missing folder shows up only when
     * something writes there.
     */
    private static String made(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, and the internal
     * files folder is used then; cache() below falls back the same way.
     */
    private File root(Context context) {
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    private File cache(Context context) {
        File cache = context.getExternalCacheDir();
        return cache != null ? cache : context.getCacheDir();
    }

    /** A folder under the app's files folder, e.g. "appConfig/Pictures". */
    public String getDirectory(Context context, String sub) {
        // sub may hold several levels; mkdirs creates every missing one.
        return made(new File(root(context), sub));
    }

    public String getDirPath(Context context, String sub) {
        return getDirectory(context, sub);
    }

    /** The shared public folder of that type (Environment.DIRECTORY_*). */
    public String getDirectory(String environmentDirectory) {
        // Unlike the other getters, this one lies outside the app's folders, in shared external
        // storage.
        return made(Environment.getExternalStoragePublicDirectory(environmentDirectory));
    }

    public String getPicturesDir(Context context) {
        return getDirectory(context, Environment.DIRECTORY_PICTURES);
    }

    public String getImageDir(Context context) {
        return getPicturesDir(context);
    }

    public String getMoviesDir(Context context) {
        return getDirectory(context, Environment.DIRECTORY_MOVIES);
    }

    public String getMusicDir(Context context) {
        return getDirectory(context, Environment.DIRECTORY_MUSIC);
    }

    public String getDownloadsDir(Context context) {
        return getDirectory(context, Environment.DIRECTORY_DOWNLOADS);
    }

    public String getDownloadDir(Context context) {
        return getDownloadsDir(context);
    }

    public String getLogDirectory(Context context) {
        return getDirectory(context, "log");
    }

    public String getTempPicturesDir(Context context) {
        // Temporary folders use the same folder names as the kept ones, but under cache() instead
        // of root().
        return made(new File(cache(context), Environment.DIRECTORY_PICTURES));
    }

    public String getTempMoviesDir(Context context) {
        return made(new File(cache(context), Environment.DIRECTORY_MOVIES));
    }

    public String getTempMusicDir(Context context) {
        return made(new File(cache(context), Environment.DIRECTORY_MUSIC));
    }

    /** The absolute paths of the files in dir, empty when there are none. */
    public List<String> listFiles(String dir) {
        List<String> paths = new ArrayList<>();
        // listFiles returns null when dir is missing or is not a folder, which yields an empty
        // list. Sub-folders are skipped, not searched, and the order follows the file system.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    public boolean deleteFile(String path) {
        File file = new File(path);
        // False when the path is missing or deletion fails; File.delete removes a folder only if
        // it is empty.
        return file.exists() && file.delete();
    }

    /** The MIME type for the file name's extension, any type when unknown. */
    public String getMimeType(String fileName) {
        String mime = null;
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            mime = MimeTypes.getMimeMap().get(fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT));
        }
        return mime != null ? mime : "*/*";
    }

    /** {path, display name} of a media store Uri. */
    public String[] getPathAndName(Uri uri, Context context) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        // try-with-resources accepts a null cursor. Only the first row is read, and either column
        // may itself be null; no cursor or no rows gives {null, null}.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new String[]{cursor.getString(0), cursor.getString(1)};
            }
        }
        return new String[]{null, null};
    }

    /**
     * Copies each item's content Uri into the app's folder of that type (Environment.DIRECTORY_*)
     * under its own name, off the main thread; the callback gets the copies as MediaModel items.
     */
    public void saveToDirectory(Context context, List<MediaModel> list, String environmentDirectory, UriListCallback callback) {
        // Everything in the callable, including mkdirs, runs on the io scheduler. The list is also
        // read there, so a null list ends in the error handler.
        Observable.fromCallable(() -> {
            List<MediaModel> saved = new ArrayList<>();
            String dir = getDirectory(context, environmentDirectory);
            for (MediaModel model : list) {
                // getName drops any folder parts, so the copy stays inside dir. With name and path
                // both null, new File throws here, outside the try, and the whole batch goes to
                // the error handler with no callback.
                String name = new File(model.getName() != null ? model.getName() : model.getPath()).getName();
                // Items with the same name share a target, so a later one overwrites the earlier
                // file while both entries stay in the result.
                File target = new File(dir, name);
                try (InputStream in = context.getContentResolver().openInputStream(model.getUri());
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy only drops this item from the result; the remaining items are
                    // still copied.
                    continue;
                }
                MediaModel copy = new MediaModel();
                copy.setName(name);
                copy.setPath(target.getAbsolutePath());
                // The copy's Uri is a file Uri of the target, not a content Uri.
                copy.setUri(Uri.fromFile(target));
                saved.add(copy);
            }
            return saved;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    // Runs on the main thread. A null callback discards the result, and errors
                    // reach only printStackTrace.
                    if (callback != null) {
                        callback.onFilesReady(saved);
                    }
                }, Throwable::printStackTrace);
    }
}
