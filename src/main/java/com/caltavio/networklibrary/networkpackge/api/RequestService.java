/*
 * Declares Retrofit endpoints that each take their URL through @Url and return the raw
 * ResponseBody as an Observable, leaving parsing to callers. A relative URL resolves against
 * Retrofit's base URL, while an absolute one replaces it. The methods cover a bodiless POST, a
 * form POST, a JSON POST, several multipart POST shapes, a GET with a query map, streamed
 * downloads and DELETE.
 */
package com.caltavio.networklibrary.networkpackge.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Http 请求接口
 */

public interface RequestService {

    /**
     * POST with no body or parameters.
     */
    @POST
    Observable<ResponseBody> post(@Url String url);


    /**
     * Each map entry becomes a url-encoded form field; Retrofit rejects a null map.
     */
    @POST
    @FormUrlEncoded
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The fixed header matches the media type NetworkManager gives the JSON body.
     */
    @POST
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<ResponseBody> postJsonRequestBody(@Url String url, @Body RequestBody route);


    @POST
    @Multipart
    Observable<ResponseBody> postPartsWithQuery(@Url String url, @Part List<MultipartBody.Part> list,
                                                @PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> query);

    @POST
    @Multipart
    Observable<ResponseBody> postPartWithQueryAndMap(@Url String url,
                                                     @Part MultipartBody.Part file,
                                                     @QueryMap Map<String, String> query,
                                                     @PartMap Map<String, RequestBody> params);

    @POST
    @Multipart
    Observable<ResponseBody> postPartsWithMap(@Url String url, @Part List<MultipartBody.Part> list,
                                              @PartMap Map<String, RequestBody> params);

    @POST
    @Multipart
    Observable<ResponseBody> postParts(@Url String url, @Part List<MultipartBody.Part> list);

    @POST
    @Multipart
    Observable<ResponseBody> postPartMapWithQuery(@Url String url, @PartMap Map<String, RequestBody> params,
                                                  @QueryMap Map<String, String> query);

    @POST
    @Multipart
    Observable<ResponseBody> postPartWithMap(@Url String url,
                                             @Part MultipartBody.Part file,
                                             @PartMap Map<String, RequestBody> params);

    @POST
    @Multipart
    Observable<ResponseBody> postPart(@Url String url,
                                      @Part MultipartBody.Part file);

    /**
     * Map values are converted to strings for the query; Retrofit rejects a null map.
     */
    @GET
    Observable<ResponseBody> getQuery(@Url String url, @QueryMap Map<String, Object> queryMap);


    @Multipart
    @POST()
    Observable<ResponseBody> uploadPart(@Url @io.reactivex.annotations.NonNull String url, @Part MultipartBody.Part file);

    @Multipart
    @POST()
    Observable<ResponseBody> uploadPartWithMap(@Url @io.reactivex.annotations.NonNull String url,
                                               @Part MultipartBody.Part file,
                                               @PartMap Map<String, RequestBody> params);

    /**
     * 下载文件
     */
    @GET()
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * 下载文件(参数放在查询参数里)
     */
    @GET()
    @Streaming
    Observable<ResponseBody> downloadWithQuery(@Url String url, @QueryMap Map<String, String> params);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @DELETE()
    Observable<ResponseBody> delete(@Url String url);
}
