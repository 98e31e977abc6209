/*
 * Downloads a URL to a local file and reports the result through observer callbacks. download
 * blocks on the request and on every stream read, so it must run off the main thread. It returns
 * the written File cast to T, so T must be File or a supertype. onNext forwards its value to
 * onCompleted.
 */
package com.caltavio.networklibrary.networkpackge.observer.download;

import com.caltavio.networklibrary.networkpackge.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 文件下载回调: download 在后台线程把文件写到本地并报告进度, 结果在主线程交给 onCompleted
 */
public abstract class FileDownloadCallback<T> implements Observer<T> {

    public abstract void onCompleted(T t);

    /**
     * 下载进度, 在下载线程上回调
     */
    public abstract void onLoading(int progress, long bytesReaded, long totalBytes);

    @SuppressWarnings("unchecked")
    public T download(String url, String dirPath, String fileName) throws Exception {
        ResponseBody body = RetrofitClient.getInstance().getApiService().download(url).blockingFirst();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // If the directory can't be created, opening the output file below throws instead.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        long total = body.contentLength();
        long read = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                read += count;
                // The percent is computed in long math: 512 of 2048 bytes gives 25, and an unknown
                // length of -1 reports 0.
                onLoading(total > 0 ? (int) (read * 100 / total) : 0, read, total);
            }
        }
        return (T) file;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onCompleted(t);
    }

    @Override
    public void onComplete() {
    }
}
