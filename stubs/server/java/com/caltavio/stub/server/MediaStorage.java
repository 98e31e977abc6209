/*
 * Stand-in for the app's media storage (the Aliyun OSS bucket behind the media host), which is not
 * available here: served by the stand-in server. The OSS SDK stand-in (com.alibaba.sdk.android.oss)
 * PUTs an object's bytes under its key ("WQ/app/<name>"); a GET of the same path serves them back,
 * which is the URL the app registers (OssUploader.BASE_URL, host from the setting gts.media.base).
 * The media host has its own address (url()), as the real one is another host than the API's: it
 * takes a request path also as raw UTF-8 bytes, which the host's HttpURLConnection sends for a
 * non-ASCII name (Android's percent-encodes them) and the JDK server refuses (400), and passes it
 * on percent-encoded to the server's /WQ/, one request a connection.
 */
package com.caltavio.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MediaStorage {

    private final Map<String, byte[]> objects = new HashMap<>();
    private ServerSocket host;

    static void register(StubServer server) throws IOException {
        MediaStorage storage = server.media();
        server.files("/WQ/", storage::serve);
        storage.host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        int port = URI.create(server.url()).getPort();
        daemon(() -> {
            while (!storage.host.isClosed()) {
                try {
                    Socket client = storage.host.accept();
                    daemon(() -> relay(client, port));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** The media host's address (gts.media.base). */
    public String url() {
        return "http://" + host.getInetAddress().getHostAddress() + ":" + host.getLocalPort();
    }

    void close() throws IOException {
        host.close();
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "media-host");
        thread.setDaemon(true);
        thread.start();
    }

    /** One request: its request line percent-encoded where it is not ASCII, then the rest as it comes. */
    private static void relay(Socket client, int port) {
        try (Socket server = new Socket(InetAddress.getLoopbackAddress(), port); client) {
            InputStream in = client.getInputStream();
            OutputStream out = server.getOutputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
                line.write(b);
            }
            StringBuilder request = new StringBuilder();
            for (byte b : line.toByteArray()) {
                request.append(b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
            }
            out.write((request + "\nConnection: close\r\n").getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException ignored) {
                    // the exchange is over
                }
            });
            server.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client or the server went away
        }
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
