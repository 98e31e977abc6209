/*
 * Turns an Observable of raw OkHttp ResponseBody values into one of JSON strings, for use with
 * compose. Upstream errors are passed through ExceptionHandle.handleException and re-emitted as
 * errors. Each body is then read, parsed as a JSON object and checked for a status field. A status
 * other than 0 or 200 becomes a ServerException carrying the msg field.
 */
package com.caltavio.networklibrary.networkpackge.response;

import com.caltavio.networklibrary.networkpackge.exceptonhandle.ExceptionHandle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class ResponseTransformer {
    public static final int CODE_OK = 200;
    public static final int CODE_ZERO = 0;

    public static final String KEY_CODE = "code";
    public static final String KEY_DATA = "data";
    public static final String KEY_MSG = "msg";
    public static final String KEY_STATUS = "status";

    /**
     * Order matters: onErrorResumeNext sits before flatMap, so it only sees failures from
     * upstream, and a ServerException raised by ResponseBodyMapper goes downstream unmapped.
     */
    private static ObservableSource applyTransform(Observable upstream) {
        return upstream.onErrorResumeNext(new ThrowableMapper())
                .flatMap(new ResponseBodyMapper());
    }

    public static <T> ObservableTransformer<ResponseBody, String> asTransformer() {
        return upstream -> applyTransform(upstream);
    }

    private static class ThrowableMapper<T> implements Function {

        @Override
        public T apply(Object t) throws Exception {
            // The raw Function type makes the cast needed; mapError wraps whatever
            // ExceptionHandle.handleException returns in an Observable that errors with it.
            return (T) mapError((Throwable) t);
        }

        public ObservableSource<? extends okhttp3.ResponseBody> mapError(Throwable t) throws Exception {
            return Observable.error(ExceptionHandle.handleException(t));
        }
    }


    private static class ResponseBodyMapper<T> implements Function {
        @Override
        public T apply(Object t) throws Exception {
            return (T) mapResponse((ResponseBody) t);
        }

        public Observable<String> mapResponse(ResponseBody t) {
            // 增加服务器错误的处理
            try {
                // ResponseBody.string() reads the whole body, so the body cannot be read a second
                // time after this.
                JsonObject jsonObject = new JsonParser().parse(t.string()).getAsJsonObject();
                if (jsonObject.has(KEY_STATUS)) {
                    int status = jsonObject.get(KEY_STATUS).getAsInt();
                    // Both 0 and 200 count as success. For example, status 500 with msg "timeout"
                    // yields ServerException(500, "timeout"), while a body with no status key
                    // passes through unchanged.
                    if (status != CODE_ZERO && status != CODE_OK) {
                        String msg = jsonObject.get(KEY_MSG).getAsString();
                        return Observable.error(new ExceptionHandle.ServerException(status, msg));
                    }
                    return Observable.just(jsonObject.toString());
                } else {
                    return Observable.just(jsonObject.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
