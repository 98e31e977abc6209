/*
 * Base for upload observers: subclasses supply onNext, onError and onProgress, while onSubscribe
 * and onComplete do nothing.
 */
package com.caltavio.networklibrary.networkpackge.observer.upload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 带进度的上传回调: ProgressRequestBody 写出请求体时报告进度
 */
public abstract class ProgressCallback<T> implements Observer<T> {

    public abstract void onProgress(long bytesWritten, long contentLength);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
