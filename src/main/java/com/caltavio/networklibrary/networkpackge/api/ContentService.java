/*
 * Retrofit interface with one form-encoded POST to a caller-given URL, sending each list entry as
 * a repeated content[] field.
 */
package com.caltavio.networklibrary.networkpackge.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Http 请求接口
 */

public interface ContentService {


    @POST
    @FormUrlEncoded
    Observable<ResponseBody> postContent(@Url String url, @Field("content[]") List<String> params);



}
