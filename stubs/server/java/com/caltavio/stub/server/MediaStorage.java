/*
 * Stand-in for the app's media storage (the Aliyun OSS bucket behind the media host), which is not
 * available here: served by the stand-in server. The OSS SDK stand-in (com.alibaba.sdk.android.oss)
 * PUTs an object's bytes under its key ("WQ/app/<name>"); a GET of the same path serves them back,
 * which is the URL the app registers (OssUploader.BASE_URL, host from the setting gts.media.base).
 */
package com.caltavio.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MediaStorage {

    private final Map<String, byte[]> objects = new HashMap<>();

    static void register(StubServer server) {
        MediaStorage storage = server.media();
        server.files("/WQ/", storage::serve);
    }

    /** The stored bytes of an object key ("WQ/app/a.jpg"), or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    private void serve(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                objects.put(key, bytes);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            out = new byte[0];
        } else {
            out = object(key);
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            String type = URLConnection.guessContentTypeFromName(key);
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        }
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
