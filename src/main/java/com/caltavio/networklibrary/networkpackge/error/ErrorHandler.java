/*
 * Supplies one transformer for request streams. Any error is converted by
 * ExceptionHandle.handleException, the subscription runs on the io scheduler, and results are
 * delivered on the Android main thread. Because the error mapping sits before observeOn, mapped
 * errors also arrive on the main thread.
 */
package com.caltavio.networklibrary.networkpackge.error;

import com.caltavio.networklibrary.networkpackge.exceptonhandle.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求的线程切换与错误转换: 请求在 io 线程执行, 结果回到主线程
 */
public class ErrorHandler {

    private static final ErrorHandler instance = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return instance;
    }

    public <T> ObservableTransformer<T, T> transformer() {
        return upstream -> upstream
                .onErrorResumeNext((Throwable e) -> Observable.error(ExceptionHandle.handleException(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
