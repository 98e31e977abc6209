/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members the app
 * calls. OSSClient really uploads: it PUTs the object's bytes to the media storage at the setting
 * gts.media.base (the stand-in server serves them back there), else to https://<endpoint>.
 */
package com.alibaba.sdk.android.oss;

/** The storage refused the request. */
public class ServiceException extends Exception {

    private final int statusCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(int statusCode, String requestId, String hostId, String rawMessage) {
        super(rawMessage);
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return String.valueOf(statusCode);
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
