/*
 * When enabled, writes the url, params, any throwable and the unescaped response body to Log.d as
 * one message. Headers are accepted but not logged.
 */
package com.caltavio.library.okgo.logging;

import android.util.Log;

import com.caltavio.library.okgo.unescape.UnicodeUtils;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

public class SimpleRequestLogger implements RequestLogListener {

    private final boolean enabled;

    public SimpleRequestLogger(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(String url, HttpHeaders headers, HttpParams httpParams, String response, Throwable e) {
        if (!enabled) {
            return;
        }

        StringBuilder message = new StringBuilder();
        message.append("\n【HTTP】url==>").append(url);
        message.append("\n【HTTP】request==>").append(String.valueOf(httpParams));
        if (e != null) {
            message.append("\n【HTTP】throwable==>").append(e);
        }
        // A null response, as when BaseCallback.onError runs before the body was read, leaves out
        // the response line.
        if (response != null) {
            message.append("\n【HTTP】response==>").append(UnicodeUtils.unescape(response));
        }
        Log.d(TAG, message.toString());
    }

}
