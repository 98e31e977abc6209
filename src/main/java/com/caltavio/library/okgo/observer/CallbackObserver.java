/*
 * RxJava Observer adapter: each onNext value goes to handleData, and onError turns the throwable
 * into a message for handleError. The message comes from the wrapper's ErrorMessageProvider when
 * one is set, else from the exception itself. Subscription and completion are ignored.
 */
package com.caltavio.library.okgo.observer;

import com.caltavio.library.okgo.OkGoWrapper;
import com.caltavio.library.okgo.error.ErrorMessageProvider;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 在 handleData、handleError 中，应做自己的业务处理和UI处理
 *
 * @param <T> 数据类型
 */
public abstract class CallbackObserver<T> implements Observer<T> {

    private final OkGoWrapper okGo;

    public CallbackObserver() {
        okGo = OkGoWrapper.getInstance();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        handleData(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ErrorMessageProvider cacheStrategy = okGo.getCacheStrategy();
        // Unlike BaseCallback.onError, no interceptor and no empty-message or 502 replacement
        // applies, so msg may be null.
        String msg = cacheStrategy == null ? e.getMessage() : cacheStrategy.getErrorMessage(e);
        handleError(msg, e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 此方法在 onNext 中调用，UI在此处更新
     *
     * @param result 数据对象
     */
    public abstract void handleData(T result);

    /**
     * 此方法在 onError 中调用，UI在此处更新
     *
     * @param msg 错误信息
     * @param e   异常对象
     */
    public abstract void handleError(String msg, Throwable e);

}
