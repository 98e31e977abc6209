package com.caltavio.utilslibrary.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.caltavio.utilslibrary.MimeTypes;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * 打开文件公共工具类。
 */
public class FileOpener {
    public static FileOpener instance;

    /** 类型的定义 **/
    //android获取一个用于打开APK文件的intent
    private static final String APK_MIME = "application/vnd.android.package-archive";
    //android获取一个用于打开VIDEO文件的intent
    private static final String VIDEO_MIME = "video/*";
    //android获取一个用于打开AUDIO文件的intent
    private static final String AUDIO_MIME = "audio/*";
    //android获取一个用于打开HTML文件的intent
    private static final String HTML_MIME = "text/html";
    //android获取一个用于打开图片文件的intent
    private static final String IMAGE_MIME = "image/*";
    //android获取一个用于打开PPT文件的intent
    private static final String PPT_MIME = "application/vnd.ms-powerpoint";
    //android获取一个用于打开Excel文件的intent
    private static final String XLS_MIME = "application/vnd.ms-excel";
    //android获取一个用于打开Word文件的intent
    private static final String DOC_MIME = "application/msword";
    //android获取一个用于打开CHM文件的intent
    private static final String CHM_MIME = "application/x-chm";
    //android获取一个用于打开文本文件的intent
    private static final String TXT_MIME = "text/plain";
    //android获取一个用于打开PDF文件的intent
    private static final String PDF_MIME = "application/pdf";

    ///android获取一个用于打开所有文件的mime_type
    private static final String ANY_MIME = "*/*";

    /**
     * Double-checked lazy creation of the shared instance; the second check inside the lock stops
     * two threads that both saw null from creating two instances.
     */
    public static FileOpener getInstance(){
        if (null == instance){
            synchronized (FileOpener.class){
                if (null == instance){
                    instance = new FileOpener();
                }
            }
        }
        return instance;
    }


    public void openUri(Context context, Uri uri, String uriString) {
        // Without any '.', lastIndexOf gives -1, so the whole string is treated as the extension;
        // "report.PDF" gives "pdf", while "a.pdf?x=1" gives "pdf?x=1", which falls to the default
        // case.
        String end = uriString.substring(uriString.lastIndexOf(".") + 1, uriString.length() ).toLowerCase();

        // The Uri path's helpers do not catch ActivityNotFoundException, so it reaches the caller
        // when no app can handle the type.
        switch (end){
            case "3gp":
            case "mp4":
                openVideoUri(context, uri);
                break;
            case "mp3":
            case "wav":
            case "xmf":
            case "ogg":
            case "m4a":
            case "mid":
                openAudioUri(context, uri);
                break;
            case "doc":
            case "docx":
                openUriWithType(context, uri, DOC_MIME);
                break;
            case "xls":
            case "xlsx":
                openUriWithType(context, uri, XLS_MIME);
                break;
            case "jpg":
            case "gif":
            case "png":
            case "jpeg":
            case "bmp":
                openUriWithType(context, uri, IMAGE_MIME);
                break;
            case "txt":
                openUriWithType(context, uri, TXT_MIME);
                break;
            case "html":
            case "htm":
                openUriWithType(context, uri, HTML_MIME);
                break;
            case "apk":
                openUriWithType(context, uri, APK_MIME);
                break;
            case "ppt":
                openUriWithType(context, uri, PPT_MIME);
                break;
            case "pdf":
                openUriWithType(context, uri, PDF_MIME);
                break;
            case "chm":
                openUriWithType(context, uri, CHM_MIME);
                break;
            default:
                openUriWithType(context, uri, ANY_MIME);
                break;
        }
    }

    /**
     * 打开文件, 根据不同的文件后缀名选择不同的打开方式
     */
    public void openFile(Context context, File file) {
        // A missing file is ignored without any feedback.
        if (!file.exists()){
            return;
        }
        // Same extension rule as openUri: "photo.JPG" yields "jpg" and an IMAGE_MIME intent.
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();

        switch (end){
            case "3gp":
            case "mp4":
                openVideoFile(context, file);
                break;
            case "mp3":
            case "wav":
            case "xmf":
            case "ogg":
            case "m4a":
            case "mid":
                openAudioFile(context, file);
                break;
            case "doc":
            case "docx":
                openFileWithType(context, file, DOC_MIME);
                break;
            case "xls":
            case "xlsx":
                openFileWithType(context, file, XLS_MIME);
                break;
            case "jpg":
            case "gif":
            case "png":
            case "jpeg":
            case "bmp":
                openFileWithType(context, file, IMAGE_MIME);
                break;
            case "txt":
                openFileWithType(context, file, TXT_MIME);
                break;
            case "html":
            case "htm":
                openFileWithType(context, file, HTML_MIME);
                break;
            case "apk":
                openFileWithType(context, file, APK_MIME);
                break;
            case "ppt":
                openFileWithType(context, file, PPT_MIME);
                break;
            case "pdf":
                openFileWithType(context, file, PDF_MIME);
                break;
            case "chm":
                openFileWithType(context, file, CHM_MIME);
                break;
            default:
                openFileWithType(context, file, ANY_MIME);
                break;
        }

    }

    /** 获取文件对应mime_type **/
    public static String getMimeType(File file) {
        String mime_type = ANY_MIME;

        String fName = file.getName();
        //获取后缀名
        int dotIndex = fName.lastIndexOf(".");
        // dotIndex > 0 skips names that start with the only dot, such as ".nomedia", and names
        // without a dot.
        if (dotIndex > 0) {
            // The key keeps its leading dot and is lowercased, so "a.PDF" looks up ".pdf" in
            // MimeTypes.getMimeMap().
            String end = fName.substring(dotIndex, fName.length()).toLowerCase(Locale.getDefault());
            //如果后缀名用空字符串做key，取到null则取*/*的mimetype
            HashMap<String, String> map = MimeTypes.getMimeMap();
            if (!TextUtils.isEmpty(end) && map.keySet().contains(end)) {
                mime_type = map.get(end);
            }
        }
        Log.i("mime", "我定义的MIME类型为：" + mime_type);
        return mime_type;
    }


    /**
     * 以指定的MIME类型打开文件。
     *
     * @param context
     * @param file
     * @param type
     */
    public void openFileWithType(Context context, File file, String type){
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the attached content URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        UriPermissionHelper.getInstance().setIntentDataAndType(context, intent, type, file, true);
        try {
            // With no app for the type, a warning is logged and the call returns normally.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FileOpener", "No activity found to open file with type " + type, e);
        }
    }

    /**
     * 以指定的MIME类型打开Uri。
     *
     * @param context
     * @param uri
     * @param type
     */
    public void openUriWithType(Context context, Uri uri, String type) {
        // Builds the same intent as openFileWithType but without the read-grant flag and without
        // catching ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        UriPermissionHelper.getInstance().setIntentDataAndType(context, intent, type, uri, true);
        context.startActivity(intent);
    }

    /**
     * 打开视频文件。
     *
     * @param context
     * @param file
     */
    public  void openVideoFile(Context context, File file) {
        // CLEAR_TOP together with NEW_TASK starts the player in a new task; "oneshot" and
        // "configchange" are passed as int 0 extras for the receiving player.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        UriPermissionHelper.getInstance().setIntentDataAndType(context, intent, VIDEO_MIME, file, false);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FileOpener", "No activity found to open file with type " + VIDEO_MIME, e);
        }
    }

    /**
     * 打开视频Uri。
     *
     * @param context
     * @param uri
     */
    public void openVideoUri(Context context, Uri uri) {
        // Same intent as openVideoFile, but built from a Uri; a failed launch is not caught.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        UriPermissionHelper.getInstance().setIntentDataAndType(context, intent, VIDEO_MIME, uri, false);
        context.startActivity(intent);
    }

    /**Android获取一个用于打开音频文件的intent**/
    private void openAudioFile(Context context, File file) {
        // Mirrors openVideoFile with AUDIO_MIME, including the logged ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        UriPermissionHelper.getInstance().setIntentDataAndType(context, intent, AUDIO_MIME, file, false);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("FileOpener", "No activity found to open file with type " + AUDIO_MIME, e);
        }
    }

    /**Android获取一个用于打开音频Uri的intent**/
    private void openAudioUri(Context context, Uri uri){
        // Mirrors openVideoUri with AUDIO_MIME; a failed launch reaches the caller.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        UriPermissionHelper.getInstance().setIntentDataAndType(context, intent, AUDIO_MIME, uri, false);
        context.startActivity(intent);
    }


    /** 在目录及其子目录中查找以指定后缀结尾的文件。*/
    public String findFileBySuffix(String path, String suffix){
        String filePath = null;
        File localfile = new File(path);
        if (!localfile.exists()) {
            return null;
        }
        // listFiles returns null for non-directories and on I/O errors, ending the search.
        File[] fileArray = localfile.listFiles();
        if (fileArray == null) {
            return null;
        }
        for (File file : fileArray) {
            // Matching is case-sensitive, so suffix ".apk" misses "A.APK"; later matches overwrite
            // earlier ones, so the last one found in listing order wins.
            if (file.isFile() && file.getName().endsWith(suffix)) {
                filePath = file.getAbsolutePath();
            } else if (file.isDirectory()) {
                // A match found under a subdirectory replaces any earlier match: with a listing of
                // "a.apk" then "sub" holding "b.apk", the result is sub/b.apk.
                String found = findFileBySuffix(file.getAbsolutePath(), suffix);
                if (found != null) {
                    filePath = found;
                }
            }
        }
        return filePath;
    }
}
