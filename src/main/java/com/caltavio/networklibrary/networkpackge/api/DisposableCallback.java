/*
 * Receives the Disposable of a started request so the caller can cancel it.
 */
package com.caltavio.networklibrary.networkpackge.api;

import io.reactivex.disposables.Disposable;

public interface DisposableCallback {
    void onSubscribe(Disposable d);
}
