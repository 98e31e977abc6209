/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members the app
 * calls. OSSClient really uploads: it PUTs the object's bytes to the media storage at the setting
 * gts.media.base (the stand-in server serves them back there), else to https://<endpoint>.
 */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/** The end of an asynchronous request. */
public interface OSSCompletedCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
