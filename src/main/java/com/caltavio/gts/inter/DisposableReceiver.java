/*
 * Accepts RxJava Disposable objects handed over by callers.
 */
package com.caltavio.gts.inter;

import io.reactivex.disposables.Disposable;

/**
 * disposable接收器
 */

public interface DisposableReceiver {
    void addDisposable(Disposable disposable);
}
