package com.caltavio.utilslibrary.listener;

/**
 * Download progress. status is FileDownloader.PROGRESS (data null), SUCCESS (data is the result)
 * or FAILURE (data null).
 */
public interface ProgressListener {
    void onProgress(int status, Object data, int progress, long downloadSize, long fileSize);
}
