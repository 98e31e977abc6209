// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by any registry): only what
// com.caltavio.library.okgo calls. The HTTP is done for real through OkHttp.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }

    /** The server could not be reached or answered 404 or 5xx. */
    public static HttpException NET_ERROR() {
        return new HttpException("network error");
    }
}
