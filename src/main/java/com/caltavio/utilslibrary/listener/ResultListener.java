/*
 * Listener that receives a file name as a single result.
 */
package com.caltavio.utilslibrary.listener;

public interface ResultListener {
    void onResult(String fileName);
}
