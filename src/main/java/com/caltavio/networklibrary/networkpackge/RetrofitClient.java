/*
 * Lazily builds one shared OkHttp client and Retrofit instance on the first getInstance call, then
 * creates API interface implementations from that Retrofit. Every service proxy shares the same
 * base URL, timeouts, interceptors, Gson conversion and RxJava2 call adaptation.
 */
package com.caltavio.networklibrary.networkpackge;

import com.caltavio.commonlibrary.config.ApiConfig;
import com.caltavio.networklibrary.networkpackge.api.RequestService;
import com.caltavio.networklibrary.networkpackge.interceptor.ApiInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能： 简化版本Retrofit管理类
 */

public class RetrofitClient {

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    /**
     * Volatile so the double check in getInstance publishes a fully built instance; publicly
     * writable, so the double check depends on nothing else assigning this field.
     */
    public static volatile RetrofitClient instance = null;

    public static RetrofitClient getInstance() {

        // If the constructor throws, instance stays null and the next call tries to build it
        // again.
        if (null == instance) {
            // 双重检查加锁，保证单例
            synchronized (RetrofitClient.class) {
                if (null == instance) {
                    instance = new RetrofitClient();

                }
            }

        }

        return instance;
    }

    /**
     * 初始化  OkHttp 与 Retrofit
     */
    private RetrofitClient() {

        //日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //超时与拦截器配置
        OkHttpClient.Builder custTrustBuilder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new ApiInterceptor())//自定义拦截器
                .addNetworkInterceptor(loggingInterceptor)//日志拦截器
                .retryOnConnectionFailure(true);
        // ApiInterceptor is an application interceptor and runs before the network-level logging
        // interceptor, so logged requests show what leaves after it; with
        // retryOnConnectionFailure, a failed connection may be retried, giving more than one
        // logged attempt.
        okHttpClient = custTrustBuilder
                .build();

        // Retrofit.Builder rejects a base URL whose path lacks a trailing slash, and relative
        // paths such as "system/config" resolve against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.API_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    //获取接口服务
    public RequestService getApiService() {
        return createService(RequestService.class);
    }

    /**
     * 创建自定义服务的接口
     *
     * @param service 接口
     * @param <T>     实现类
     * @return 返回自定义实现类
     */
    public <T> T createService(Class<?> service) {
        // T is inferred from the caller's assignment, not from service, so the caller must pass
        // the interface whose type it assigns to; each call returns a new proxy.
        return (T) retrofit.create(service);
    }
}
