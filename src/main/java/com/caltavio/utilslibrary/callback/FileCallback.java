/*
 * Callback that receives a single File once it is ready.
 */
package com.caltavio.utilslibrary.callback;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
