/*
 * Sends crash log lines to the server as a fire-and-forget request on the IO scheduler. One lazily
 * created shared instance serves every caller.
 */
package com.caltavio.baflibrary.report;

import android.util.Log;

import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.networklibrary.networkpackge.RetrofitClient;
import com.caltavio.networklibrary.networkpackge.api.ContentService;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * 崩溃日志上传：每条日志作为一个 content[] 表单字段，POST 到 API_BASE_URL + UPLOAD_PATH。
 */
public class CrashUploader {

    public static final String UPLOAD_PATH = "/system/crash/upload";
    private static final String TAG = CrashUploader.class.getSimpleName();
    /**
     * Double-checked locking in getInstance relies on volatile, so another thread never sees a
     * half-built instance.
     */
    private static volatile CrashUploader instance;

    public static CrashUploader getInstance() {
        if (instance == null) {
            synchronized (CrashUploader.class) {
                if (instance == null) {
                    instance = new CrashUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. The request runs on Schedulers.io, a failure is only logged and never
     * retried, and closing the response body on success frees its connection.
     */
    public void upload(List<String> logs) {
        ContentService service = RetrofitClient.getInstance().createService(ContentService.class);
        service.postContent(ApiConfig.API_BASE_URL + UPLOAD_PATH, logs)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> body.close(), e -> Log.e(TAG, "crash log upload failed", e));
    }
}
