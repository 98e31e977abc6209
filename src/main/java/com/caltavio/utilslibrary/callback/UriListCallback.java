package com.caltavio.utilslibrary.callback;

import java.util.List;

/**
 * Gets the copied files: File items from BitmapUtil2.copyUrisToFiles, MediaModel items from
 * StoragePaths.saveToDirectory.
 */
public interface UriListCallback {
    void onFilesReady(List<?> files);
}
