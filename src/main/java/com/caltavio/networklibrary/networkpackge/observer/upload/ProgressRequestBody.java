/*
 * Streams a file as an OkHttp request body of fixed type application/octet-stream, with the file's
 * length as the content length. After each chunk reaches the sink, it passes the running byte
 * count and that length to the callback.
 */
package com.caltavio.networklibrary.networkpackge.observer.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 上传文件的请求体, 写出时把进度交给 ProgressCallback
 */
public class ProgressRequestBody<T> extends RequestBody {

    private final File file;
    private final ProgressCallback<T> callback;

    public ProgressRequestBody(File file, ProgressCallback<T> callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Chunks are at most 8192 bytes, so a 20000-byte file reports 8192, 16384 and 20000
        // against a total of 20000. An empty file writes nothing and reports no progress, and
        // onProgress runs on whichever thread writes the body.
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int count;
            while ((count = in.read(buffer)) != -1) {
                sink.write(buffer, 0, count);
                written += count;
                callback.onProgress(written, total);
            }
        }
    }
}
