/*
 * Shared OkGo callback that sits between the raw HTTP response and the subclass handlers. onStart
 * keeps the request, and convertResponse reads the body, calls the subclass parse and logs a
 * successful conversion. onSuccess then runs beforeHandle and handleData. onError logs the failure
 * and offers it to the ErrorInterceptor, then builds a message and runs beforeHandle and
 * handleError.
 */
package com.caltavio.library.okgo.callback;

import androidx.annotation.NonNull;

import com.caltavio.library.okgo.OkGoWrapper;
import com.caltavio.library.okgo.converter.JsonUtils;
import com.caltavio.library.okgo.error.ErrorMessageProvider;
import com.caltavio.library.okgo.interceptor.ErrorInterceptor;
import com.caltavio.library.okgo.logging.RequestLogListener;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

/**
 * 基础请求回调类
 *
 * @param <T> 请求成功返回结果的对象类型
 */
public abstract class BaseCallback<T> extends AbsCallback<T> {

    private final OkGoWrapper okGo;
    protected Class<T> clazz;

    /**
     * Set in onStart and read by both logging calls, so onStart must run before either of them.
     */
    private com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request;
    /**
     * Raw text stored by convertResponse; stays null in onError when the failure came before the
     * body was read.
     */
    private String body;
    private T result;

    public BaseCallback() {
        super();
        okGo = OkGoWrapper.getInstance();
    }

    public void setClazz(@NonNull Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // Exceptions from beforeHandle or handleData are printed and swallowed, not rethrown to
        // OkGo.
        try {
            beforeHandle();
            T data = response.body();
            handleData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // 读取 ResponseBody
        body = JsonUtils.readBody(response);
        // The check comes after reading, so the body is already stored for the log in onError.
        if (clazz == null) {
            throw new NullPointerException("mClazz为null，必须调用 com.caltavio.library.okgo.callback.MyCallback.setClass()");
        }

        T data = parse(body);
        // Only a successful parse is logged here, with a null throwable; a parse failure is logged
        // by onError instead.
        RequestLogListener log = okGo.getCallback();
        if (log != null) {
            log.log(request.getUrl(), request.getHeaders(), request.getParams(), body, null);
        }
        return data;
    }

    /**
     * 收到数据后根据类型解析数据（或原样返回）
     *
     * @param body 请求成功返回的数据原文
     * @return 解析后返回的数据
     * @throws Throwable 解析失败异常
     */
    protected abstract T parse(String body) throws Throwable;

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {

        Throwable e = response.getException();
        RequestLogListener log = okGo.getCallback();
        if (log != null) {
            log.log(request.getUrl(), request.getHeaders(), request.getParams(), body, e);
        }
        ErrorInterceptor interceptor = okGo.getExceptionHandler();
        // A true result consumes the error entirely: neither beforeHandle nor handleError runs.
        if (interceptor != null && interceptor.interceptError(e)) {
            return;
        }

        ErrorMessageProvider cacheStrategy = okGo.getCacheStrategy();
        String msg = cacheStrategy == null ? e.getMessage() : cacheStrategy.getErrorMessage(e);

        try {
            beforeHandle();
            // The null check comes first so contains below never sees null; e.g. a 502 whose
            // message is "Bad Gateway" is still replaced by the fixed text.
            if (msg == null || msg.equals("") || response.code() == 502) {
                // 替换一些特殊错误
                msg = "哎，服务器又开始偷懒了~\n建议您重新尝试一次";
            }
            // Connection failures reach handleError with an empty message.
            if (msg.contains("Failed to connect")) {
                // 替换一些特殊错误
                msg = "";
            }
            handleError(msg, e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 在处理成功或失败回调之前调用（默认无实现）
     */
    public void beforeHandle() {
    }

    /**
     * 处理成功回调
     *
     * @param data 数据对象
     */
    public abstract void handleData(T data);

    /**
     * 处理失败回调
     *
     * @param msg 错误信息
     * @param e   异常对象
     */
    public abstract void handleError(String msg, Throwable e);

}
