/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members the app
 * calls. OSSClient really uploads: it PUTs the object's bytes to the media storage at the setting
 * gts.media.base (the stand-in server serves them back there), else to https://<endpoint>.
 */
package com.alibaba.sdk.android.oss;

/** Network settings of an OSSClient. */
public class ClientConfiguration {

    int connectionTimeout = 15 * 1000;
    int socketTimeout = 15 * 1000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
