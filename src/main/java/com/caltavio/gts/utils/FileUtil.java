/*
 * Turns picked Uris into readable local paths, reports file sizes, and sorts file names into the
 * numeric type codes that BitmapUtils uses. Content Uris are copied into the app cache under their
 * display name, so a later pick with the same name overwrites the earlier copy.
 */
package com.caltavio.gts.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 文件工具: 选中文件的 Uri 转成本地路径, 文件大小, 按扩展名分类
 */
public class FileUtil {

    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil getInstance() {
        return INSTANCE;
    }

    /**
     * file:// 直接取路径; content:// 复制到缓存目录后返回副本路径; 读不出时返回 null
     */
    public String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // The name comes from the provider's display name, else the last path segment, else
        // "file". A failed query is ignored, so the copy still runs.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        // getName() strips any directory part, so the copy always lands directly in the cache
        // directory.
        File copy = new File(context.getCacheDir(), new File(name == null ? "file" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return copy.getPath();
    }

    public int getFileSizeKb(String path) {
        // Whole kilobytes, rounded down: 1500 bytes gives 1, and a missing file has length 0,
        // which gives 0.
        return (int) (new File(path).length() / 1024);
    }

    /**
     * 0 图片, 1 文档, 2 表格, 3 pdf, 4 演示, 5 视频, 6 文本, 7 其他
     */
    public static int getFileType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        // Takes the text after the last dot. With no dot, lastIndexOf is -1, so the whole name is
        // used and usually falls to 7.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return 0;
            case "doc": case "docx":
                return 1;
            case "xls": case "xlsx":
                return 2;
            case "pdf":
                return 3;
            case "ppt": case "pptx":
                return 4;
            case "mp4": case "avi": case "mov": case "3gp": case "mkv":
                return 5;
            case "txt":
                return 6;
            default:
                return 7;
        }
    }
}
