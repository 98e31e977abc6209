package com.caltavio.utilslibrary.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Puts a file or Uri with its MIME type into an intent for another app: on Android 7+ a file
 * goes through the app's FileProvider (authority package + ".fileprovider") with read (and, when
 * writeAble, write) permission granted.
 */
public class UriPermissionHelper {
    private static UriPermissionHelper instance;

    public static UriPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (UriPermissionHelper.class) {
                if (instance == null) {
                    instance = new UriPermissionHelper();
                }
            }
        }
        return instance;
    }

    public void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            setIntentDataAndType(context, intent, type, uri, writeAble);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    public void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean writeAble) {
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeAble) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
