package com.caltavio.networklibrary.networkpackge.api;

/**
 * Login-state codes (10008, 10009) go to onAuthFailure; everything else, including parse errors
 * with code -1, goes to onFailure.
 */
public interface FailureCallback {

    /**
     * 登录状态异常时的回调
     *
     * @param code    状态码
     * @param message 消息
     */
    void onAuthFailure(int code, String message);

    /**
     * 请求失败回调
     */
    void onFailure(int code, String message);

}
