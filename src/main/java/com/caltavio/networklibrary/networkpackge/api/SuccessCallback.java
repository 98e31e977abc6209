/*
 * Receives message, code and a JsonArray, JsonObject or String payload.
 */
package com.caltavio.networklibrary.networkpackge.api;

public interface SuccessCallback {

    /**
     * 成功
     */
    void onSuccess(String message, int code, Object object);



}
