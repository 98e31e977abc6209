/*
 * Turns a Throwable into a text report of app, device and network details followed by stack
 * traces, and either writes it to a timestamped file in the log directory or uploads it.
 * handleException saves synchronously on the calling thread, while reportCrash builds the report
 * on a new thread and uploads it on the main thread. uploadCachedCrashes later reads every file in
 * the log directory on a background thread, deletes each once read and uploads their contents
 * together. All three paths share buildCrashReport and buildDeviceInfo, which read app, build and
 * network state through AppHelper's application.
 */
package com.caltavio.baflibrary.crash;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.caltavio.baflibrary.base.AppHelper;
import com.caltavio.baflibrary.report.CrashUploader;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.MediaScanner;
import com.caltavio.utilslibrary.NetworkUtils;
import com.caltavio.utilslibrary.share.StoragePaths;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc : 异常处理类
 */
public class CrashLogger {
    private String tag = CrashLogger.class.getSimpleName();
    /**
     * getInstance's double-checked lock relies on volatile so other threads see a fully built
     * instance.
     */
    public static volatile CrashLogger instance;

    /**
     * 单一实例
     */
    public static CrashLogger getInstance(){
        if (instance == null){
            synchronized (CrashLogger.class) {
                if (instance == null) {
                    instance = new CrashLogger();
                }
            }
        }
        return instance;
    }

    /**
     * 处理异常
     */
    public boolean handleException(Throwable e) {
        // A null throwable yields false, which lets CrashHandler fall back to the previous
        // handler. Any other throwable is saved and reported as handled even if writing the file
        // fails.
        if (e == null) {
            return false;
        }
        // 保存错误报告文件到本地
        saveCrashLog(e);
        return true;
    }

    /**
     * 上传崩溃日志（在后台线程生成报告内容，在主线程提交上传）
     */
    public void reportCrash(Throwable e) {
        // The emitted value is ignored by map. It only starts the chain, which builds the report
        // on a new thread and uploads on the main thread.
        Observable.just("")
                .observeOn(Schedulers.newThread())
                .map(new Function<String, StringBuffer>() {
                    @Override
                    public StringBuffer apply(@NonNull String s) throws Exception {
                        // Reports sent from here are tagged "debug", while saved files get "crash"
                        // through buildCrashReport's null path.
                        Map<String, String> device = buildDeviceInfo("debug");
                        return buildCrashReport(e, device);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringBuffer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull StringBuffer sb) {
                        // Runs on the main thread; errors thrown while building the report go to
                        // onError and are only printed.
                        uploadReport(sb);
                    }
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable ee) {
                        ee.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }

                    private void uploadReport(StringBuffer sb) {
                        // The uploader takes a list, so the single report is wrapped in a
                        // one-element list.
                        List<String> logList = new ArrayList<>(1);
                        logList.add(sb.toString());
                        CrashUploader.getInstance().upload(logList);
                    }


                });
    }

    /**
     * 构建崩溃报告内容：包含设备信息与堆栈
     */
    private StringBuffer buildCrashReport(Throwable e, Map<String, String> deviceInfo) {
        // A null map means a fresh one is built and tagged "crash".
        Map<String, String> info = deviceInfo == null ? buildDeviceInfo("crash") : deviceInfo;
        StringBuffer sb = new StringBuffer();
        // HashMap iteration order is unspecified, so these lines have no fixed order; each reads
        // the key with its trailing full-width colon, then "=", then the value.
        for (Map.Entry<String, String> entry : info.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }
        sb.append("\n");
        // 将异常及其所有cause的堆栈写入字符串，并去掉制表符
        StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        // Prints e first, then walks getCause and prints each cause's own trace as well, stopping
        // at the first null cause.
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        // Tabs are stripped from the combined trace text before it is appended.
        String resultInfo = writer.toString().replace("\t", "");
        sb.append(resultInfo);
        return sb;
    }

    /**
     * 保存错误信息到文件中
     */
    @SuppressLint("SimpleDateFormat")
    private void saveCrashLog(Throwable e) {
        try {
            StringBuffer sb = buildCrashReport(e, null);
            // The name holds both the second-level time and the millisecond timestamp, as in
            // "crash-android-<yyyy-MM-dd-HH-mm-ss>-<millis>.log", so two crashes within one second
            // still get distinct files.
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String time = fmt.format(new Date());
            // Get the file name
            String fileName = "crash-android-" + time + "-" + timestamp + ".log";
            String fileDir = StoragePaths.getInstance().getLogDirectory(AppHelper.getApplication());
            String filePath = fileDir + "/" + fileName;
            File file = new File(filePath);
            if (!file.exists()) {
                // FileOutputStream below would also create a missing file; an existing one is
                // overwritten.
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // getBytes encodes with the platform default charset.
            fos.write(sb.toString().getBytes());
            fos.close();
        } catch (Exception e1) {
            // Failures are only logged; handleException still returns true.
            Log.e(tag, "an error occured while writing file...", e1);
        }
    }

    /**
     * 设备和APP信息收集到Map
     */
    private Map<String, String> buildDeviceInfo(String crashType) {
        Map<String,String> map = new HashMap<>();
        String[] infos = MediaScanner.getInstance().getAppVersionInfo(AppHelper.getApplication());
        // Each key carries a full-width colon and becomes the left side of a report line.
        map.put("崩溃类型：", crashType);
        // Version fields are added only when exactly three values come back, read in the order
        // version name, version code, app name.
        if (infos != null && infos.length == 3) {
            map.put("应用版本：", infos[0]);
            map.put("应用版本号：", infos[1]);
            map.put("应用名称：", infos[2]);
        }
        //设备信息
        map.put("品牌：", Build.MANUFACTURER);
        map.put("机型：", Build.MODEL);
        map.put("Android 版本：", Build.VERSION.RELEASE);
        map.put("系统版本：", Build.DISPLAY);
        //错误发生的时间
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String time = fmt.format(new Date());
        map.put("报错时间：",time);
        // Offline leaves the network entry empty. Otherwise type 1 maps to wifi, types 2, 3 and 4
        // map to 2g, 3g and 4g, and any other value is recorded as 5g.
        if (!NetworkUtils.getInstance().isNetworkConnected(AppHelper.getApplication())){
            map.put("newWork：","");
        }else {
            int type = NetworkUtils.getInstance().getNetworkType(AppHelper.getApplication());
            if (type == 1){
                map.put("newWork：","wifi");
            }else if (type == 2){
                map.put("newWork：","2g");
            }else if (type == 3){
                map.put("newWork：","3g");
            }else if (type == 4){
                map.put("newWork：","4g");
            }else {
                map.put("newWork：","5g");
            }
        }
        // Only a logged-out session adds an empty uni_code entry; when logged in, no such key is
        // written.
        if (!UserSessionStore.getInstance().isLoggedIn()){
            map.put("uni_code：","");
        }
        return map;
    }

    /**
     * 上传之前的日志
     */
    public void uploadCachedCrashes() {
        String fileDir = StoragePaths.getInstance().getLogDirectory(AppHelper.getApplication());
        // Each entry is later used as a file path by readFiles.
        List<String> logList = StoragePaths.getInstance().listFiles(fileDir);
        // A null or empty list schedules nothing.
        if (logList != null && logList.size() > 0) {
            Observable.just(logList).observeOn(Schedulers.newThread())
                    .map(new Function<List<String>, List<String>>() {
                        @Override
                        public List<String> apply(@NonNull List<String> strings) throws Exception {
                            // Runs on a new thread; contents come back in the same order as the
                            // paths.
                            List<String> list = readFiles(strings);
                            return list;
                        }

                        public List<String> readFiles(List<String> logList) throws Exception {
                            List<String> sb = new ArrayList<>();
                            for (int i = 0; i < logList.size(); i++) {
                                File localFile = new File(logList.get(i));
                                // Paths that no longer exist are skipped.
                                if (localFile.exists()) {
                                    FileInputStream fis = new FileInputStream(localFile);
                                    int readLength = 1024;
                                    byte[] temp = new byte[readLength];
                                    StringBuilder temStr = new StringBuilder("");
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    int len;
                                    // Reads each file in 1024-byte chunks, collects the bytes and
                                    // decodes them once as a string.
                                    while ((len = fis.read(temp)) > 0) {
                                        bytes.write(temp, 0, len);
                                    }
                                    // ByteArrayOutputStream.toString decodes with the platform
                                    // default charset.
                                    temStr.append(bytes.toString());
                                    fis.close();
                                    sb.add(temStr.toString());
                                    // Deletion happens here, as soon as the file is read, not
                                    // after the upload completes.
                                    localFile.delete();
                                }
                            }
                            return sb;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<String>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }
                @Override
                public void onNext(@NonNull List<String> logLists) {
                    // All cached reports go to the uploader in one call on the main thread.
                    upload(logLists);
                }
                // Read errors end the chain here with no further action.
                @Override
                public void onError(@NonNull Throwable e) {

                }
                @Override
                public void onComplete() {

                }

                private void upload(List<String> list) {
                    CrashUploader.getInstance().upload(list);
                }

            });

        }
    }

}
