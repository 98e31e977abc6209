/*
 * Callback interface with a single no-argument onDone notification.
 */
package com.caltavio.networklibrary.networkpackge.api;

public interface EmptyCallback {

    void onDone();

}
