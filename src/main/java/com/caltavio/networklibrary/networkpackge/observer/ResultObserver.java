/*
 * Base observer for string responses. Every error goes through ExceptionHandle.handleException,
 * which returns a ServerException on every path, so the cast in onError(Throwable) always
 * succeeds. onNext is left abstract for subclasses, and onComplete does nothing.
 */
package com.caltavio.networklibrary.networkpackge.observer;

import com.caltavio.networklibrary.networkpackge.exceptonhandle.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果观察者: 订阅交给 onStart, 错误统一转为错误码和提示交给 onError(code, message)
 */
public abstract class ResultObserver implements Observer<String> {

    public abstract void onStart(Disposable d);

    public abstract void onError(int code, String message);

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ServerException error =
                (ExceptionHandle.ServerException) ExceptionHandle.handleException(e);
        onError(error.getCode(), error.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
