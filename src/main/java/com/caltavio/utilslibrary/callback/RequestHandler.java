/*
 * Single-method interface that hands a Disposable to the implementer.
 */
package com.caltavio.utilslibrary.callback;

import io.reactivex.disposables.Disposable;

public interface RequestHandler {
    void addDisposable(Disposable disposable);
}
