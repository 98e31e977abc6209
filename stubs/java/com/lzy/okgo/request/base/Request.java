// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by any registry): only what
// com.caltavio.library.okgo calls. The HTTP is done for real through OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One GET or POST with OkGo's common headers and params added to its own. GET params go into the
 * query, POST params into a form body unless a body is given.
 */
public class Request<T, R extends Request> {
    private final String url;
    private final HttpMethod method;
    private final HttpHeaders headers = new HttpHeaders();
    private final HttpParams params = new HttpParams();
    private RequestBody requestBody;
    private Object tag;

    /**
     * This stub starts each request with only OkGo's common headers and params, whereas OkGo's own
     * constructor also puts its default Accept-Language and User-Agent headers on the request.
     */
    public Request(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
        headers.put(OkGo.getInstance().getCommonHeaders());
        params.put(OkGo.getInstance().getCommonParams());
    }

    public Request<T, R> headers(HttpHeaders headers) {
        this.headers.put(headers);
        return this;
    }

    public Request<T, R> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public Request<T, R> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T, R> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public HttpParams getParams() {
        return params;
    }

    private Call newCall() {
        HttpUrl httpUrl = HttpUrl.get(url);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (method == HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else {
            RequestBody body = requestBody;
            if (body == null) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                body = form.build();
            }
            builder.url(httpUrl).post(body);
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /** Blocking request. */
    public Response execute() throws IOException {
        return newCall().execute();
    }

    /**
     * This stub makes a single attempt with no cache handling, so a failed call goes straight to
     * onError, unlike OkGo, which retries failed calls up to the request's retry count and applies
     * its cache mode.
     */
    public void execute(AbsCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        Call call;
        try {
            call = newCall();
        } catch (Exception e) {
            main.post(() -> callback.onError(new com.lzy.okgo.model.Response<T>(null, e, -1)));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new com.lzy.okgo.model.Response<T>(null, e, -1)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try {
                    if (code == 404 || code >= 500) {
                        throw HttpException.NET_ERROR();
                    }
                    T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(new com.lzy.okgo.model.Response<>(body, null, code)));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(new com.lzy.okgo.model.Response<T>(null, t, code)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
