/*
 * Builds and launches share actions in two ways: plain Android send intents for text, files and
 * images, and Umeng ShareAction requests for web links, videos and pictures aimed at the WEIXIN
 * and WEIXIN_CIRCLE platforms. The public image methods for a named app first call isAppInstalled
 * with one of the package fields. If that check fails they show a toast and share nothing;
 * otherwise they hand off to shareFiles for paths or shareUris for Uris, which pin the intent to a
 * package or component and open a chooser. For paths, shareFiles turns each file into a MediaStore
 * content Uri through getImageContentUri on Android N and above, while shareFile and
 * shareVideoFile go through fileUri and the app's FileProvider. The Umeng methods all funnel into
 * doShare, whose type string and thumbnail arguments pick the media object to attach.
 */
package com.caltavio.utilslibrary.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * Lazily created shared instance handed out by getInstance; the class keeps no other mutable
     * state, only constant fields.
     */
    private static ShareUtils instance;

    public ShareUtils() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building their own instance.
     */
    public static ShareUtils getInstance() {
        if(instance == null) {
            synchronized (ShareUtils.class) {
                 if(instance == null) {
                     instance = new ShareUtils();
                 }
            }
        }
        return instance;
    }

    public final int shareCode = 1380;
    /**
     * Package names used both for the install check in isAppInstalled and as the target package of
     * the explicit share intents; weiboPackage is also compared inside shareUris and shareFiles to
     * switch from a fixed component to a package-only target.
     */
    public final String wechatPackage = "com.tencent.mm";  // 微信
    public final String qqPackage = "com.tencent.mobileqq";  // QQ
    public final String qzonePackage = "com.qzone";  // QQ空间
    public final String weiboPackage = "com.sina.weibo";  // 新浪微博

    /**
     * 分享文本
     *
     * @param context   上下文
     * @param text  要分享的文本
     */
    public void shareText(Context context, String text) {
        // The chooser lets the user pick any installed app that accepts plain text.
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.putExtra(Intent.EXTRA_TEXT, text);
        textIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(textIntent, "分享APP"));
    }

    /**
     * 分享视频
     *
     * @param context
     *            上下文
     * @param path
     *            要分享视频视频
     */

    public void shareVideoFile(Context context, String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        Intent it = new Intent();
        it.setAction(Intent.ACTION_SEND);
        // NEW_TASK lets this start from a non-Activity context such as an application context.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // fileUri picks a FileProvider content Uri or a plain file Uri depending on the Android
        // version.
        it.putExtra(Intent.EXTRA_STREAM, fileUri(context, path));
        // The intent is pinned to a fixed activity inside the wechatPackage app before being
        // wrapped in a chooser; no install check is made here and exceptions from startActivity
        // are not caught.
        ComponentName cop = new ComponentName(wechatPackage, "com.tencent.mm.ui.tools.ShareImgUI");
        it.setComponent(cop);
        it.setType("video/*");
        context.startActivity(Intent.createChooser(it, "分享"));
    }

    /**
     * 分享 文件
     *
     * @param context
     *            上下文
     * @param path
     *            要分享资源路径
     */

    public void shareFile(Context context, String path) {
        // A null or empty path returns without sharing; a path to a file that does not exist still
        // goes on to fileUri, since no existence check is made here.
        if (StringUtils.isEmpty(path)) {
            return;
        }

        Intent it = new Intent(Intent.ACTION_SEND);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra(Intent.EXTRA_STREAM, fileUri(context, path));
        // The wildcard type lets the chooser offer any app that accepts a shared stream of any
        // kind.
        it.setType("*/*");
        context.startActivity(Intent.createChooser(it, "分享"));
    }

    /**
     * The Uri a file leaves the app under: from Android N on a content Uri of the app's
     * FileProvider, before that a plain file Uri.
     */
    private Uri fileUri(Context context, String path) {
        // The authority is the package name plus .fileprovider, e.g. com.example.app.fileprovider,
        // which must match a FileProvider declared by the app; getUriForFile throws
        // IllegalArgumentException when the file lies outside the provider's configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param path    图片路径
     */
    public void shareImage(Context context, String path) {
        // Single-path form of shareFiles with no package or class, so the intent stays implicit
        // and the chooser lists every image handler.
        shareFiles(context, path, null, null, null);
    }

    /**
     * 分享多张图片
     *
     * @param context 上下文
     * @param paths   图片路径
     */
    public void shareImages(Context context, List<String> paths) {
        shareFiles(context, null, paths, null, null);
    }

    /**
     * 分享图片到微信
     *
     * @param context 上下文
     * @param path    图片路径
     */
    public void shareImageToWechat(Context context, String path) {
        // Each app-targeted method checks installation first, so a missing app yields a toast and
        // no share attempt at all.
        if (!isAppInstalled(context, wechatPackage)) {
            ToastUtils.showToast(context, "您还没有安装微信");
            return;
        }
        shareFiles(context, path, null, wechatPackage, "com.tencent.mm.ui.tools.ShareImgUI");
    }

    /**
     * 分享多张图片到微信
     *
     * @param context
     * @param uris
     */
    public void shareImagesToWechatUris(Context context, List<Uri> uris) {
        // Uris are passed through unchanged.
        if (!isAppInstalled(context, wechatPackage)) {
            ToastUtils.showToast(context, "您还没有安装微信");
            return;
        }
        // Unlike shareImagesToWechat, no file-existence check or MediaStore lookup happens, and
        // exceptions from startActivity are not caught on this path.
        shareUris(context, null, uris, wechatPackage, "com.tencent.mm.ui.tools.ShareImgUI");
    }

    /**
     * 分享多张图片到微信
     *
     * @param context 上下文
     * @param paths   图片路径
     */
    @Deprecated
    public void shareImagesToWechat(Context context, List<String> paths) {
        if (!isAppInstalled(context, wechatPackage)) {
            ToastUtils.showToast(context, "您还没有安装微信");
            return;
        }
        // Same target as shareImagesToWechatUris but starting from file paths, which shareFiles
        // checks and converts to Uris one by one.
        shareFiles(context, null, paths, wechatPackage, "com.tencent.mm.ui.tools.ShareImgUI");
    }

    /**
     * 分享图片到朋友圈
     *
     * @param context 上下文
     * @param uri     图片Uri
     */
    public void shareImageToMoments(Context context, Uri uri) {
        if (!isAppInstalled(context, wechatPackage)) {
            ToastUtils.showToast(context, "您还没有安装微信");
            return;
        }
        // The moments methods use the ShareToTimeLineUI component while the friend methods use
        // ShareImgUI; both live in the wechatPackage app.
        shareUris(context, uri, null, wechatPackage, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /**
     * 分享图片到朋友圈
     *
     * @param context 上下文
     * @param path    图片路径
     */
    @Deprecated
    public void shareImageToMomentsFile(Context context, String path) {
        if (!isAppInstalled(context, wechatPackage)) {
            ToastUtils.showToast(context, "您还没有安装微信");
            return;
        }
        shareFiles(context, path, null, wechatPackage, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /**
     * 分享多张图片到朋友圈
     *
     * @param context 上下文
     * @param paths   图片路径
     */
    public void shareImagesToMoments(Context context, List<String> paths) {
        if (!isAppInstalled(context, wechatPackage)) {
            ToastUtils.showToast(context, "您还没有安装微信");
            return;
        }
        shareFiles(context, null, paths, wechatPackage, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    }

    /**
     * 分享图片到QQ
     *
     * @param context 上下文
     * @param path    图片路径
     */
    public void shareImageToQq(Context context, String path) {
        if (!isAppInstalled(context, qqPackage)) {
            ToastUtils.showToast(context, "您还没有安装QQ");
            return;
        }
        // Both qqPackage methods target the same JumpActivity component, whether sending one image
        // or many.
        shareFiles(context, path, null, qqPackage, "com.tencent.mobileqq.activity.JumpActivity");
    }

    /**
     * 分享多张图片到QQ
     *
     * @param context 上下文
     * @param paths   图片路径
     */
    public void shareImagesToQq(Context context, List<String> paths) {
        if (!isAppInstalled(context, qqPackage)) {
            ToastUtils.showToast(context, "您还没有安装QQ");
            return;
        }
        shareFiles(context, null, paths, qqPackage, "com.tencent.mobileqq.activity.JumpActivity");
    }

    /**
     * 分享图片到QQ空间
     *
     * @param context 上下文
     * @param path    图片路径
     */
    public void shareImageToQzone(Context context, String path) {
        if (!isAppInstalled(context, qzonePackage)) {
            ToastUtils.showToast(context, "您还没有安装QQ空间");
            return;
        }
        // Both qzonePackage methods target the same publish activity for single and multiple
        // images.
        shareFiles(context, path, null, qzonePackage, "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }

    /**
     * 分享多张图片到QQ空间
     *
     * @param context 上下文
     * @param paths   图片路径
     */
    public void shareImagesToQzone(Context context, List<String> paths) {
        if (!isAppInstalled(context, qzonePackage)) {
            ToastUtils.showToast(context, "您还没有安装QQ空间");
            return;
        }
        shareFiles(context, null, paths, qzonePackage, "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }

    /**
     * 分享图片到新浪微博
     *
     * @param context 上下文
     * @param path    图片路径
     */
    public void shareImageToWeibo(Context context, String path) {
        if (!isAppInstalled(context, weiboPackage)) {
            ToastUtils.showToast(context, "您还没有安装新浪微博");
            return;
        }
        // The className given here never reaches the intent: because the package equals
        // weiboPackage, shareFiles calls setPackage instead of setComponent and lets the system
        // resolve an activity within that package.
        shareFiles(context, path, null, weiboPackage, "com.sina.weibo.EditActivity");
    }

    /**
     * 分享多张图片到新浪微博
     *
     * @param context 上下文
     * @param paths   图片路径
     */
    public void shareImagesToWeibo(Context context, List<String> paths) {
        if (!isAppInstalled(context, weiboPackage)) {
            ToastUtils.showToast(context, "您还没有安装新浪微博");
            return;
        }
        shareFiles(context, null, paths, weiboPackage, "com.sina.weibo.EditActivity");
    }

    /**
     * 判断第三方应用是否安装
     *
     * @param context 上下文
     * @param appName 第三方应用包名
     */
    public boolean isAppInstalled(Context context, String appName) {
        // Flag 0 requests basic package info only; the list is then scanned for an exact
        // package-name match, and appName must be non-null because equals is called on it.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        // A null list from the package manager is treated as not installed.
        if (pInfo == null) {
            return false;
        }
        for (int i = 0; i < pInfo.size(); i++) {
            if (appName.equals(pInfo.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    private void enableFileUriExposureDetection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 分享图片Uri(单张或多张)
     *
     * @param context
     * @param uri
     * @param uris
     * @param packageName
     * @param className
     */
    private void shareUris(Context context, Uri uri, List<Uri> uris, String packageName, String className) {
        // With both arguments null nothing happens; when both are given, the single uri wins and
        // the list is ignored.
        if (uri == null && uris == null) {
            return;
        }
        if(uri != null) {
            Intent textIntent = new Intent();
            if (packageName != null && className != null) {
                // Weibo intents name only the package so the system picks the activity inside it;
                // other apps get an explicit component. When packageName or className is null the
                // intent stays implicit and the chooser shows all image handlers.
                if (packageName.equals(weiboPackage)) {
                    textIntent.setPackage(packageName);
                } else {
                    textIntent.setComponent(new ComponentName(packageName, className));
                }
            }
            textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            textIntent.setAction(Intent.ACTION_SEND);
            textIntent.putExtra(Intent.EXTRA_STREAM, uri);
            textIntent.setType("image/*");
            context.startActivity(Intent.createChooser(textIntent, "分享"));
        } else {
            Intent textIntent = new Intent();
            if (packageName != null && className != null) {
                if (packageName.equals(weiboPackage)) {
                    textIntent.setPackage(packageName);
                } else {
                    textIntent.setComponent(new ComponentName(packageName, className));
                }
            }
            textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            textIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one; an
            // empty list still launches a multiple-send carrying no streams.
            textIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
            textIntent.setType("image/*");
            context.startActivity(Intent.createChooser(textIntent, "分享"));
        }
    }

    /**
     * 分享图片(可多选)
     *
     * @param context
     * @param path
     * @param paths
     * @param packageName
     * @param className
     */
    @Deprecated
    private void shareFiles(Context context, String path, List<String> paths, String packageName, String className) {
        // Same precedence as shareUris: null for both returns at once, and a non-null single path
        // wins over the list.
        if (path == null && paths == null) {
            return;
        }

        // Any exception while building Uris or launching, including a missing target activity, is
        // caught and only printed, so callers get no failure signal.
        try {
            if (path != null) {
                File file = new File(path);
                // A missing single file ends the call silently with no toast or chooser.
                if (!file.exists()) {
                    return;
                }

                Intent textIntent = new Intent();
                if (packageName != null && className != null) {
                    if (packageName.equals(weiboPackage)) {
                        textIntent.setPackage(packageName);
                    } else {
                        textIntent.setComponent(new ComponentName(packageName, className));
                    }
                }
                textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                textIntent.setAction(Intent.ACTION_SEND);
                // From Android N on, a MediaStore content Uri from getImageContentUri is used here
                // rather than fileUri and the FileProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textIntent.putExtra(Intent.EXTRA_STREAM, getImageContentUri(context, file));
                } else {
                    textIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                }
                textIntent.setType("image/*");
                context.startActivity(Intent.createChooser(textIntent, "分享"));
            } else {
                // Uris are collected in the same order as paths, so the receiving app sees images
                // in that order.
                ArrayList<Uri> data = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    File file = new File(paths.get(i));
                    // One missing file aborts the whole batch before any intent is built; e.g.
                    // with three paths where the second is absent, the first Uri is discarded and
                    // nothing is shared.
                    if (!file.exists()) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data.add(getImageContentUri(context, file));
                    } else {
                        data.add(Uri.fromFile(new File(paths.get(i))));
                    }
                }

                // Target selection repeats the single-file branch: package only for weiboPackage,
                // explicit component otherwise, implicit when either name is null.
                Intent textIntent = new Intent();
                if (packageName != null && className != null) {
                    if (packageName.equals(weiboPackage)) {
                        textIntent.setPackage(packageName);
                    } else {
                        textIntent.setComponent(new ComponentName(packageName, className));
                    }
                }
                textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                textIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                textIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, data);
                textIntent.setType("image/*");
                context.startActivity(Intent.createChooser(textIntent, "分享"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取应用版本号
     *
     * @param context
     * @param packageName
     */
    public static int getVersionCode(Context context, String packageName) {
        // Returns 0 on any failure, such as a package that is not installed, so callers cannot
        // tell a missing package from a reported code of 0.
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Looks up the MediaStore images row whose DATA column equals the file's absolute path and
     * returns its content Uri; when no row matches, inserts a new row holding only that path and
     * returns the Uri the insert gives back, which may be null.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri uri = null;
        if (cursor != null) {
            // Only the first matching row is used; e.g. an _ID of 42 gives EXTERNAL_CONTENT_URI
            // with 42 appended as the last path segment.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
            // The cursor is closed whether or not a row was found, before the insert fallback
            // runs.
            cursor.close();
        }
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            // As a side effect of sharing, the file gets an entry in the shared media store if it
            // had none.
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }


    /**
     * 分享图片至微信 bitmap
     *
     * @param act
     */
    public void sharePicToWechat(Activity act, File bitmap, UMShareListener shareListener) {
        // Only the file matters for the pic type; doShare ignores url, text and both thumbnail
        // arguments on that branch.
        doShare("pic", act, null, null, null, null, 0, bitmap, SHARE_MEDIA.WEIXIN, shareListener);
    }

    /**
     * 分享图片至微信朋友圈 bitmap
     *
     * @param act
     */
    public void sharePicToMoments(Activity act, File bitmap, UMShareListener shareListener) {
        doShare("pic", act, null, null, null, null, 0, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    /**
     * 分享小视频至微信好友
     *
     * @param act
     * @param description 视频描述
     * @param title       视频标题
     * @param url         视频路径
     * @param coverUrl    视频封面图路径
     */
    public void shareVideoToWechat(Activity act, String description, String title, String url, String coverUrl, UMShareListener shareListener) {
        // The string-thumbnail route: shareMediaWithThumb passes resource id 0, so doShare builds
        // the thumbnail from coverUrl.
        shareMediaWithThumb("video", act, url, description, title, coverUrl, SHARE_MEDIA.WEIXIN, shareListener);
    }

    /**
     * 分享小视频至微信朋友圈
     *
     * @param act
     * @param description 视频描述
     * @param title       视频标题
     * @param url         视频路径
     * @param coverUrl    视频封面图路径
     */
    public void shareVideoToMoments(Activity act, String description, String title, String url, String coverUrl, UMShareListener shareListener) {
        shareMediaWithThumb("video", act, url, description, title, coverUrl, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    /**
     * 分享小视频至微信朋友圈(切本地视频)
     *
     * @param act
     * @param description
     * @param title
     * @param url         本地视频url
     * @param thumb       本地截取的一帧
     * @param shareListener
     */
    public void shareVideoWithCoverToMoments(Activity act, String description, String title, String url, int thumb, UMShareListener shareListener) {
        // The int thumb is passed as a resource id; doShare uses it only when it is above 0,
        // otherwise it falls back to the thumbnail string, which is null on this route.
        shareMedia("video", act, url, description, title, thumb, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    /**
     * 分享url至朋友圈
     *
     * @param act
     * @param description 网页描述
     * @param title       网页标题
     * @param url         网页的链接地址
     * @param thumb       网页的缩略图地址
     */
    public void shareWebUrlToMoments(Activity act, String description, String title, String url, String thumb, UMShareListener shareListener) {
        shareMediaWithThumb("webUrl", act, url, description, title, thumb, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    /**
     * 分享url至朋友圈（本地
     *
     * @param act
     * @param description
     * @param title
     * @param url
     * @param thumb
     * @param shareListener
     */
    public void shareWebUrlWithCoverToMoments(Activity act, String description, String title, String url, int thumb, UMShareListener shareListener) {
        shareMedia("webUrl", act, url, description, title, thumb, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    /**
     * 分享url至微信好友
     *
     * @param act
     * @param description
     * @param title
     * @param url
     * @param thumb
     */
    public void shareWebUrlToWechat(Activity act, String description, String title, String url, String thumb, UMShareListener shareListener) {
        shareMediaWithThumb("webUrl", act, url, description, title, thumb, SHARE_MEDIA.WEIXIN, shareListener);
    }


    /**
     * 分享url至微信好友(本地）
     *
     * @param act
     * @param description
     * @param title
     * @param url
     * @param thumbResourceId
     * @param shareListener
     */
    public void shareWebUrlWithCoverToWechat(Activity act, String description, String title, String url, int thumbResourceId, UMShareListener shareListener) {
        shareMedia("webUrl", act, url, description, title, thumbResourceId, SHARE_MEDIA.WEIXIN, shareListener);
    }

    /**
     * 通用的图片视频分享方法(本地)
     *
     * @param act
     * @param description 描述
     * @param title       标题
     * @param url         本地图片、视频url
     * @param thumb       本地视频缩略图（图片可为0）
     * @param shareMedia  要分享到的媒介
     */
    public void shareMedia(String type, Activity act, String url, String description, String title, int thumb, SHARE_MEDIA shareMedia, UMShareListener shareListener) {
        // Fills the string thumbnail with null and the resource id with thumb; e.g. thumb 0 sends
        // doShare to toAbsoluteUrl(null) for the thumbnail.
        doShare(type, act, url, description, title, null, thumb, null, shareMedia, shareListener);
    }

    /**
     * 通用的图片视频分享方法
     *
     * @param act
     * @param description 描述
     * @param title       标题
     * @param url         图片、视频url
     * @param thumb       视频缩略图
     * @param shareMedia  要分享到的媒介
     */
    public void shareMediaWithThumb(String type, Activity act, String url, String description, String title, String thumb, SHARE_MEDIA shareMedia, UMShareListener shareListener) {
        // The mirror of shareMedia: resource id fixed at 0 so the thumb string always supplies the
        // thumbnail.
        doShare(type, act, url, description, title, thumb, 0, null, shareMedia, shareListener);

    }

    public void getPlatformInfo2(Activity act, SHARE_MEDIA shareMedia, UMAuthListener authListener) {
        // Thin wrapper that asks the Umeng API instance for this activity for the user's info on
        // the given platform; results arrive through authListener.
        UMShareAPI.get(act).getPlatformInfo(act, shareMedia, authListener);
    }

    public void release2(Activity act) {
        // Calls release on the Umeng API instance obtained for this activity.
        UMShareAPI.get(act).release();
    }

    /**
     * Builds one ShareAction for the activity, attaches at most one media object chosen by type,
     * sets the platform and optional callback, then starts the share.
     */
    private void doShare(String type, Activity act, String url, String description, String title, String thumb, int thumbResourceId, File bitmap, SHARE_MEDIA shareMedia, UMShareListener shareListener) {
        ShareAction shareAction = new ShareAction(act);
        UMWeb webUrl;
        UMVideo videoWeb;
        // type must be non-null since equals is called on it; a value other than video, webUrl or
        // pic attaches no media, yet the share is still started.
        if (type.equals("video")) {
            videoWeb = new UMVideo(StringUtils.toAbsoluteUrl(url));
            // A positive resource id wins over the thumb string; e.g. shareWebUrlWithCoverToWechat
            // with a drawable id uses that drawable and ignores thumb, while any id at or below 0
            // switches to the string path.
            if (thumbResourceId > 0) {
                videoWeb.setThumb(new UMImage(act, thumbResourceId));
            } else {
                videoWeb.setThumb(new UMImage(act, StringUtils.toAbsoluteUrl(thumb)));
            }
            // Null description and title are turned into empty text through nullToEmpty before
            // being set.
            videoWeb.setDescription(StringUtils.nullToEmpty(description));
            videoWeb.setTitle(StringUtils.nullToEmpty(title));
            shareAction.withMedia(videoWeb);
        } else if (type.equals("webUrl")) {
            webUrl = new UMWeb(StringUtils.toAbsoluteUrl(url));
            if (thumbResourceId > 0) {
                webUrl.setThumb(new UMImage(act, thumbResourceId));
            } else {
                webUrl.setThumb(new UMImage(act, StringUtils.toAbsoluteUrl(thumb)));
            }
            webUrl.setDescription(StringUtils.nullToEmpty(description));
            webUrl.setTitle(StringUtils.nullToEmpty(title));
            shareAction.withMedia(webUrl);
        } else if (type.equals("pic")) {
            // Only the file argument is used for pictures; no title, description or thumbnail is
            // set.
            UMImage img = new UMImage(act, bitmap);
            shareAction.withMedia(img);
        }

        // Only WEIXIN and WEIXIN_CIRCLE are set explicitly; any other SHARE_MEDIA value leaves the
        // platform unset on the ShareAction.
        if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        }
        // The listener is optional; with null, share results are simply not reported back to the
        // caller.
        if (shareListener != null) {
            shareAction.setCallback(shareListener);
        }
        // Starts the share; success, failure and cancel reach the caller only through the listener
        // set above.
        shareAction.share();
    }




}
