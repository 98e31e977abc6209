/*
 * Maps any request failure to a ServerException that carries a code and a user-facing message.
 * Checks run top to bottom and the first match wins. A ServerException passes through unchanged,
 * so mapping twice gives the same result.
 */
package com.caltavio.networklibrary.networkpackge.exceptonhandle;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常统一转换为带错误码和提示的 ServerException
 */
public class ExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static Throwable handleException(Throwable e) {
        if (e instanceof ServerException) {
            return e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status becomes the code: a 404 gives code 404, with the status also shown
            // in the message.
            return new ServerException(httpException.code(), "网络错误(" + httpException.code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ServerException(PARSE_ERROR, "数据解析错误");
        }
        // SocketTimeoutException is an IOException, so it must be tested before the IOException
        // branch, or timeouts would be reported as connection failures.
        if (e instanceof SocketTimeoutException) {
            return new ServerException(TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ServerException(NETWORK_ERROR, "网络连接失败");
        }
        // Everything not matched above, including other runtime exceptions, becomes code 1000.
        return new ServerException(UNKNOWN, "未知错误");
    }

    /**
     * 服务器返回的错误: 状态码与提示
     */
    public static class ServerException extends RuntimeException {

        private final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
