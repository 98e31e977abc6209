/*
 * Stand-in for the Aliyun OSS Android SDK (not served by any registry): only the members the app
 * calls. OSSClient really uploads: it PUTs the object's bytes to the media storage at the setting
 * gts.media.base (the stand-in server serves them back there), else to https://<endpoint>.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import io.reactivex.schedulers.Schedulers;

/** Uploads on a new thread (Rx newThread); progress and the outcome are reported on that thread. */
public class OSSClient implements OSS {

    private final String storage;
    private final ClientConfiguration conf;

    /**
     * The context, the credential provider and the request's bucket name are ignored. Each PUT
     * goes unsigned to the storage base plus the key, while the OSS SDK signs every request with
     * the provider's key and addresses the bucket's own host.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.storage = System.getProperty("gts.media.base", "https://" + endpoint);
        this.conf = conf;
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Returns nothing, unlike the SDK's asyncPutObject, which returns a task to cancel or wait
        // on. maxConcurrentRequest is not applied here, since each upload gets its own thread.
        Schedulers.newThread().scheduleDirect(() -> put(request, callback));
    }

    private void put(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        byte[] data;
        try {
            data = request.getUploadData() != null ? request.getUploadData() : Files.readAllBytes(Paths.get(request.getUploadFilePath()));
        } catch (IOException e) {
            callback.onFailure(request, new ClientException("cannot read " + request.getUploadFilePath(), e), null);
            return;
        }
        IOException last = null;
        for (int attempt = 0; attempt <= conf.maxErrorRetry; attempt++) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(storage + "/" + path(request.getObjectKey())).openConnection();
                c.setConnectTimeout(conf.connectionTimeout);
                c.setReadTimeout(conf.socketTimeout);
                c.setRequestMethod("PUT");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(data.length);
                try (OutputStream os = c.getOutputStream()) {
                    int chunk = 8192;
                    for (int sent = 0; sent < data.length; sent += chunk) {
                        os.write(data, sent, Math.min(chunk, data.length - sent));
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, Math.min(sent + chunk, data.length), data.length);
                        }
                    }
                }
                int status = c.getResponseCode();
                String requestId = c.getHeaderField("x-oss-request-id");
                if (status / 100 != 2) {
                    // The error code this exception reports is the HTTP status as text, whereas
                    // the SDK takes it from the error document in the response body.
                    callback.onFailure(request, null, new ServiceException(status, requestId, c.getURL().getHost(), read(c.getErrorStream())));
                    return;
                }
                callback.onSuccess(request, new PutObjectResult(c.getHeaderField("ETag"), requestId));
                return;
            } catch (IOException e) {
                last = e;
            }
        }
        callback.onFailure(request, new ClientException(String.valueOf(last.getMessage()), last), null);
    }

    /** The object key as a URL path: each part percent-encoded (non-ASCII names too). */
    private static String path(String key) {
        String[] parts = key.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLEncoder.encode(parts[i], StandardCharsets.UTF_8).replace("+", "%20");
        }
        return String.join("/", parts);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
