/*
 * Wraps the OkGo HTTP client in one process-wide singleton that offers callback-based, blocking
 * and RxJava request styles over the same GET/POST paths. Each request path first checks that
 * initOkGo has run, so initOkGo must be called before any request. Setters store an error
 * interceptor, a log listener and a message provider on the singleton. executeParsed reports each
 * blocking call to the listener, and observe wraps executeParsed in an Observable whose errors the
 * interceptor may swallow. Common headers and params are written into OkGo's shared configuration,
 * not into this object.
 */
package com.caltavio.library.okgo;

import android.app.Application;

import androidx.annotation.Nullable;

import com.caltavio.library.okgo.callback.BaseCallback;
import com.caltavio.library.okgo.converter.ApiConverter;
import com.caltavio.library.okgo.converter.Converter;
import com.caltavio.library.okgo.converter.JsonUtils;
import com.caltavio.library.okgo.error.ErrorMessageProvider;
import com.caltavio.library.okgo.interceptor.ErrorInterceptor;
import com.caltavio.library.okgo.logging.RequestLogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkGoWrapper{
    
    /**
     * getLabel returns this value unchanged, and nothing else here reads it.
     */
    private static final String label = "test";
    
    /**
     * resumeOnError consults this: when interceptError returns true for an error, the Observable
     * completes empty instead of failing.
     */
    private ErrorInterceptor exceptionHandler;
    
    /**
     * This is only stored and returned by its getter; no request path here reads it.
     */
    private ErrorMessageProvider cacheStrategy;
    
    /**
     * Gets a log call for every executeParsed call, whether it succeeds or fails; when the field
     * is null, logging is skipped.
     */
    private RequestLogListener callback;

    /**
     * Uses the holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final OkGoWrapper INSTANCE = new OkGoWrapper();
    }

    public static OkGoWrapper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private OkGoWrapper() {
    }
    
    /**
     * 确保OkGo已完成初始化
     * @see #initOkGo(Application, OkHttpClient)
     */
    private void ensureInitialized() {
        try {
            // The probe relies on getContext throwing when OkGo.init has not run; any exception
            // from it becomes the IllegalStateException below, so a request fails before it is
            // built.
            OkGo.getInstance().getContext();
        } catch (Exception e) {
            throw new IllegalStateException("OkGo未初始化，必须先调用com.caltavio.library.okgo.OkGoWrapper.initOkGo()");
        }
    }
    
    /**
     * This method is static, so it can run before the singleton is touched; when customClient is
     * null, OkGo keeps its own default client.
     */
    public static void initOkGo(Application application, OkHttpClient customClient) {
        OkGo instance = OkGo.getInstance().init(application);
        if (null != customClient) {
            instance.setOkHttpClient(customClient);
        }
    }
    
    /**
     * Each setter overwrites any earlier value and returns this for chaining.
     */
    public OkGoWrapper setExceptionHandler(ErrorInterceptor exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        return this;
    }
    
    public OkGoWrapper setCacheStrategy(ErrorMessageProvider cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }
    
    public OkGoWrapper setCallback(RequestLogListener callback) {
        this.callback = callback;
        return this;
    }
    
    /**
     * Headers are merged into OkGo's common headers, which OkGo adds to later requests; this
     * object keeps no copy.
     */
    public OkGoWrapper addHeaders(HttpHeaders headers) {
        OkGo.getInstance().addCommonHeaders(headers);
        return this;
    }
    
    public OkGoWrapper addParams(HttpParams params) {
        OkGo.getInstance().addCommonParams(params);
        return this;
    }
    
    @Nullable
    public ErrorInterceptor getExceptionHandler() {
        return exceptionHandler;
    }
    
    @Nullable
    public ErrorMessageProvider getCacheStrategy() {
        return cacheStrategy;
    }
    
    public RequestLogListener getCallback() {
        return callback;
    }

    /**
     * @param method 请求方式，GET以外的均按POST发送
     * @param url url请求路径
     * @param clazz 响应解析的类型
     * @param callback 回调
     * @param tag 标签（用于取消请求），为空时使用clazz
     * @see #post(String, HttpHeaders, HttpParams, Class, BaseCallback, Object)
     * @see #get(String, HttpHeaders, HttpParams, Class, BaseCallback, Object)
     */
    public <T> void execute(HttpMethod method, String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, Class<T> clazz,
                            BaseCallback<T> callback, @Nullable Object tag) {
        ensureInitialized();
        // A null tag falls back to the response class, so cancelTag(SomeBean.class) cancels every
        // pending SomeBean request that was sent without its own tag.
        if (null == tag)
            tag = clazz;

        // The callback needs the target class to parse the body; when clazz is null, the callback
        // keeps whatever class it already has.
        if (null != clazz)
            callback.setClazz(clazz);
        // Only GET gets its own branch: PUT, DELETE, HEAD and every other method are sent as POST.
        switch (method) {
            case GET:
                OkGo.<T>get(url).headers(headers).params(params).tag(tag).execute(callback);
                break;
            default:
                OkGo.<T>post(url).headers(headers).params(params).tag(tag).execute(callback);
                break;
        }
    }

    public <T> void execute(HttpMethod method, String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @Nullable RequestBody requestBody, Class<T> clazz,
                             BaseCallback<T> callback, @Nullable Object tag) {
        ensureInitialized();
        if (null == tag)
            tag = clazz;
        if (null != clazz)
            callback.setClazz(clazz);
        switch (method) {
            case GET:
                OkGo.<T>get(url).headers(headers).params(params).tag(tag).execute(callback);
                break;
            default:
                // The request body is attached only on the POST branch; a GET ignores requestBody.
                OkGo.<T>post(url).headers(headers).params(params).upRequestBody(requestBody).tag(tag).execute(callback);
                break;
        }
    }


    public <T> void post(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, Class<T> clazz,
                         BaseCallback<T> callback, @Nullable Object tag) {
        execute(HttpMethod.POST, url, headers, params, clazz, callback, tag);
    }

    public <T> void post(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @Nullable RequestBody requestBody, Class<T> clazz,
                         BaseCallback<T> callback, @Nullable Object tag) {
        execute(HttpMethod.POST, url, headers, params, requestBody, clazz, callback, tag);
    }

    public <T> void get(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @Nullable RequestBody requestBody, Class<T> clazz,
                        BaseCallback<T> callback, @Nullable Object tag) {
        // A body is accepted here, but the GET branch of execute drops it.
        execute(HttpMethod.GET, url, headers, params, requestBody, clazz, callback, tag);
    }

    /**
     * Overloads that take no tag pass null, which execute turns into the class tag.
     */
    public <T> void post(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, Class<T> clazz,
                         BaseCallback<T> callback) {
        post(url, headers, params, clazz, callback, null);
    }

    public <T> void post(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @Nullable RequestBody requestBody, Class<T> clazz,
                         BaseCallback<T> callback) {
        post(url, headers, params, requestBody, clazz, callback, null);
    }

    public <T> void post(String url, @Nullable HttpParams params, Class<T> clazz,
                         BaseCallback<T> callback) {
        post(url, null, params, clazz, callback);
    }

    public <T> void get(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, Class<T> clazz,
                        BaseCallback<T> callback, @Nullable Object tag) {
        execute(HttpMethod.GET, url, headers, params, clazz, callback, tag);
    }

    public <T> void get(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @Nullable RequestBody requestBody, Class<T> clazz,
                         BaseCallback<T> callback) {
        get(url, headers, params, requestBody, clazz, callback, null);
    }

    public <T> void get(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, Class<T> clazz,
                        BaseCallback<T> callback) {
        get(url, headers, params, clazz, callback, null);
    }

    public <T> void get(String url, @Nullable HttpParams params, Class<T> clazz, BaseCallback<T> callback) {
        get(url, null, params, clazz, callback);
    }
    
    /**
     * Cancels every in-flight OkGo request, including requests that were not started through this
     * wrapper.
     */
    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }
    
    /**
     * Matches the tag given to a request, or its response class when none was given.
     */
    public void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
    
    // 同步请求，返回okhttp3.Response
    private Response executeSync(
            HttpMethod method,
            String url,
            @Nullable HttpHeaders headers,
            @Nullable HttpParams params,
            @Nullable Object tag) throws IOException {
        // Unlike execute, this applies no tag fallback; executeParsed supplies the tag before
        // calling here.
        ensureInitialized();
        switch (method) {
            case GET:
                // Blocks the calling thread until OkHttp returns the response.
                return OkGo.get(url).headers(headers).params(params).tag(tag).execute();
            default:
                return OkGo.post(url).headers(headers).params(params).tag(tag).execute();
        }
        
    }
    
    public <T> T executeParsed(
            HttpMethod method,
            String url,
            @Nullable HttpHeaders headers,
            @Nullable HttpParams params,
            @NonNull Converter<T> converter,
            @Nullable Object tag) throws Throwable{
        String body = null;
        try {
            // Here the fallback tag is the converter's class, which mirrors the class fallback in
            // the async execute methods.
            tag = tag == null ? converter.getClazz() : tag;
            Response response = executeSync(method, url, headers, params, tag);
            int code = response.code();
            // Only 404 and 5xx count as network errors before parsing, and other statuses such as
            // 401 still have their body read and converted. A 503, for example, closes the
            // response and throws NET_ERROR, and body is still null in the resulting log call.
            if (code == 404 || code >= 500) {
                response.close();
                throw HttpException.NET_ERROR();
            }
            body = JsonUtils.readBody(response);
            T parsedValue = converter.convert(body);
            // A success is logged with the raw body and a null error.
            if (null != callback) {
                callback.log(url, headers, params, body, null);
            }
            return parsedValue;
        } catch (Throwable throwable) {
            if (callback != null) {
                callback.log(url, headers, params, body, throwable);
            }
            throw throwable;
        }
        
    }
    
    public <T> Observable<T> observe(
            HttpMethod method,
            String url,
            @Nullable HttpHeaders headers,
            @Nullable HttpParams params,
            @NonNull Converter<T> converter,
            @Nullable Object tag) {
        // Each subscription runs a fresh blocking request on the subscribing thread, so callers
        // pick the thread with subscribeOn.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
                try {
                    // The stream emits at most one value, followed by onComplete.
                    emitter.onNext(executeParsed(method, url, headers, params, converter, tag));
                } catch (Throwable t) {
                    // If the subscriber has already disposed, the error is dropped and control
                    // falls through to onComplete, which a disposed emitter ignores.
                    if (!emitter.isDisposed()) {
                        emitter.onError(t);
                        return;
                    }
                }
                emitter.onComplete();
            }
        }).compose(this.<T>resumeOnError());
    }
    
    
    public <T> Observable<T> observe(
            HttpMethod method,
            String url,
            @Nullable HttpParams params,
            @NonNull Converter<T> converter,
            @Nullable Object tag) {
        return observe(method, url, null, params, converter, tag);
    }
    
    /**
     * Applied to every observe stream: an error that exceptionHandler claims becomes an empty
     * completion with neither value nor error, while unclaimed errors, or any error when no
     * handler is set, pass through.
     */
    private <T> ObservableTransformer<T, T> resumeOnError() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(@NonNull Throwable throwable) throws Exception {
                        // The field is read when the error happens, not when the Observable is
                        // built, so a handler set later still applies to streams built earlier.
                        if (exceptionHandler != null && exceptionHandler.interceptError(throwable)) {
                            return Observable.empty();
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                });
            }
        };
    }
    
    public <T> Observable<T> observePost(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @NonNull Converter<T> converter, @Nullable Object tag) {
        return observe(HttpMethod.POST, url, headers, params, converter, tag);
    }
    
    public <T> Observable<T> observePost(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @NonNull Converter<T> converter) {
        return observePost(url, headers, params, converter, null);
    }
    
    public <T> Observable<T> observePost(String url, @Nullable HttpParams params, @NonNull Converter<T> converter) {
        return observePost(url, null, params, converter, null);
    }
    
    /**
     * Class-based overloads wrap the class in an ApiConverter and pass no tag, so executeParsed
     * takes the tag from converter.getClazz().
     */
    public <T> Observable<T> observePost(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, Class<T> clazz) {
        return observePost(url, headers, params, new ApiConverter<>(clazz));
    }
    
    public <T> Observable<T> observePost(String url, @Nullable HttpParams params, Class<T> clazz) {
        return observePost(url, null, params, clazz);
    }
    
    public <T> Observable<T> observeGet(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @NonNull Converter<T> converter, @Nullable Object tag) {
        return observe(HttpMethod.GET, url, headers, params, converter, tag);
    }
    
    public <T> Observable<T> observeGet(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, @NonNull Converter<T> converter) {
        return observeGet(url, headers, params, converter, null);
    }
    
    public <T> Observable<T> observeGet(String url, @Nullable HttpParams params, @NonNull Converter<T> converter) {
        return observeGet(url, null, params, converter, null);
    }
    
    public <T> Observable<T> observeGet(String url, @Nullable HttpHeaders headers, @Nullable HttpParams params, Class<T> clazz) {
        return observeGet(url, headers, params, new ApiConverter<>(clazz));
    }
    
    public <T> Observable<T> observeGet(String url, @Nullable HttpParams params, Class<T> clazz) {
        return observeGet(url, null, params, clazz);
    }
    
    public String getLabel() {
        return label;
    }
}
