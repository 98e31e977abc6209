package com.caltavio.library.okgo.logging;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/**
 * 请求日志监听
 */
public interface RequestLogListener {

    String TAG = "RequestLogger";

    /**
     * 记录请求信息
     *
     * @param url        请求地址
     * @param headers    请求头
     * @param httpParams 客户端普通参数
     * @param response   响应原文
     * @param throwable  异常（可能是 ApiException）
     */
    void log(String url, HttpHeaders headers, HttpParams httpParams, String response, Throwable throwable);

}
