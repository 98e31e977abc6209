/*
 * Callback that receives a list of File objects once ready.
 */
package com.caltavio.utilslibrary.callback;

import java.io.File;
import java.util.List;

public interface FileListCallback {
    void onFilesReady(List<File> files);
}
