/*
 * Sends HTTP requests through the Retrofit service from RetrofitClient and turns each reply into
 * callback calls. Most request methods share one path: null maps are replaced with empty ones, the
 * service is called, and ResponseTransformer and ErrorHandler are composed to get a String stream.
 * A ResultObserver then hands its Disposable to the DisposableCallback, sends transport errors to
 * dispatchError and sends bodies to handleResponse. handleResponse reads a JSON envelope and picks
 * SuccessCallback or FailureCallback by its code, while caught exceptions go to notifyError and
 * the registered ResultListeners. downloadFile, uploadFile and uploadFileWithParams skip that path
 * and give raw results to their own callbacks on the main thread.
 */
package com.caltavio.networklibrary.networkpackge.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.networklibrary.networkpackge.RetrofitClient;
import com.caltavio.networklibrary.networkpackge.observer.ResultObserver;
import com.caltavio.networklibrary.networkpackge.observer.download.FileDownloadCallback;
import com.caltavio.networklibrary.networkpackge.observer.upload.ProgressCallback;
import com.caltavio.networklibrary.networkpackge.observer.upload.ProgressRequestBody;
import com.caltavio.networklibrary.networkpackge.multipart.MultipartFactory;
import com.caltavio.networklibrary.networkpackge.error.ErrorHandler;
import com.caltavio.networklibrary.networkpackge.response.ResponseTransformer;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class NetworkManager {

    /**
     * Listeners that notifyError tells about caught exceptions; created empty in the constructor
     * and only appended to by setOnRequestResultCallBackConfigListener.
     */
    private List<ResultListener> listeners;

    /**
     * Returns the live list itself, so changes the caller makes to it affect later notifyError
     * calls.
     */
    public List<ResultListener> getListeners() {
        return listeners;
    }

    /**
     * Observer of request outcomes; in this class only onError is invoked, from notifyError, with
     * the exception caught in handleResponse.
     */
    public interface ResultListener {

        void onResult(String url, JsonObject data);

        void onError(Throwable error);

    }

    /**
     * Volatile so a thread that reads it outside the lock in getInstance sees a fully constructed
     * object.
     */
    public static volatile NetworkManager instance;


    /**
     * The null check is repeated inside the lock, so two threads racing here create only one
     * instance.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so instances besides the one from getInstance can exist, each
     * with its own listener list.
     */
    public NetworkManager() {
        listeners = new ArrayList<>();
    }

    /**
     * Appends without a duplicate check, so the same listener added twice is called twice by
     * notifyError; this class never removes listeners.
     */
    public void setOnRequestResultCallBackConfigListener(ResultListener listener) {
        listeners.add(listener);
    }

    /**
     * get query
     */
    public void getWithParams(final String url, Map<String, Object> params,
                              final SuccessCallback callback, final FailureCallback failure, DisposableCallback disposable) {
        // Retrofit rejects a null @QueryMap, so an empty map is sent instead, giving a GET with no
        // query string.
        if (params == null) {
            params = new HashMap<>(1);
        }

        // Map values are Objects, so each is turned into its string form for the query; the reply
        // then passes through ResponseTransformer to a String stream and through ErrorHandler's
        // transformer.
        RetrofitClient.getInstance().getApiService().getQuery(url, params)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {

                    // Passes the subscription's Disposable to the caller, who can dispose it to
                    // stop the request; a null DisposableCallback simply skips this step.
                    @Override
                    public void onStart(Disposable d) {
                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }

    /**
     * json转换
     */
    public void postJson(final String url, final Map<String, Object> params,
                         final SuccessCallback callback, final DisposableCallback disposable) {
        // Delegates with a null FailureCallback, so failing codes and transport errors reach no
        // caller callback; exceptions caught while parsing still reach notifyError.
        postJsonBody(url, params, callback, null, disposable);
    }

    /**
     * json转换
     */
    public void getTransformed(final String url, final Map<String, Object> params, StringTransformer transformer,
                               final SuccessCallback callback, final FailureCallback failure, final DisposableCallback disposable) {

        final StringTransformer func = transformer;

        Map<String, Object> paramsTemp;
        // Retrofit rejects a null @FieldMap, so an empty map stands in for it.
        if (params == null) {
            paramsTemp = new HashMap<>(1);
        } else {
            paramsTemp = params;
        }

        // Sends a form-encoded POST via postForm. Unlike the other request methods, this chain
        // does not compose ErrorHandler's transformer and sets its own schedulers instead.
        RetrofitClient.getInstance().getApiService().postForm(url, paramsTemp)
                .compose(ResponseTransformer.asTransformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String body) throws Exception {
                        // Runs the caller's transformer on each body before handleResponse parses
                        // it; an exception thrown here ends the stream with an error and onNext is
                        // not reached. Example: a transformer that strips a leading prefix must
                        // still return JSON object text, or handleResponse reports onFailure(-1,
                        // "").
                        return func.transform(body);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {

                    @Override
                    public void onStart(Disposable d) {
                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }


    /**
     * post json
     */
    public void postJsonBody(final String url, Map<String, Object> params,
                             final SuccessCallback callback, final FailureCallback failureCallback, DisposableCallback disposable) {

        // Gson would write a null map as the text null; the empty map gives {} instead.
        if (params == null) {
            params = new HashMap<>(1);
        }

        Gson gson = new Gson();
        // Gson writes the map as one JSON object, e.g. entries page=1 and name="a" give
        // {"page":1,"name":"a"}, with keys in the map's iteration order.
        String gsonString = gson.toJson(params);

        // The body carries its own JSON media type; the service method also sets the same
        // Content-Type header.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), gsonString);

        RetrofitClient.getInstance().getApiService().postJsonRequestBody(url, requestBody)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {

                    @Override
                    public void onStart(Disposable d) {
                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dispatchError(code, message, failureCallback);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failureCallback);
                    }
                });
    }


    /**
     * post
     */
    public void post(final String url, SuccessCallback callback, DisposableCallback disposable) {
        // Delegates with a null FailureCallback, so error codes and transport errors are not
        // reported to the caller.
        postWithFailure(url, callback, null, disposable);
    }

    /**
     * post
     */
    public void postWithFailure(final String url, final SuccessCallback callback, final FailureCallback failure, final DisposableCallback disposable) {

        // The POST has no body or parameters; anything the server needs must already be in url.
        RetrofitClient.getInstance().getApiService().post(url)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {
                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }



    /**
     * delete
     */
    public void deleteWithFailure(final String url, final SuccessCallback callback, final FailureCallback failure, final DisposableCallback disposable) {

        // Sends a DELETE with no body; its reply is handled like any other envelope.
        RetrofitClient.getInstance().getApiService().delete(url)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {
                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }


    /**
     * 上传文件
     */
    public void uploadParts(String url, List<MultipartBody.Part> parts, SuccessCallback callback,
                            DisposableCallback disposable) {
        // Delegates with a null FailureCallback; only successful envelopes reach the caller.
        uploadPartsWithFailure(url, parts, callback, null, disposable);
    }

    /**
     * 上传文件
     */
    public void uploadPartsWithFailure(final String url, List<MultipartBody.Part> parts, final SuccessCallback callback,
                                       final FailureCallback failure, final DisposableCallback disposable) {

        // Each Part in the list becomes one multipart section carrying its own name and headers.
        RetrofitClient.getInstance().getApiService().postParts(url, parts)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {

                    @Override
                    public void onStart(Disposable d) {

                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }

    /**
     * 上传文件
     */
    public void uploadPartsWithParams(final String url, List<MultipartBody.Part> parts, Map<String, RequestBody> params, SuccessCallback callback,
                                      DisposableCallback disposable) {

        // Delegates with a null FailureCallback; only successful envelopes reach the caller.
        uploadPartsWithParamsAndFailure(url, parts, params, callback, null, disposable);
    }

    /**
     * 上传文件
     */
    public void uploadPartsWithParamsAndFailure(final String url, List<MultipartBody.Part> parts, Map<String, RequestBody> params,
                                                final SuccessCallback callback, final FailureCallback failure, final DisposableCallback disposable) {

        Map<String, RequestBody> paramsTemp;
        // Retrofit rejects a null @PartMap, so an empty map is used, leaving only the file parts.
        if (params == null) {
            paramsTemp = new HashMap<>(1);
        } else {
            paramsTemp = params;
        }

        RetrofitClient.getInstance().getApiService().postPartsWithMap(url, parts, paramsTemp)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {

                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }


    /**
     * 上传文件
     */
    public void uploadPartsWithQuery(final String url, List<MultipartBody.Part> parts, Map<String, RequestBody> params, Map<String, String> query,
                                     SuccessCallback callback, DisposableCallback disposable) {

        // Delegates with a null FailureCallback; only successful envelopes reach the caller.
        uploadPartsWithQueryAndFailure(url, parts, params, query, callback, null, disposable);
    }

    /**
     * 上传文件
     */
    public void uploadPartsWithQueryAndFailure(final String url, List<MultipartBody.Part> parts, Map<String, RequestBody> params, Map<String, String> query,
                                               final SuccessCallback callback, final FailureCallback failure, final DisposableCallback disposable) {

        Map<String, String> queryTemp;
        // Both maps are replaced when null because Retrofit rejects null @QueryMap and @PartMap
        // arguments.
        if (query == null) {
            queryTemp = new HashMap<>(1);
        } else {
            queryTemp = query;
        }

        Map<String, RequestBody> paramsTemp;
        if (params == null) {
            paramsTemp = new HashMap<>(1);
        } else {
            paramsTemp = params;
        }

        RetrofitClient.getInstance().getApiService().postPartsWithQuery(url, parts, paramsTemp, queryTemp)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {

                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }

    /**
     * 上传文件
     */
    public void postForm(final String url, Map<String, RequestBody> params, Map<String, String> query,
                         SuccessCallback callback, DisposableCallback disposable) {

        // Delegates with a null FailureCallback; only successful envelopes reach the caller.
        postFormWithFailure(url, params, query, callback, null, disposable);
    }

    /**
     * 上传文件
     */
    public void postFormWithFailure(final String url, Map<String, RequestBody> params, Map<String, String> query,
                                    final SuccessCallback callback, final FailureCallback failure, final DisposableCallback disposable) {

        Map<String, String> queryTemp;
        if (query == null) {
            queryTemp = new HashMap<>(1);
        } else {
            queryTemp = query;
        }

        Map<String, RequestBody> paramsTemp;
        if (params == null) {
            paramsTemp = new HashMap<>(1);
        } else {
            paramsTemp = params;
        }

        // Sends only the params map as multipart parts, with query entries appended to the URL.
        RetrofitClient.getInstance().getApiService().postPartMapWithQuery(url, paramsTemp, queryTemp)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {

                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }


    /**
     * 上传文件
     */
    public void uploadPart(String url, MultipartBody.Part part, Map<String, RequestBody> params,
                           SuccessCallback callback, DisposableCallback disposable) {

        // Delegates with a null FailureCallback; only successful envelopes reach the caller.
        uploadPartWithFailure(url, part, params, callback, null, disposable);
    }

    /**
     * 上传文件
     */
    public void uploadPartWithFailure(final String url, MultipartBody.Part part, Map<String, RequestBody> params,
                                      final SuccessCallback callback, final FailureCallback failure, final DisposableCallback disposable) {

        Map<String, RequestBody> paramsTemp;
        if (params == null) {
            paramsTemp = new HashMap<>(1);
        } else {
            paramsTemp = params;
        }

        // Sends the single part together with the text parts from the map in one multipart body.
        RetrofitClient.getInstance().getApiService().postPartWithMap(url, part, paramsTemp)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {

                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }

    /**
     * 上传文件
     */
    public void uploadSinglePart(String url, MultipartBody.Part part, SuccessCallback callback,
                                 DisposableCallback disposable) {

        // Delegates with a null FailureCallback; only successful envelopes reach the caller.
        uploadSinglePartWithFailure(url, part, callback, null, disposable);
    }

    /**
     * 上传文件
     */
    public void uploadSinglePartWithFailure(final String url, MultipartBody.Part part, final SuccessCallback callback,
                                            final FailureCallback failure, final DisposableCallback disposable) {

        RetrofitClient.getInstance().getApiService().postPart(url, part)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {

                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }


    /**
     * 上传文件
     */
    public void uploadPartWithQuery(String url, MultipartBody.Part part, Map<String, String> query, Map<String, RequestBody> params,
                                    SuccessCallback callback, DisposableCallback disposable) {

        // Passes query and params through in the same order to the version with a failure
        // callback.
        uploadPartWithQueryAndFailure(url, part, query, params, callback, null, disposable);
    }

    /**
     * 上传文件
     */
    public void uploadPartWithQueryAndFailure(final String url, MultipartBody.Part part, Map<String, String> query,
                                              Map<String, RequestBody> params, final SuccessCallback callback, final FailureCallback failure,
                                              final DisposableCallback disposable) {

        Map<String, String> queryTemp;
        // Both maps are replaced when null because Retrofit rejects null @QueryMap and @PartMap
        // arguments.
        if (query == null) {
            queryTemp = new HashMap<>(1);
        } else {
            queryTemp = query;
        }

        Map<String, RequestBody> paramsTemp;
        if (params == null) {
            paramsTemp = new HashMap<>(1);
        } else {
            paramsTemp = params;
        }

        RetrofitClient.getInstance().getApiService().postPartWithQueryAndMap(url, part, queryTemp, paramsTemp)
                .compose(ResponseTransformer.asTransformer())
                .compose(ErrorHandler.getInstance().transformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onStart(Disposable d) {

                        if (disposable != null) {
                            disposable.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                        dispatchError(code, message, failure);
                    }

                    @Override
                    public void onNext(String body) {
                        handleBody(body);
                    }

                    public void handleBody(String body) {
                        handleResponse(url, body, callback, failure);
                    }
                });
    }

    /**
     * 下载文件
     *
     * @param url      下载文件的url
     * @param dirPath  下载文件保存的目录
     * @param fileName 保存的文件名
     */
    public void downloadFile(String url, final String dirPath, final String fileName, final FileDownloadCallback<File> callback) {

        final String downloadUrl = url;

        // just emits the URL; observeOn(io) moves the map, and so callback.download, onto the io
        // scheduler, and the second observeOn delivers the File on the main thread.
        Observable.just(downloadUrl)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String url) throws Exception {

                        // callback both performs the download and, as the subscriber, receives the
                        // File or any exception thrown here.
                        return callback.download(url, dirPath, fileName);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * 上传一个文件
     *
     * @param partName 文件标签名
     * @param file     文件对象
     */
    public void uploadFile(String url, String partName, File file, ProgressCallback<ResponseBody> callback) {

        // 创建 ProgressRequestBody 对象
        ProgressRequestBody body = new ProgressRequestBody<>(file, callback);

        // 创建 MultipartBody.Part
        MultipartBody.Part part = MultipartFactory.getInstance()
                .createPart(partName, file, body);

        // 发送请求
        RetrofitClient.getInstance().getApiService().uploadPart(url, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Uploads one file part plus text parts, with ProgressRequestBody reporting upload progress to
     * callback; the raw ResponseBody reaches callback on the main thread without envelope parsing
     * or ErrorHandler.
     */
    public void uploadFileWithParams(String url, String partName, File file, Map<String, RequestBody> params, ProgressCallback<ResponseBody> callback) {

        Map<String, RequestBody> paramsTemp;
        // Retrofit rejects a null @PartMap, so an empty map stands in for it.
        if (params == null) {
            paramsTemp = new HashMap<>();
        } else {
            paramsTemp = params;
        }

        // 创建 ProgressRequestBody 对象
        ProgressRequestBody body = new ProgressRequestBody<>(file, callback);

        // 创建 MultipartBody.Part
        MultipartBody.Part part = MultipartFactory.getInstance().createPart(partName, file, body);
        
        // subscribeOn(io) starts the call on the io scheduler and observeOn hands results to
        // callback on the main thread.
        RetrofitClient.getInstance().getApiService().uploadPartWithMap(url, part, paramsTemp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);

    }


    /**
     * Turns a transport or ErrorHandler error into FailureCallback calls; with a null callback it
     * does nothing, including the session reset below.
     */
    public void dispatchError(int code, String message, FailureCallback failureCallback) {

        if (failureCallback != null) {

            // Messages that StringUtils.isEmpty accepts are normalized before they reach the
            // callbacks.
            if (StringUtils.isEmpty(message)) {
                message = "";
            }

            // 10008 / 10009: 登录状态失效，重置登录标记
            if (code == 10008) {
                // Both auth codes take the same steps; saveIsLoginOut(0) runs before
                // onAuthFailure, so the callback already sees the updated session store.
                UserSessionStore.getInstance().saveIsLoginOut(0);
                failureCallback.onAuthFailure(code, message);
            } else if (code == 10009) {
                UserSessionStore.getInstance().saveIsLoginOut(0);
                failureCallback.onAuthFailure(code, message);
            } else {
                // Any other code, e.g. 500, goes to onFailure as received.
                failureCallback.onFailure(code, message);
            }
        }
    }


    /**
     * Parses body as a JSON object envelope and routes it by code; a null successCallback or body
     * returns at once, so even a failure is not reported then.
     */
    public void handleResponse(String url, String body, SuccessCallback successCallback,
                               FailureCallback failureCallback) {

        if (successCallback == null || body == null) {
            return;
        }

        boolean parsed = false;
        try {
            JsonElement json = new JsonParser().parse(body);
            JsonObject obj = json.getAsJsonObject();

            String message = "";
            // A missing or JSON-null msg leaves the message as "".
            if (obj.has("msg") && !obj.get("msg").isJsonNull()) {
                message = obj.get("msg").getAsString();
            }
            // Code defaults to 200, so an envelope with neither status nor code counts as success.
            int code = 200;

            // status wins over code: {"status":0,"code":500} gives 0 and succeeds.
            if (obj.has("status")) {
                code = obj.get("status").getAsInt();
            } else if (obj.has("code")) {
                code = obj.get("code").getAsInt();
            }

            // Set once the envelope is read, so a later exception, such as one thrown inside a
            // callback, is not also reported as onFailure(-1, "").
            parsed = true;
            // Both 200 and 0 mean success.
            if (code == 200 || code == 0) {

                if (obj.has("data")) {
                    JsonElement element = obj.get("data");
                    // The payload type depends on data: an array gives JsonArray, an object gives
                    // JsonObject, anything else its JSON text, e.g. 5 becomes "5" and the string
                    // ok becomes "\"ok\"" with quotes.
                    if (element.isJsonArray()) {
                        successCallback.onSuccess(message, code, obj.getAsJsonArray("data"));
                    } else if (element.isJsonObject()) {
                        successCallback.onSuccess(message, code, obj.getAsJsonObject("data"));
                    } else {
                        successCallback.onSuccess(message, code, element.toString());
                    }
                } else if (obj != null) {
                    successCallback.onSuccess(message, code, obj);
                } else {
                    successCallback.onSuccess(message, code, null);
                }
            } else if (code == 10009 || code == 10008) {
                if (failureCallback != null) {
                    failureCallback.onAuthFailure(code, message);
                }
            } else {
                if (failureCallback != null) {
                    failureCallback.onFailure(code, message);
                }
            }

        } catch (Exception e) {
            // Only exceptions thrown before the code was read, e.g. a non-JSON body or "[1,2]",
            // which getAsJsonObject rejects, become onFailure(-1, ""); every caught exception goes
            // to notifyError.
            if (failureCallback != null && !parsed) {
                failureCallback.onFailure(-1, "");
            }
            notifyError(e);
        }
    }



    /**
     * Prints the stack trace, then passes the exception to each registered ResultListener in the
     * order they were added.
     */
    private void notifyError(Throwable error) {
        error.printStackTrace();
        if (listeners != null && listeners.size() > 0) {
            for (ResultListener listener : listeners) {
                listener.onError(error);
            }
        }
    }
}
