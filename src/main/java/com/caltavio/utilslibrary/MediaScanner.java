/*
 * Gathers independent device and app helpers behind one lazily created shared instance, which
 * holds no other state. They wrap HTML fragments, log heap figures through Logger, read and write
 * the clipboard, and ask the media scanner to index files, with scan building its path and feeding
 * scanFile. They also turn byte counts into short numbers and run a one-second RxJava countdown
 * whose subscription can be handed to a RequestHandler for disposal. The rest query the
 * ActivityManager and PackageManager for processes, services, tasks and version data, or read the
 * current process name from /proc.
 */
package com.caltavio.utilslibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.Log;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.utilslibrary.callback.CountdownListener;
import com.caltavio.utilslibrary.callback.RequestHandler;
import com.caltavio.utilslibrary.share.StoragePaths;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaScanner {
    public static MediaScanner instance;

    /**
     * Lazily creates the single instance, re-checking inside the class lock so threads that race
     * past the first check still construct only one.
     */
    public static MediaScanner getInstance() {
        if (instance == null) {
            synchronized (MediaScanner.class) {
                if (instance == null) {
                    instance = new MediaScanner();
                }
            }
        }
        return instance;
    }

    /**
     * 获取sdk版本
     */
    public int getSdkVersion() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion;
    }

    /**
     * 序列化上html内容
     */
    public String wrapHtmlContent(String htmlCofont) {
        // The fragment is inserted as-is between body tags. The head adds a device-width viewport
        // and CSS that caps images and divs at 100% width and zeroes body margins, so wide content
        // shrinks to the screen instead of scrolling sideways.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<html>");
        stringBuilder.append("<head>");
        stringBuilder.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
        stringBuilder.append(
                "<style>" +
                        "img{max-width:100% !important; width:auto; height:auto;margin:0 0 !important;} " +
                        "body{margin: 0 0 !important;border: 0!important;padding: 0 0 !important;} " +
                        "div{max-width: 100% !important;}" +
                        "</style>");
        stringBuilder.append("</head>");
        stringBuilder.append("<body>");
        stringBuilder.append(htmlCofont);
        stringBuilder.append("</body>");
        stringBuilder.append("</html>");
        return stringBuilder.toString();
    }

    /***
     * 获取堆内存
     */
    public void logMemoryUsage() {
        // Each figure is a whole number of megabytes from integer division, so 268435456 bytes
        // logs as 256. The used amount is computed as total minus free, both from the same Runtime
        // instance.
        Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory();
        Logger.error("最大可用内存:" + maxMemory / (1024 * 1024) + "");
        Logger.error("当前可用内存:" + rt.totalMemory() / (1024 * 1024) + "");
        Logger.error("当前空闲内存:" + rt.freeMemory() / (1024 * 1024) + "");
        Logger.error("当前已使用内存:" + (rt.totalMemory() - rt.freeMemory()) / (1024 * 1024) + "");
    }

    /**
     * 复制内容到剪切板
     */
    public void copyToClipboard(Activity context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null content is stored as an empty string under the clip label "Label", and a toast
        // follows every copy.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", StringUtils.nullToEmpty(content)));
        ToastUtils.showToast(context, "");
    }

    public String getClipboardText(Activity context) {

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read. The method returns an empty string when
        // there is no clip or when that item carries no text, for example a URI-only item.
        ClipData clipData = cmb.getPrimaryClip();

        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    /**
     * 通知系统更新媒体库
     *
     * @param path        系统中某个文件的全路径
     * @param contentType 文件类型
     * @param listener    扫描完成监听
     */
    public void scanFile(Context context, String path, String contentType, MediaScannerConnection.OnScanCompletedListener listener) {
        // Wraps the single path and MIME type into the one-element arrays the platform call
        // expects. The listener may be null, as scan passes, when completion does not matter.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{contentType}, listener);
    }

    /**
     * 格式化文件的大小
     *
     * @param size 字节单位的大小(长度)
     * @return 格式化后的大小字符串
     */
    public String formatFileSize(double size) {
        String fileSizeInfo = "0";
        // 如果字节数少于1024，则直接以B为单位
        double size_k, size_m, size_g, size_t;
        // The size is divided by 1024 repeatedly until the quotient drops below 1, and the last
        // quotient of at least 1 is kept. Only the number is returned, with no unit, so the caller
        // cannot tell KB from MB. Each scaled value is rounded to two decimals with mode 4, which
        // is ROUND_HALF_UP. For example, 1536 gives size_k 1.5, whose size_m is below 1, so the
        // result is "1.50". Below 1024 the raw double is printed, so 500 gives "500.0".
        if ((size_k = size / 1024) < 1) {
            fileSizeInfo = size + "";
        } else {
            // 如果字节数大于1024 小于1M，则以kb为单位
            if ((size_m = size_k / 1024) < 1) {
                BigDecimal bi = new BigDecimal(Double.toString(size_k));
                fileSizeInfo = bi.setScale(2, 4).toPlainString() + "";    // 保留两位小数
            } else {
                // 如果字节数大于1M 小于1G，则以MB为单位
                if ((size_g = size_m / 1024) < 1) {
                    BigDecimal bi = new BigDecimal(Double.toString(size_m));
                    fileSizeInfo = bi.setScale(2, 4).toPlainString() + "";
                } else {
                    // 如果字节数大于1G 小于1T，则以G为单位
                    if ((size_t = size_g / 1024) < 1) {
                        BigDecimal bi = new BigDecimal(Double.toString(size_g));
                        fileSizeInfo = bi.setScale(2, 4).toPlainString() + "";
                    } else {
                        // 如果字节数大于1T，则以T为单位
                        BigDecimal bi = new BigDecimal(size_t);
                        fileSizeInfo = bi.setScale(2, 4).toPlainString() + "";
                    }
                }
            }
        }
        return fileSizeInfo;
    }

    /**
     * 启动倒计时器
     */
    public void startCountdown(final CountdownListener countdownListener, final long countDownTimes, RequestHandler requestHandler) {
        // interval starts with 0 immediately and then emits once per second, and take stops it
        // after countDownTimes values. The timer runs on a new thread while ticks are delivered on
        // the main thread. Adding 1 makes the elapsed count run from 1 to countDownTimes. With
        // countDownTimes 3, onTick receives (1,2), (2,1) and (3,0), and the last value arrives two
        // seconds after the start.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownTimes)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long currentCountDownSeconds = aLong + 1;
                        if (countdownListener != null) {
                            // 已经过了多少秒
                            long alreadyTimes = currentCountDownSeconds;
                            // 剩余多少秒
                            long remainingTimes = countDownTimes - alreadyTimes;
                            countdownListener.onTick(alreadyTimes, remainingTimes);
                        }
                    }
                });

        // When a handler is given, the subscription is registered with it so it can be cancelled
        // together with the handler's other work. Without one, nothing here keeps the Disposable,
        // and the timer runs until take completes.
        if (requestHandler != null) {
            // 绑定rxjava Disposable
            requestHandler.addDisposable(disposable);
        }
    }

    /**
     * 判断某进程是否运行
     *
     * @param processName 进程名
     */
    public boolean isProcessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the exact process name against each running process of this app's visibility and
        // returns true on the first hit.
        List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests every running service the platform will report. The match
        // compares the full class name of each service component, so a simple class name without
        // its package never matches.
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo runningServiceInfo : serviceList) {
            if (className.equals(runningServiceInfo.service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public void logAppTasks(Context context) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // getAppTasks needs API 21. Each task is logged with the context's class name and its
        // affiliatedTaskId, and on older versions nothing is logged.
        if (sdk >= 21) {
            // 获取activityManager对象
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // 获取APP栈信息的列表
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            for (ActivityManager.AppTask task : appTasks) {//遍历APP栈
                //getName()获取Activity标识
                Log.e("BafUtils", context.getClass().getName() + "  " + task.getTaskInfo().affiliatedTaskId);
            }
        }
    }

    /**
     * 获取APP本地版本名称、版本号和应用名称
     *
     * @return {versionName,versionCode,appName}
     */
    public String[] getAppVersionInfo(Context context) {
        // Slots are filled in order: version name, version code, then application label. An
        // exception leaves the remaining slots null. For example, an app label that is not a
        // string resource has labelRes 0, getString throws, and slot 2 stays null while slots 0
        // and 1 are already set.
        String[] versionParam = new String[3];
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionParam[0] = StringUtils.nullToEmpty(packageInfo.versionName);
            versionParam[1] = StringUtils.nullToEmpty(String.valueOf(packageInfo.versionCode));
            int labelRes = packageInfo.applicationInfo.labelRes;
            versionParam[2] = StringUtils.nullToEmpty(context.getResources().getString(labelRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionParam;
    }

    /**
     * 获取版本名称
     */
    public String getVersionName(Context context) {
        // Returns an empty string when the package has no version name, and null only when the
        // lookup itself throws.
        String strVersion = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            strVersion = StringUtils.nullToEmpty(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strVersion;
    }

    /**
     * 获取当前进程name
     */
    public String getCurrentProcessName() {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // cmdline holds the process name followed by NUL padding. trim strips every leading
            // and trailing character at or below the space character, including NUL, so the bare
            // name is left. Any read failure returns null.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 扫描下载目录中的安装包(apkfile.apk), 让系统的文件列表看到它
     */
    public void scan(Activity activity) {
        // Builds the path from the download directory plus the fixed name "apkfile.apk" and asks
        // for a scan with the APK MIME type only when that file exists. Otherwise the call does
        // nothing.
        File apk = new File(StoragePaths.getInstance().getDownloadDir(activity), "apkfile.apk");
        if (apk.exists()) {
            scanFile(activity, apk.getPath(), "application/vnd.android.package-archive", null);
        }
    }
}
