/*
 * Callback interface reporting an error as an integer code and message.
 */
package com.caltavio.networklibrary.networkpackge.api;

public interface ErrorCallback {

    void onError(int code, String message);

}
