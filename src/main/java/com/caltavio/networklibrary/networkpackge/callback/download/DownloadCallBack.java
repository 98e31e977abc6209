package com.caltavio.networklibrary.networkpackge.callback.download;

import com.caltavio.networklibrary.networkpackge.observer.download.FileDownloadCallback;

/**
 * 下载回调(调用方使用的名称), 即 FileDownloadCallback
 */
public abstract class DownloadCallBack<T> extends FileDownloadCallback<T> {
}
