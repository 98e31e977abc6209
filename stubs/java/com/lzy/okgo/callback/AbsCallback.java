// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by any registry): only what
// com.caltavio.library.okgo calls. The HTTP is done for real through OkHttp.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Callback of an async request: onStart on the caller's thread, convertResponse on the network
 * thread, onSuccess or onError on the main thread.
 */
public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
