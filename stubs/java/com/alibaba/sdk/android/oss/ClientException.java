/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members the app
 * calls. OSSClient really uploads: it PUTs the object's bytes to the media storage at the setting
 * gts.media.base (the stand-in server serves them back there), else to https://<endpoint>.
 */
package com.alibaba.sdk.android.oss;

/** A local failure: the object could not be read or the storage not reached. */
public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
